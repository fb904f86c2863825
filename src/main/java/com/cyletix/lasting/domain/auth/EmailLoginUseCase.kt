package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Signs in with e-mail and password and keeps the token for the requests that follow.
 */
open class EmailLoginUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: AuthRepository
) : UseCase<AuthenticateEmailRequest, User>() {

    override fun execute(parameters: AuthenticateEmailRequest): User =
        repository.authenticateUser(parameters)?.also { preferenceStorage.authToken = it.token ?: "" }
            ?: throw IllegalArgumentException("User is invalid")
}
