/*
 * Declares synchronous fetch and start-marking of user sessions by session id, each returning
 * nullable.
 */
package com.cyletix.lasting.data.user_session

interface UserSessionRepository {
    fun fetchUserSessionById(sessionId: Long): UserSession?
    fun markUserSessionAsStarted(sessionId: Long): UserSession?
}
