package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Signs in (or registers) with a Facebook access token and keeps the token for the requests that follow.
 */
open class FacebookLoginUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: AuthRepository
) : UseCase<AuthenticateFacebookRequest, User>() {

    override fun execute(parameters: AuthenticateFacebookRequest): User =
        repository.authenticateUser(parameters)?.also { preferenceStorage.authToken = it.token ?: "" }
            ?: throw IllegalArgumentException("User is invalid")
}
