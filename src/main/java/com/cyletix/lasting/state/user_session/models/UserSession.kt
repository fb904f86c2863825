/*
 * A serializable user session that links to a session and holds nullable sharing flags.
 */
package com.cyletix.lasting.state.user_session.models

import java.io.Serializable

data class UserSession(
    val id: Long,
    val sessionId: Long?,
    val shared: Boolean?,
    val bothUsersShared: Boolean?,
    val partnerCodeUsed: Boolean?
) : Serializable
