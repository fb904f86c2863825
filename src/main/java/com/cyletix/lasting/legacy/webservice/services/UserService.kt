/*
 * Retrofit endpoints for the current user's account: sign-up, profile reads, next-session lookups,
 * profile updates, subscription codes and coaching chat state. Some paths are shared by more than
 * one method, so the same server reply is parsed into whichever response type the chosen method
 * declares.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscribeUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscriptionCodeValidationRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscriptionCodeValidationResponse
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.UserProfileResponse
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserService {

    /**
     * Sign-up replies with an auth response rather than a user response.
     */
    @POST("users")
    fun createUser(@Body request: CreateUserRequest): Call<AuthResponse?>

    @GET("users/profile")
    fun getProfile(): Call<UserResponse?>

    /**
     * Same path as getProfile, but parsed into the profile response type instead of the user
     * response type.
     */
    @GET("users/profile")
    fun getProfileNew(): Call<UserProfileResponse?>

    @GET("users/next_session")
    fun getNextSession(): Call<SessionResponse?>

    /**
     * Both the call and its body are nullable, and the path has no users prefix.
     */
    @GET("next_session_id")
    fun getNextSessionId(): retrofit2.Call<Int?>?

    @PUT("users/{id}")
    fun updatePartnerDetails(
        @Path("id") userID: Int,
        @Body request: UpdateUserRequest
    ): Call<UserResponse>

    /**
     * The request is identical to updatePartnerDetails, with the same path, id and body type, so
     * which fields change depends only on the request contents.
     */
    @PUT("users/{id}")
    fun updatePremiumStatus(
        @Path("id") userID: Int,
        @Body request: UpdateUserRequest
    ): Call<UserResponse>

    @POST("users/subscribe")
    fun useLastingCode(@Body request: SubscribeUserRequest): Call<UserResponse>

    /**
     * Checks a code at subscription_codes, apart from users/subscribe, which applies a code to the
     * user.
     */
    @POST("subscription_codes/validate")
    fun validateSubscriptionCode(@Body request: SubscriptionCodeValidationRequest): Call<SubscriptionCodeValidationResponse>

    @PUT("users/coaching_chat_opened")
    fun markCoachingChatOpened(): Call<BaseResponse?>
}
