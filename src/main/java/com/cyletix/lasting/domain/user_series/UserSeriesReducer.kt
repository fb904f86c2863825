/*
 * Reduces user series actions into UserSeriesState, toggling the loading flag around fetches and
 * storing the fetched map and the selected series.
 */
package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.state.user_series.UserSeriesState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class UserSeriesReducer : Reducer<UserSeriesState> {

    override fun reduce(state: UserSeriesState, action: Action): UserSeriesState {
        var newState: UserSeriesState = state

        // Only Fetch, FetchResult, FetchAllResult and Error change the state; any other action,
        // FetchAll included, returns the state as given.
        when (action) {
            is UserSeriesActions.Fetch -> {
                newState = newState.copy(
                    isLoading = true,
                    error = null
                )
            }

            is UserSeriesActions.FetchResult -> {
                newState = newState.copy(
                    selectedUserSeries = action.userSeries,
                    userSeries = action.userSeriesMap,
                    isLoading = false
                )
            }

            is UserSeriesActions.FetchAllResult -> {
                // Replaces the map but keeps the previously selected series, which may then differ
                // from its entry in the new map.
                newState = newState.copy(
                    userSeries = action.userSeriesMap,
                    isLoading = false
                )
            }

            is UserSeriesActions.Error -> {
                newState = newState.copy(
                    isLoading = false,
                    error = action.error
                )
            }
        }

        return newState
    }

}
