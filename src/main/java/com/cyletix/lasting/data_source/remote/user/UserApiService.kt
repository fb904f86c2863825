/*
 * Describes the user account endpoints as a Retrofit interface. Each method returns an unexecuted
 * Call that a caller must run to send the request. @Body objects become the request body, and
 * @Path values fill the {id} segment. Six methods send PUT to the same users/{id} path and differ
 * only in the request type they carry, so the body's type decides which fields the server
 * receives. The remaining methods target fixed paths with no id: users/profile, users/suspend,
 * users/unpair, users/export_data and subscription_codes/validate.
 */
package com.cyletix.lasting.data_source.remote.user

import com.cyletix.lasting.data.user.requests.PairingCodeRequest
import com.cyletix.lasting.data.user.requests.PremiumPurchaseRequest
import com.cyletix.lasting.data.user.requests.SubscriptionCodeRequest
import com.cyletix.lasting.data.user.requests.UpdateDailyReflectionRequest
import com.cyletix.lasting.data.user.requests.UpdateOrganisationCodeRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerDetailsRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerNotificationRequest
import com.cyletix.lasting.data.user.responses.SubscriptionCodeResponse
import com.cyletix.lasting.data.user.responses.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {

    @POST("subscription_codes/validate")
    fun validateSubscriptionCode(@Body request: SubscriptionCodeRequest): Call<SubscriptionCodeResponse>

    /**
     * Call<Void> declares no response body, so callers only learn whether the request itself went
     * through.
     */
    @POST("users/export_data")
    fun generateExport(): Call<Void>

    @PUT("users/suspend")
    fun deleteUser(): Call<UserResponse>

    @GET("users/profile")
    fun getUserProfile(): Call<UserResponse>

    @PUT("users/{id}")
    fun updatePremiumStatus(
        @Path("id") userID: Long,
        @Body request: PremiumPurchaseRequest
    ): Call<UserResponse>

    @PUT("users/{id}")
    fun updatePartnerNotifications(
        @Path("id") userId: Long,
        @Body request: UpdatePartnerNotificationRequest
    ): Call<UserResponse>

    @PUT("users/{id}")
    fun updatePartnerDetails(
        @Path("id") userId: Long,
        @Body request: UpdatePartnerDetailsRequest
    ): Call<UserResponse>

    @PUT("users/{id}")
    fun updateDailyReflectionAt(
        @Path("id") userId: Long,
        @Body request: UpdateDailyReflectionRequest
    ): Call<UserResponse>

    @PUT("users/{id}")
    fun updateOrganisationCode(
        @Path("id") userId: Long,
        @Body request: UpdateOrganisationCodeRequest
    ): Call<UserResponse>

    @PUT("users/{id}")
    fun validatePairingCode(
        @Path("id") userId: Long,
        @Body request: PairingCodeRequest
    ): Call<UserResponse>

    @PUT("users/unpair")
    fun unPairUser(): Call<UserResponse>

}
