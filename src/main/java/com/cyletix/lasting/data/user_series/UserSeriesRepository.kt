/*
 * User series operations: add and complete take a request and return a UserSeries or null; removal
 * by id returns a Boolean.
 */
package com.cyletix.lasting.data.user_series

import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest

interface UserSeriesRepository {

    fun addUserSeries(request: UserSeriesRequest): UserSeries?

    fun completeSession(request: UserSeriesRequest): UserSeries?

    fun fetchUserSeries(): List<UserSeries>?

    fun removeUserSeries(userSeriesId: Long): Boolean

}
