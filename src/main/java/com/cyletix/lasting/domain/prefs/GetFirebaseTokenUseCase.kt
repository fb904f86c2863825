/*
 * Logs the request and returns the Firebase token held in preference storage unchanged. The Unit
 * parameter means callers supply no input.
 */
package com.cyletix.lasting.domain.prefs

import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class GetFirebaseTokenUseCase(private val preferenceStorage: PreferenceStorage) : UseCase<Unit, String>() {
    override fun execute(parameters: Unit): String {
        Timber.tag(this.TAG()).i("Fetching firebase token info")

        return preferenceStorage.firebaseToken
    }
}
