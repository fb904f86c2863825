/*
 * Defines the Redux actions for user series: fetch requests, their results carrying the full
 * series map, and a failure action whose error may be null.
 */
package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_series.models.UserSeries
import net.fenronix.redux.Action

sealed class UserSeriesActions : Action {

    open class FetchAll
        : UserSeriesActions()

    data class Fetch(val seriesId: Long)
        : UserSeriesActions()

    /**
     * userSeries is null when the requested id is absent from userSeriesMap.
     */
    data class FetchResult(val userSeries: UserSeries?, val userSeriesMap: MutableMap<Long, UserSeries>)
        : UserSeriesActions()

    data class FetchAllResult(val userSeriesMap: MutableMap<Long, UserSeries>)
        : UserSeriesActions()

    data class Error
        (val error: ErrorResult.Error?)
        : UserSeriesActions()

}
