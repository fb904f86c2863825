/*
 * Asks the auth repository to send a password reset and, when it reports success, stores the
 * request's email in preferences.
 */
package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Asks the server to mail reset instructions, and remembers the address they went to.
 */
open class ForgotPasswordUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: AuthRepository
) : UseCase<ResetPasswordRequest, Boolean>() {

    /**
     * The email is stored only when the repository returns true. A request without password data
     * or an email stores an empty string, which replaces any earlier address.
     */
    override fun execute(parameters: ResetPasswordRequest): Boolean =
        repository.resetPassword(parameters).also { sent ->
            if (sent) preferenceStorage.forgotPasswordEmail = parameters.password?.email ?: ""
        }
}
