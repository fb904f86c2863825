/*
 * Keeps the user sessions and the unread comparison ids in memory for this instance's life. Both
 * start empty, are copied when set, and are replaced whole rather than edited, so lists handed out
 * earlier stay unchanged.
 */
package com.cyletix.lasting.data_source.local.user_session

import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.data.user_session.UserSessionLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class UserSessionLocalRepositoryImpl() : UserSessionLocalRepository {

    //Local cache for user sessions and the ids of comparisons not yet seen
    private var cachedUserSessions = listOf<UserSession>()
    private var unreadComparisonIds = listOf<Long>()

    override fun setUserSessions(userSessions: List<UserSession>) {
        Timber.tag(this.TAG()).i("setting user sessions to local cache")
        cachedUserSessions = userSessions.toList()
    }

    override fun updateUserSession(userSession: UserSession) {
        Timber.tag(this.TAG()).i("updating user session [${userSession.id}] in local cache")
        // The updated session moves to the end: [A(1), B(2)] updated with A'(1) becomes [B(2),
        // A'(1)]. Every entry with that id is dropped first.
        cachedUserSessions = cachedUserSessions.filter { it.id != userSession.id } + userSession
    }

    override fun getSessions(): List<UserSession> = cachedUserSessions

    /**
     * Throws NoSuchElementException when the user session is not held.
     */
    override fun getUserSessionById(userSessionId: Long): UserSession = cachedUserSessions.first { it.id == userSessionId }

    /**
     * Gives null when no user session refers to that session; if several do, the first one wins.
     */
    override fun getUserSessionBySessionId(sessionId: Long): UserSession? = cachedUserSessions.firstOrNull { it.sessionId == sessionId }

    override fun setUnreadUserSessionComparisonIds(comparisonIds: List<Long>) {
        unreadComparisonIds = comparisonIds.toList()
    }

    override fun getUnreadUserSessionComparisonIds(): List<Long> = unreadComparisonIds
}
