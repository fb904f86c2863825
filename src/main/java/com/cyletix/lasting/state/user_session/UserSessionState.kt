/*
 * Holds sessions keyed by Long, the selected session, a list of Long values for unread
 * comparisons, a loading flag and an error.
 */
package com.cyletix.lasting.state.user_session

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_session.models.UserSession
import java.io.Serializable

/**
 * The userSessions map is mutable and shared between copy() results.
 */
data class UserSessionState(
    val unreadUserSessionComparisons: List<Long> = emptyList(),
    val selectedUserSession: UserSession? = null,
    val userSessions: MutableMap<Long, UserSession> = mutableMapOf(),
    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null
) : Serializable
