/*
 * Declares local storage of sessions: lookup by series or id, update, and replacement per series.
 */
package com.cyletix.lasting.data.session

interface SessionLocalRepository {
    fun getSessions(seriesId: Long): List<Session>?

    fun getSessionById(sessionId: Long): Session?

    fun updateSession(session: Session)

    fun setSessions(seriesId: Long, sessions: List<Session>)
}
