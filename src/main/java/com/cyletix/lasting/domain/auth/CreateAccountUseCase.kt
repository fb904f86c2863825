package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Creates an account with e-mail and password; the new user is signed in, so its token is kept.
 */
open class CreateAccountUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: AuthRepository
) : UseCase<CreateAccountEmailRequest, User>() {

    override fun execute(parameters: CreateAccountEmailRequest): User =
        repository.createUserAccount(parameters)?.also { preferenceStorage.authToken = it.token ?: "" }
            ?: throw IllegalArgumentException("User is invalid")
}
