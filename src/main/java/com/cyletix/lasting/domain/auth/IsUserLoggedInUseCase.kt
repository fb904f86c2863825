package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Signed in means a token is kept: the v2 token, else the one of the stored user (as AuthInterceptor reads them).
 */
open class IsUserLoggedInUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>() {

    override fun execute(parameters: Unit): Boolean =
        preferenceStorage.authToken.isNotBlank() || !preferenceStorage.userObj?.token.isNullOrBlank()
}
