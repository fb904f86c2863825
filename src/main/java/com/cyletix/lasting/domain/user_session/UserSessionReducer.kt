/*
 * Reduces user session actions into UserSessionState, caching every loaded session by id and
 * marking the latest one as selected.
 */
package com.cyletix.lasting.domain.user_session

import com.cyletix.lasting.state.user_session.UserSessionState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class UserSessionReducer : Reducer<UserSessionState> {

    override fun reduce(state: UserSessionState, action: Action): UserSessionState {
        var newState: UserSessionState = state

        when (action) {
            is UserSessionActions.Fetch -> {
                newState = newState.copy(
                    isLoading = true,
                    error = null
                )

            }

            is UserSessionActions.Result -> {
                // Work on a copy so the previous state's map stays untouched
                val userSession = newState.userSessions.toMutableMap()

                // Adds or replaces by id: with sessions {1: A}, a Result for session B with id 2
                // gives {1: A, 2: B} and selects B; a later result with id 1 would overwrite A.
                userSession[action.userSession.id] = action.userSession

                newState = newState.copy(
                    selectedUserSession = action.userSession,
                    userSessions = userSession,
                    isLoading = false
                )
            }

            is UserSessionActions.Error -> {
                // A failure clears loading and records the error, leaving earlier sessions and the
                // selection in place.
                newState = newState.copy(
                    isLoading = false,
                    error = action.error
                )
            }
        }

        return newState
    }

}
