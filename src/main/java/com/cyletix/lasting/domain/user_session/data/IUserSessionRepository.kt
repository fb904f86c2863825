/*
 * Declares how a user session is loaded by id, with the outcome passed to a DomainResult handler
 * instead of returned.
 */
package com.cyletix.lasting.domain.user_session.data

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_session.UserSessionActions

interface IUserSessionRepository {
    fun fetchUserSession(sessionId: Long, resultHandler: DomainResult<in UserSessionActions.Result, UserSessionActions.Error>)
}
