/*
 * Each call builds a fresh AuthService, enqueues the request and hands the result to
 * getDefaultCallback, so the body is processed and posted before the handler runs. Password reset
 * takes two steps: first asking for a token by email, then sending that token with the new
 * password.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.auth.AuthRequest
import com.cyletix.lasting.legacy.webservice.data.auth.PasswordRequest
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.services.AuthService

/**
 * Sign-in and password reset. A successful sign-in reaches the subscribers as an AuthResponse.
 */
object AuthHandler : BaseHandler() {

    @JvmStatic fun authenticate(email: String?, password: String?, handler: WebserviceResponseHandler?) {
        createService(AuthService::class.java).authenticate(AuthRequest(email, password))
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun resetPassword(email: String?, handler: WebserviceResponseHandler?) {
        createService(AuthService::class.java).requestPasswordReset(PasswordRequest.make(email))
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * Goes to the PUT endpoint, unlike the email overload, which uses POST.
     */
    @JvmStatic fun resetPassword(token: String?, password: String?, handler: WebserviceResponseHandler?) {
        createService(AuthService::class.java).resetPassword(PasswordRequest.make(token, password))
            .enqueue(getDefaultCallback(handler))
    }
}
