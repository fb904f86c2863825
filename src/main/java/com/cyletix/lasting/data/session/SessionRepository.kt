/*
 * Declares fetching of all sessions, one session by id, and the next session.
 */
package com.cyletix.lasting.data.session

interface SessionRepository {
    fun fetchSessions(): List<Session>?

    fun fetchSessionById(sessionId: Long): Session?

    fun fetchNextSession(): Session?
}
