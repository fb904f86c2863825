/*
 * Declares the two Retrofit GET calls that return a SessionDetailsResponse: the user's next
 * session, or one session picked by its numeric id.
 */
package com.cyletix.lasting.data.sources.session

import com.cyletix.lasting.data.session.data.SessionDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SessionApiService {
    @GET("users/next_session")
    fun getNextSession(): Call<SessionDetailsResponse>

    @GET("sessions/{id}")
    fun getSession(@Path("id") sessionID: Long): Call<SessionDetailsResponse>
}
