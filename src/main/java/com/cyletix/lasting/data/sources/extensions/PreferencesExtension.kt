/*
 * Reads the stored user JSON through a UserLocalStorageImpl built from the preferences' context,
 * and parses it into a User with the shared Gson instance.
 */
package com.cyletix.lasting.data.sources.extensions

import com.cyletix.lasting.data.sources.common.AppPreferences
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.data.sources.user.UserLocalStorageImpl
import com.cyletix.lasting.state.user.models.User

fun AppPreferences.loadStoredUser(): User? {
    val userStored = UserLocalStorageImpl(context).user
    return GsonHelper.gsonBuilder.fromJson(userStored, User::class.java)
}
