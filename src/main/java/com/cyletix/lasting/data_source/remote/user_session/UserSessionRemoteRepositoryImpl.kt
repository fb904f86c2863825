/*
 * Implements UserSessionRepository for two session endpoints, fetching a session by id or marking
 * it started. Each call is sent through fetch and converted by UserSessionConverter.fromResponse
 * into a nullable UserSession.
 */
package com.cyletix.lasting.data_source.remote.user_session

import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.data.user_session.UserSessionRepository
import com.cyletix.lasting.data.user_session.converter.UserSessionConverter.fromResponse
import com.cyletix.lasting.data_source.extensions.fetch

class UserSessionRemoteRepositoryImpl(

    private val userSessionApiService: UserSessionApiService

) : UserSessionRepository {

    override fun fetchUserSessionById(sessionId: Long): UserSession? =
        fromResponse(fetch(userSessionApiService.getUserSession(sessionId)))

    override fun markUserSessionAsStarted(sessionId: Long): UserSession? =
        fromResponse(fetch(userSessionApiService.markUserSessionAsStarted(sessionId)))

}
