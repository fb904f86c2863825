/*
 * Implements AuthRepository over the remote auth API: each method sends its request through
 * authApiService, runs the call with the fetch extension and maps the reply. The three methods
 * that return a User all share the same conversion through AuthConverter.fromResponse, while
 * password reset reads the reply's sent flag instead.
 */
package com.cyletix.lasting.data_source.remote.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.converter.AuthConverter
import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data_source.extensions.fetch

class AuthRemoteRepositoryImpl(private val authApiService: AuthApiService) : AuthRepository {

    override fun authenticateUser(request: AuthenticateEmailRequest): User? {
        val response = authApiService.authenticateEmail(request).fetch()
        return AuthConverter.fromResponse(response)
    }

    override fun authenticateUser(request: AuthenticateFacebookRequest): User? {
        val response = authApiService.authenticateFacebook(request).fetch()
        return AuthConverter.fromResponse(response)
    }

    override fun createUserAccount(request: CreateAccountEmailRequest): User? {
        val response = authApiService.createAccountEmail(request).fetch()
        return AuthConverter.fromResponse(response)
    }

    /**
     * A null result from fetch gives false; otherwise the reply's sent flag is returned, since the
     * return inside let exits the whole method.
     */
    override fun resetPassword(request: ResetPasswordRequest): Boolean {
        return authApiService.requestResetPassword(request).fetch()?.let {
            return it.sent
        } ?: run {
            return false
        }
    }
}
