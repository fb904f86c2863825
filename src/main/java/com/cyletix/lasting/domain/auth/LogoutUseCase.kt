package com.cyletix.lasting.domain.auth

import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Forgets everything kept for the signed-in user, the token included.
 */
open class LogoutUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) = preferenceStorage.clearPreferences()
}
