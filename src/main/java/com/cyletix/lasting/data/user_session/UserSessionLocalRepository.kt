/*
 * Declares local storage for user sessions: bulk replacement, single updates, lookups by own id or
 * by session id, and a stored list of unread comparison ids.
 */
package com.cyletix.lasting.data.user_session

interface UserSessionLocalRepository {
    fun setUserSessions(userSessions: List<UserSession>)
    fun updateUserSession(userSession: UserSession)

    fun getSessions(): List<UserSession>
    fun getUserSessionById(userSessionId: Long): UserSession
    /**
     * Nullable, unlike the lookup by own id, so a missing match comes back as null.
     */
    fun getUserSessionBySessionId(sessionId: Long): UserSession?

    fun setUnreadUserSessionComparisonIds(comparisonIds: List<Long>)
    fun getUnreadUserSessionComparisonIds(): List<Long>
}
