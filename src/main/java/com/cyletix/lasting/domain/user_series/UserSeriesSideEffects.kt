/*
 * Turns a series Fetch action into a repository call and dispatches its outcome back into the
 * store. The repository only loads every series, so on success the result is narrowed to the
 * requested id and dispatched as FetchResult, while a failure is dispatched as received.
 */
package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_series.data.IUserSeriesRepository
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class UserSeriesSideEffects
    (private val mUserSeriesRepository: IUserSeriesRepository)
    : SideEffect() {

    override fun dispatch(state: Function0<*>, action: Action, dispatcher: Dispatcher) {
        // Only Fetch triggers a repository call here; FetchAll gets none.
        when (action) {
            is UserSeriesActions.Fetch -> {
                // Loads all series, then picks the requested one out of the map
                mUserSeriesRepository.fetchUserSeries(
                    object : DomainResult<UserSeriesActions.FetchAllResult, UserSeriesActions.Error> {

                        override fun success(result: UserSeriesActions.FetchAllResult) {
                            // With map {1: A, 2: B} and seriesId 3, the lookup yields null, so the
                            // reducer clears the selection while still storing both series.
                            dispatcher.dispatch(
                                UserSeriesActions.FetchResult(
                                    result.userSeriesMap[action.seriesId],
                                    result.userSeriesMap
                                )
                            )
                        }

                        override fun error(error: UserSeriesActions.Error) {
                            dispatcher.dispatch(error)
                        }
                    }
                )
            }

        }
    }

}
