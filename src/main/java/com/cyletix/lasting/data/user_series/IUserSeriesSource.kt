/*
 * Callback source that delivers state-layer UserSeries keyed by Long, or an ErrorResult.Error.
 */
package com.cyletix.lasting.data.user_series

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult

interface IUserSeriesSource {

    fun fetchUserSeries(resultHandler: DataResult<in Map<Long, com.cyletix.lasting.state.user_series.models.UserSeries>, ErrorResult.Error>)

}
