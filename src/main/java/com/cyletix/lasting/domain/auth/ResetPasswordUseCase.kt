/*
 * Passes a password reset request to the auth repository and returns its success flag.
 */
package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.domain.common.UseCase

open class ResetPasswordUseCase(
    private val repository: AuthRepository
) : UseCase<ResetPasswordRequest, Boolean>() {

    /**
     * Nothing is stored here. Exceptions go to executeNow, which maps them to a Result.
     */
    override fun execute(parameters: ResetPasswordRequest): Boolean = repository.resetPassword(parameters)
}
