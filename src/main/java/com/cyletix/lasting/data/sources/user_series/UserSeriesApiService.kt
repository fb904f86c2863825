/*
 * Declares the Retrofit GET endpoint that returns the user's series list as a UserSeriesResponse.
 */
package com.cyletix.lasting.data.sources.user_series

import com.cyletix.lasting.data.user_series.data.UserSeriesResponse
import retrofit2.Call
import retrofit2.http.GET

interface UserSeriesApiService {

    @GET("user_series")
    fun getUserSeries(): Call<UserSeriesResponse>

}
