/*
 * Applies session actions to SessionState. Both fetch requests set loading and clear any error,
 * and results or errors end loading.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.state.session.SessionState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class SessionReducer : Reducer<SessionState> {
    override fun reduce(state: SessionState, action: Action): SessionState {
        var newState = state
        if (action is SessionActions.FetchNextSession) {
            newState = newState.copy(isLoading = true, error = null)
        } else if (action is SessionActions.FetchSession) {
            newState = newState.copy(isLoading = true, error = null)
        } else if (action is SessionActions.FetchResult) {
            // The sessions map is copied before writing so the previous state's map stays
            // unchanged; a session with an existing id replaces the old entry.
            val map = newState.sessions.toMutableMap()
            map[action.session.id] = action.session
            newState = newState.copy(
                session = action.session,
                sessions = map,
                isLoading = false
            )
        } else if (action is SessionActions.FetchNextSessionResult) {
            newState = newState.copy(nextSession = action.nextSession, isLoading = false)
        } else if (action is SessionActions.Error) {
            newState = newState.copy(isLoading = false, error = action.error)
        }
        // Unmatched actions return the incoming state instance itself.
        return newState
    }
}
