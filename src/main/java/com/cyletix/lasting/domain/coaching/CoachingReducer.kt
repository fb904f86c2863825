/*
 * Turns coaching actions into new CoachingState values without doing any work itself; the
 * repository call for FetchCurrent is made by CoachingSideEffects, and this reducer only sets the
 * loading flag and stores the outcome.
 */
package com.cyletix.lasting.domain.coaching

import com.cyletix.lasting.state.coaching.CoachingState

import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class CoachingReducer : Reducer<CoachingState> {

    /**
     * FetchedCurrent stores the session even when it is null and leaves any earlier error in
     * place, since only Clear resets the error.
     */
    override fun reduce(state: CoachingState, action: Action): CoachingState {
        var newState = state

        // Clear restores CoachingState defaults; Error ends loading and keeps the error; unlisted
        // actions return the state unchanged.
        newState = when (action) {

            is CoachingActions.Clear -> CoachingState()

            is CoachingActions.FetchCurrent -> newState.copy(
                isLoading = true
            )

            is CoachingActions.FetchedCurrent -> newState.copy(
                coachingSession = action.coachingSession,
                isLoading = false
            )

            is CoachingActions.Error -> newState.copy(
                isLoading = false,
                error = action.error
            )

            else -> newState
        }

        return newState
    }
}
