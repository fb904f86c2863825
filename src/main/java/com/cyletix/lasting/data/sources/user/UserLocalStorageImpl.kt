/*
 * Keeps the user string in app preferences through a delegated property under the key "user".
 */
package com.cyletix.lasting.data.sources.user

import android.content.Context
import com.cyletix.lasting.data.sources.common.AppPreferences

class UserLocalStorageImpl(context: Context) : AppPreferences(context),
    UserLocalStorage {
    override var user: String by stringPref(key = "user")
}
