/*
 * Declares the Retrofit GET calls for the session list, for one session's details by id and for
 * the next session. The last two share SessionDetailsResponse as their answer type.
 */
package com.cyletix.lasting.data_source.remote.session

import com.cyletix.lasting.data.session.responses.SessionDetailsResponse
import com.cyletix.lasting.data.session.responses.SessionListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SessionApiService {

    @GET("sessions")
    fun getSessions(): Call<SessionListResponse>

    @GET("sessions/{id}")
    fun getSessionById(@Path("id") sessionId: Long): Call<SessionDetailsResponse>

    @GET("users/next_session")
    fun getNextSession(): Call<SessionDetailsResponse>
}
