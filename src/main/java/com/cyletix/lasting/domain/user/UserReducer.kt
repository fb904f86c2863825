/*
 * Maps user actions onto UserState. Requests set isLoading and clear the error. Outcomes store the
 * user, a completion flag or the error. Clear actions reset some fields or all of them. Any action
 * not listed returns the state unchanged.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.state.user.UserState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class UserReducer : Reducer<UserState> {
    override fun reduce(state: UserState, action: Action): UserState {
        // Result and Clear build a new UserState, so every field they do not pass falls back to
        // its constructor default. Error nulls both the export and the delete flag, so a failure
        // never reads as a finished export or delete.
        return when (action) {
            is UserActions.Load -> state.copy(isLoading = true, error = null)
            is UserActions.Result -> UserState(user = action.user, userExists = (action.user != null))
            is UserActions.Error -> state.copy(userDataExported = null, userDeleted = null, isLoading = false, error = action.error)
            is UserActions.Export -> state.copy(isLoading = true, error = null, userDataExported = null)
            is UserActions.Exported -> state.copy(isLoading = false, userDataExported = true)
            is UserActions.Delete -> state.copy(isLoading = true, error = null, userDeleted = null)
            is UserActions.Deleted -> state.copy(isLoading = false, userDeleted = true)
            is UserActions.Clear -> UserState()
            is UserActions.ClearError -> state.copy(error = null)
            is UserActions.ClearExport -> state.copy(error = null, userDataExported = null)
            is UserActions.ClearDelete -> state.copy(error = null, userDeleted = null)
            else -> state
        }
    }
}
