/*
 * Declares the Retrofit endpoints for user series: adding one, completing a session, deleting one
 * by id and listing all, each returned as an unexecuted Call. addUserSeries and completeSession
 * both post a UserSeriesRequest and receive a UserSeriesResponse, differing only in path.
 */
package com.cyletix.lasting.data_source.remote.user_series

import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.data.user_series.responses.RemoveUserSeriesResponse
import com.cyletix.lasting.data.user_series.responses.UserSeriesListResponse
import com.cyletix.lasting.data.user_series.responses.UserSeriesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserSeriesApiService {

    @POST("user_series")
    fun addUserSeries(@Body request: UserSeriesRequest): Call<UserSeriesResponse>

    @POST("user_series/complete_session_with_timestamp")
    fun completeSession(@Body request: UserSeriesRequest): Call<UserSeriesResponse>

    @DELETE("user_series/{id}")
    fun removeUserSeries(@Path("id") userSeriesId: Long): Call<RemoveUserSeriesResponse>

    @GET("user_series")
    fun getUserSeries(): Call<UserSeriesListResponse>

}
