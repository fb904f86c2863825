/*
 * Saves a per-user boolean preference whose key is the user id followed by a fixed suffix.
 */
package com.cyletix.lasting.domain.prefs

import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

open class SetHasShownPairingOnceUseCase(private val preferenceStorage: PreferenceStorage) : UseCase<Pair<Long, Boolean>, Unit>() {
    override fun execute(parameters: Pair<Long, Boolean>) {
        // For the pair (42, true), the key becomes "42SHOW_PARTNER_PAIRING_ONCE_KEY" and the
        // stored value is true.
        preferenceStorage.setUserPref("${parameters.first}" + "SHOW_PARTNER_PAIRING_ONCE_KEY", parameters.second)
    }
}
