/*
 * Declares the coaching-session endpoints of the legacy API; the per-session calls address the
 * session by its id in the path and return a plain BaseResponse.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.coach.CoachAnswersRequest
import com.cyletix.lasting.legacy.webservice.data.coach.CoachCountResponse
import com.cyletix.lasting.legacy.webservice.data.coach.CoachRequest
import com.cyletix.lasting.legacy.webservice.data.coach.CoachResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CoachService {
    /**
     * The session of the day given in the request.
     */
    @POST("coaching_sessions/current")
    fun getCurrentCoachSession(@Body request: CoachRequest): Call<CoachResponse?>

    @PUT("coaching_sessions/{id}/opened")
    fun markCoachSessionOpened(@Path("id") id: Int): Call<BaseResponse?>

    @PUT("coaching_sessions/{id}/completed")
    fun markCoachSessionCompleted(@Path("id") id: Int): Call<BaseResponse?>

    /**
     * When processed by the default callback, CoachCountResponse stores the count on the current
     * user.
     */
    @GET("coaching_sessions/completed_count")
    fun getCoachingSessionCompletedCount(): Call<CoachCountResponse?>

    /**
     * The reply is parsed into a plain BaseResponse, so only success or error matters to the
     * caller.
     */
    @POST("coaching_sessions/{id}/answers")
    fun saveCoachAnswers(@Path("id") id: Int, @Body request: CoachAnswersRequest): Call<BaseResponse?>
}
