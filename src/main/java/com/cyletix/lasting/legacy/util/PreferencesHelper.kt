package com.cyletix.lasting.legacy.util

import android.content.Context
import android.content.SharedPreferences
import com.cyletix.lasting.ReduxLastingApplication

/**
 * The app's preferences file ("lasting", shared with the newer layer's preference stores).
 */
object PreferencesHelper {

    private const val PREFS_FILE = "lasting"

    private fun prefs(context: Context = ReduxLastingApplication.context): SharedPreferences =
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Booleans are stored as booleans, anything else as its string; null removes the key.
     */
    fun writePreference(key: String, value: Any?) {
        val editor = prefs().edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getStringPreference(key: String): String? = prefs().getString(key, null)

    fun getBooleanPreference(context: Context?, key: String, defaultValue: Boolean): Boolean =
        prefs(context ?: ReduxLastingApplication.context).getBoolean(key, defaultValue)

    fun removePreference(key: String) {
        prefs().edit().remove(key).apply()
    }

    /**
     * Clears the whole file.
     */
    fun removePreference(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
