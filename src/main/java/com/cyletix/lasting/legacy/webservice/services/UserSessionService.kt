/*
 * Retrofit call that marks a user session as started, with the reply body ignored as Void.
 */
package com.cyletix.lasting.legacy.webservice.services

import retrofit2.Call
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserSessionService {

    @PUT("user_sessions/{id}/start")
    fun markUserSessionAsStarted(@Path("id") sessionID: Int): Call<Void>
}
