/*
 * Implements UserSeriesRepository by running each UserSeriesApiService call through fetch and
 * converting the result with UserSeriesConverter.fromResponse. It does no logging and keeps no
 * local state.
 */
package com.cyletix.lasting.data_source.remote.user_series

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.data.user_series.converter.UserSeriesConverter.fromResponse
import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.data_source.extensions.fetch

class UserSeriesRemoteRepositoryImpl(

    private val userSeriesApiService: UserSeriesApiService

) : UserSeriesRepository {

    /**
     * fromResponse is picked by argument type; here it returns a non-null List, unlike the
     * nullable single-item results below.
     */
    override fun fetchUserSeries(): List<UserSeries> =
        fromResponse(fetch(userSeriesApiService.getUserSeries()))

    override fun addUserSeries(request: UserSeriesRequest): UserSeries? =
        fromResponse(fetch(userSeriesApiService.addUserSeries(request)))

    override fun completeSession(request: UserSeriesRequest): UserSeries? =
        fromResponse(fetch(userSeriesApiService.completeSession(request)))

    /**
     * The RemoveUserSeriesResponse content is never read; any non-null result from fetch counts as
     * success.
     */
    override fun removeUserSeries(userSeriesId: Long): Boolean =
        fetch(userSeriesApiService.removeUserSeries(userSeriesId)) != null

}
