/*
 * Backs each setting with a delegate from PreferencesHelper tied to a fixed key, so reading or
 * assigning a property goes through the helper under that key. getUserPref and setUserPref skip
 * the delegates and call the helper's preferences directly with keys chosen by the caller. userObj
 * stores no data of its own; it converts to and from JSON held in the deprecated user string.
 */
package com.cyletix.lasting.data_source.prefs

import android.content.Context
import com.cyletix.lasting.data.user.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceStorageImpl(context: Context) : PreferencesHelper(context),
    PreferenceStorage {
    override var appStateStr: String by stringPref(key = "keyState")

    override var authToken: String by stringPref(key = "auth_token")

    override var appUniqueId: String by stringPref(key = "AppUniqueIdentifier")

    override var firebaseToken: String by stringPref(key = "FireBaseToken")

    override var forgotPasswordEmail: String by stringPref(key = "forgot_password_email")

    override var draftMessage: String by stringPref(key = "draft_message")

    override var lastOpenedDate: String by stringPref(key = "last_opened_date")

    override var lastReceivedReflectionDate: String by stringPref(key = "last_received_daily_reflection_date")

    override var lastActivityTimestamp: String by stringPref(key = "last_activity_timestamp")

    override var workshopClosedTimestamp: String by stringPref(key = "workshop_closed_timestamp")

    /**
     * Unlike the string properties, this delegate passes an explicit default of false.
     */
    override var workshopsTapped: Boolean by booleanPref(defaultValue = false, key = "tapped_workshops")


    @Deprecated(message = "This is no longer being used, and is now reliant on the authToken")
    override var user: String by stringPref()

    @Deprecated(message = "This is no longer being used, and is now reliant on the authToken")
    override var userObj: User?
        get() = try {
            Gson().fromJson<User>(user, object : TypeToken<User>() {}.type)
        } catch (e: Exception) {
            null
        }
        set(state) {
            // Gson writes null as the text "null", which the getter parses back to null, so
            // clearing the object round-trips.
            val stateStr = Gson().toJson(state)
            user = stateStr
        }

    /**
     * The result is Any?, so callers must cast it. Missing keys give fixed values per type: null,
     * -1, false, 0f or 0L. A missing Double reads as Double.fromBits(0), which is 0.0.
     */
    override fun <T> getUserPref(key: String, type: Class<T>): Any? {
        return when(type) {
            String::class.java -> getPrefs().getString(key, null)
            Int::class.java -> getPrefs().getInt(key, -1)
            Boolean::class.java -> getPrefs().getBoolean(key, false)
            Float::class.java -> getPrefs().getFloat(key, 0.0f)
            Long::class.java -> getPrefs().getLong(key, 0)
            // Doubles are stored as their long bits, so they are read from the long slot and
            // converted back.
            Double::class.java -> Double.fromBits(getPrefs().getLong(key, 0))
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun setUserPref(key: String, value: Boolean) {
        getPrefs().set(key, value)
    }

    override fun clearPreferences() {
        removeAllPrefs()
    }

}
