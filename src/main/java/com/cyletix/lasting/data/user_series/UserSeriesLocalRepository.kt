/*
 * Local store of user series: read them, replace the whole list, update one, or remove one by id.
 */
package com.cyletix.lasting.data.user_series

interface UserSeriesLocalRepository {

    fun getUserSeries(): List<UserSeries>

    fun removeUserSeries(userSeriesId: Long)

    fun setUserSeries(userSeries: List<UserSeries>)

    fun updateUserSeries(userSeries: UserSeries)

}
