package com.cyletix.lasting.data_source.local.session

import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.SessionLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

/**
 * In-memory only; contents last as long as this instance and start empty. Sessions are kept by series id.
 */
class SessionLocalRepositoryImpl() : SessionLocalRepository {

    //Local cache for sessions, by series id
    private val cachedSessions = mutableMapOf<Long, List<Session>>()

    override fun getSessions(seriesId: Long): List<Session>? {
        Timber.tag(this.TAG()).i("getting sessions of series [$seriesId] from local cache")
        return cachedSessions[seriesId]
    }

    override fun getSessionById(sessionId: Long): Session? {
        Timber.tag(this.TAG()).i("getting session [$sessionId] by id from local cache")
        return cachedSessions.values.flatten().firstOrNull { it.id == sessionId }
    }

    /**
     * Replaces the session with the same id in its series' list, or adds it to the list of its series.
     */
    override fun updateSession(session: Session) {
        Timber.tag(this.TAG()).i("updating session [${session.id}] in local cache")
        val seriesId = cachedSessions.entries.firstOrNull { entry -> entry.value.any { it.id == session.id } }?.key
            ?: session.seriesId ?: return
        cachedSessions[seriesId] = (cachedSessions[seriesId] ?: listOf()).filter { it.id != session.id } + session
    }

    override fun setSessions(seriesId: Long, sessions: List<Session>) {
        Timber.tag(this.TAG()).i("setting sessions of series [$seriesId] to local cache")
        cachedSessions[seriesId] = sessions.toList()
    }
}
