/*
 * Abstracts loading all user series, reporting a FetchAllResult map or an Error through the
 * handler.
 */
package com.cyletix.lasting.domain.user_series.data

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_series.UserSeriesActions

interface IUserSeriesRepository {

    fun fetchUserSeries(
        resultHandler: DomainResult<UserSeriesActions.FetchAllResult, UserSeriesActions.Error>
    )

}
