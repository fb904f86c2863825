/*
 * Actions for the coaching flow: a fetch request, its result with a nullable session, a failure
 * with a nullable error, and a reset.
 */
package com.cyletix.lasting.domain.coaching

import com.cyletix.lasting.state.coaching.models.CoachingSession
import com.cyletix.lasting.state.common.models.ErrorResult

import net.fenronix.redux.Action

sealed class CoachingActions : Action {
    class FetchCurrent : CoachingActions()
    data class FetchedCurrent(val coachingSession: CoachingSession?): CoachingActions()
    data class Error(val error: ErrorResult.Error?) : CoachingActions()

    //Cleanup
    class Clear : CoachingActions()
}
