/*
 * Bridges the series source to domain callers: fetchUserSeries wraps the caller's DomainResult in
 * a DataResult, passes it to the source, and that handler turns each source outcome into a domain
 * success or error.
 */
package com.cyletix.lasting.data.user_series

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_series.UserSeriesActions
import com.cyletix.lasting.domain.user_series.data.IUserSeriesRepository
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_series.models.UserSeries

class UserSeriesRepositoryImpl(
    private val mUserSeriesSource: IUserSeriesSource
) : IUserSeriesRepository {
    override fun fetchUserSeries(resultHandler: DomainResult<UserSeriesActions.FetchAllResult, UserSeriesActions.Error>) {
        val sourceResultHandler = object : DataResult<Map<Long, UserSeries>, ErrorResult.Error> {
            override fun success(result: Map<Long, UserSeries>?) {
                result?.let {
                    // toMutableMap builds a new map, so the result's mutable map is separate from
                    // the map the source returned.
                    resultHandler.success(UserSeriesActions.FetchAllResult(userSeriesMap = it.toMutableMap()))
                } ?: run {
                    // A null map still counts as a failure and is reported as an Unknown error
                    // rather than an empty success.
                    resultHandler.error(
                        UserSeriesActions.Error(
                            ErrorResult.Unknown(message = "There was a problem trying to " +
                                    "fetch the requested user series")
                        )
                    )
                }
            }

            override fun error(error: ErrorResult.Error?) {
                // A null error produces no callback to the caller at all.
                error?.let {
                    resultHandler.error(UserSeriesActions.Error(it))
                }
            }

        }
        mUserSeriesSource.fetchUserSeries(sourceResultHandler)
    }
}
