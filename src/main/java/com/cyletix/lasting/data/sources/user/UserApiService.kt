/*
 * Declares the Retrofit endpoints for the user account: suspending the account, requesting a data
 * export and updating partner notification settings. Each is returned as a Call that the caller
 * must execute.
 */
package com.cyletix.lasting.data.sources.user

import com.cyletix.lasting.data.user.data.UpdatePartnerNotificationsRequest
import com.cyletix.lasting.data.user.data.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {

    @PUT("users/suspend")
    fun deleteUser(): Call<UserResponse>

    @POST("users/export_data")
    fun generateExport(): Call<Void?>

    @PUT("users/{id}")
    fun updatePartnerNotifications(@Path("id") userId: Long, @Body request: UpdatePartnerNotificationsRequest
    ): Call<UserResponse>

}
