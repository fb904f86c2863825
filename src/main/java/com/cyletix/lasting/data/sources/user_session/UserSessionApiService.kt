/*
 * Declares the Retrofit GET endpoint for one user session, with the numeric session id filling the
 * path.
 */
package com.cyletix.lasting.data.sources.user_session

import com.cyletix.lasting.data.user_session.data.UserSessionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface UserSessionApiService {

    @GET("user_sessions/{id}")
    fun getUserSession(@Path("id") sessionId: Long): Call<UserSessionResponse>
}
