/*
 * Declares the data layer's authentication contract: create an account, sign in by email or by
 * Facebook access token, and reset a password.
 */
package com.cyletix.lasting.data.auth

import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.data.user.User

interface AuthRepository {
    /**
     * Account creation and both sign-ins return a nullable User, while reset reports only success
     * or failure.
     */
    fun createUserAccount(request: CreateAccountEmailRequest): User?
    fun authenticateUser(request: AuthenticateEmailRequest): User?
    fun authenticateUser(request: AuthenticateFacebookRequest): User?
    fun resetPassword(request: ResetPasswordRequest): Boolean
}
