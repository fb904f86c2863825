/*
 * Immutable, serializable snapshot of coaching state: an optional session, a loading flag and an
 * optional error, all empty by default.
 */
package com.cyletix.lasting.state.coaching

import com.cyletix.lasting.state.coaching.models.CoachingSession
import com.cyletix.lasting.state.common.models.ErrorResult
import java.io.Serializable

data class CoachingState(
    val coachingSession: CoachingSession? = null,
    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null
): Serializable
