/*
 * Declares the one Retrofit call: it POSTs a CoachingRequest to coaching_sessions/current and
 * answers with a CoachingResponse.
 */
package com.cyletix.lasting.data_source.remote.coaching

import com.cyletix.lasting.data.coaching.requests.CoachingRequest
import com.cyletix.lasting.data.coaching.responses.CoachingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CoachingApiService {

    @POST("coaching_sessions/current")
    fun getCurrentCoachSession(@Body request: CoachingRequest): Call<CoachingResponse>
}
