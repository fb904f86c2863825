/*
 * Declares the Retrofit calls for signing in by email or with Facebook, for creating an email
 * account and for asking for a password reset. Each method only builds a Call, which runs when the
 * caller executes or enqueues it, for example through fetch. The three sign-in and sign-up calls
 * share AuthResponse as their answer.
 */
package com.cyletix.lasting.data_source.remote.auth

import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.data.auth.responses.AuthResponse
import com.cyletix.lasting.data.auth.responses.ResetPasswordResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiService {

    @POST("user_token")
    fun authenticateEmail(@Body request: AuthenticateEmailRequest): Call<AuthResponse>

    @POST("facebook_user_token")
    fun authenticateFacebook(@Body request: AuthenticateFacebookRequest): Call<AuthResponse>

    @POST("users")
    fun createAccountEmail(@Body request: CreateAccountEmailRequest): Call<AuthResponse>

    @POST("passwords")
    fun requestResetPassword(@Body request: ResetPasswordRequest): Call<ResetPasswordResponse>
}
