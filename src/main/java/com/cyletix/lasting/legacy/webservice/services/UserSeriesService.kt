/*
 * Retrofit endpoints tying series to the current user: list enrolments, enrol, record a completed
 * session, read the partner's series and remove an enrolment.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.PartnerUserSeriesArrayResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserSeriesService {

    @GET("user_series")
    fun getUserSeries(): Call<List<UserSeriesDataResponse>>

    @POST("user_series")
    fun createUserSeries(@Body request: UserSeriesRequest): Call<UserSeriesResponse>

    /**
     * Sends the same request type as creation, but to a separate path that completes a session.
     */
    @POST("user_series/complete_session_with_timestamp")
    fun requestCompleteSession(@Body request: UserSeriesRequest): Call<UserSeriesResponse>

    @GET("user_series/partner_series")
    fun getPartnerUserSeries(): Call<PartnerUserSeriesArrayResponse?>

    /**
     * Deletes by the user-series id placed in the path, and the reply is a nullable base response.
     */
    @DELETE("user_series/{id}")
    fun removeUserSeries(@Path("id") userSeriesId: Int): Call<BaseResponse?>
}
