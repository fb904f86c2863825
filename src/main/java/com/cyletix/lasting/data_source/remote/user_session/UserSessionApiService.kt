/*
 * Declares Retrofit endpoints for user sessions: fetching one by id, a PUT that marks it started,
 * and a GET that returns a plain list of Long ids.
 */
package com.cyletix.lasting.data_source.remote.user_session

import com.cyletix.lasting.data.user_session.responses.UserSessionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserSessionApiService {

    @GET("user_sessions/{id}")
    fun getUserSession(@Path("id") sessionId: Long): Call<UserSessionResponse>

    @PUT("user_sessions/{id}/start")
    fun markUserSessionAsStarted(@Path("id") sessionId: Long): Call<UserSessionResponse>

    @GET("user_sessions/list_for_compare_ids")
    fun getUnreadSessionComparisonIds(): Call<List<Long>>

}
