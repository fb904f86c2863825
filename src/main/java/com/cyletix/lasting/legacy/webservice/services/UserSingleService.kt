/*
 * One PUT marks a session complete; UserSinglesResponse builds a UserSession from the returned id.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.user_singles.UserSinglesResponse
import retrofit2.Call
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserSingleService {
    @PUT("user_sessions/{id}/complete")
    fun markUserSingleComplete(@Path("id") sessionId: Int): Call<UserSinglesResponse?>
}
