package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.auth.AuthRequest
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.auth.PasswordRequest
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthService {
    @POST("user_token")
    fun authenticate(@Body request: AuthRequest): Call<AuthResponse?>

    /**
     * Asks for a reset token to be mailed to the address in the request.
     */
    @POST("passwords")
    fun requestPasswordReset(@Body request: PasswordRequest): Call<BaseResponse?>

    /**
     * Sets the new password with the mailed token; the reply says only whether it was set.
     */
    @PUT("passwords")
    fun resetPassword(@Body request: PasswordRequest): Call<BaseResponse?>
}
