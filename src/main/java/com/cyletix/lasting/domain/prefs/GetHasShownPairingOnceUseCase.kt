package com.cyletix.lasting.domain.prefs

import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

/**
 * Reads the flag SetHasShownPairingOnceUseCase writes for the given id (false until it is written).
 */
open class GetHasShownPairingOnceUseCase(private val preferenceStorage: PreferenceStorage) : UseCase<Long, Boolean>() {
    override fun execute(parameters: Long): Boolean =
        preferenceStorage.getUserPref("$parameters" + "SHOW_PARTNER_PAIRING_ONCE_KEY", Boolean::class.java) as Boolean
}
