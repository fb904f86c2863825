/*
 * Reads sessions from the server. Each method builds a call from SessionApiService, runs it on the
 * calling thread through fetch and converts the body with SessionConverter, whose form is chosen
 * by the response type.
 */
package com.cyletix.lasting.data_source.remote.session

import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.SessionRepository
import com.cyletix.lasting.data.session.converter.SessionConverter
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class SessionRemoteRepositoryImpl(private val sessionApiService: SessionApiService) : SessionRepository {

    override fun fetchSessions(): List<Session>? {
        Timber.tag(TAG()).i("fetching sessions from remote server")
        return SessionConverter.fromResponse(sessionApiService.getSessions().fetch())
    }

    override fun fetchSessionById(sessionId: Long): Session? {
        Timber.tag(TAG()).i("fetching session [$sessionId] by id from remote server")
        // Only a session fetched by id is marked fullDetails here. Sessions from the list or from
        // the next-session call keep whatever the converter set. A null body gives null, and
        // nothing is marked.
        return SessionConverter.fromResponse(sessionApiService.getSessionById(sessionId).fetch())?.apply { fullDetails = true }
    }

    override fun fetchNextSession(): Session? {
        Timber.tag(TAG()).i("fetching next session from remote server")
        return SessionConverter.fromResponse(sessionApiService.getNextSession().fetch())
    }
}
