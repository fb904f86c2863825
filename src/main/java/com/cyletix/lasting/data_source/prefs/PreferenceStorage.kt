/*
 * Declares the app's stored settings as string and boolean properties for session, device and
 * screen state. It also offers a generic read by raw key, a boolean write by raw key and a wipe of
 * everything stored.
 */
package com.cyletix.lasting.data_source.prefs

import com.cyletix.lasting.data.user.User

interface PreferenceStorage {
    var appStateStr: String
    var authToken: String
    var appUniqueId: String
    var firebaseToken: String
    var forgotPasswordEmail: String
    var draftMessage: String
    var lastOpenedDate: String
    var lastReceivedReflectionDate: String
    var lastActivityTimestamp: String
    var workshopClosedTimestamp: String
    var workshopsTapped: Boolean

    //Generic method for resolving variable types set on the preferences layer
    fun <T> getUserPref(key: String, type: Class<T>): Any?
    fun setUserPref(key: String, value: Boolean)
    /**
     * Implementations drop every stored value, not just the properties declared here.
     */
    fun clearPreferences()

    /**
     * Kept so the old user record can still be read, while current code relies on authToken
     * instead.
     */
    @Deprecated(message = "This is no longer being used, and is now reliant on the authToken")
    var user: String

    @Deprecated(message = "This is no longer being used, and is now reliant on the authToken")
    var userObj: User?
}
