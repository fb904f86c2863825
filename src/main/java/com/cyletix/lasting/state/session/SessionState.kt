package com.cyletix.lasting.state.session

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.session.models.Session
import java.io.Serializable

/**
 * sessions caches every fetched session by id; session is the one fetched last.
 */
data class SessionState(
    val session: Session? = null,
    val nextSession: Session? = null,
    val sessions: Map<Long, Session> = mapOf(),
    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null
) : Serializable
