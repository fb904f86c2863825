package com.cyletix.lasting.data.sources.common.base

import android.content.Context
import android.content.SharedPreferences
import com.cyletix.lasting.data.sources.common.GsonHelper

/**
 * A wrapper for preferences access to protect against changing storage means.
 *
 * @constructor Create instance of BasePreferences
 * @param context calling Context
 */
abstract class BasePreferences(val context: Context) {
    /**
     * Uses the same file name as PREF_KEY.
     */
    val mSharedPreferences: SharedPreferences = context.getSharedPreferences("lasting", Context.MODE_PRIVATE)
    /*
     * @param key preference key
     * @return preference object, or null if it is missing or cannot be parsed
     */
    inline fun <reified T> getObjectPreference(key: String): T? {
        val item  = try {
            // A missing key gives a null string, which Gson turns into null. Malformed JSON or a
            // type mismatch is caught and also yields null.
            GsonHelper.getGsonBuilder().fromJson<T>(mSharedPreferences.getString(key, null), object : ObjectPreferenceTypeToken<T>() {}.type)
        } catch (ex: Exception) { null }
        return item
    }

    /**
     * @param item preference item
     * @param key preference key
     */
    inline fun <reified T> writeObjectPreference(item: T, key: String) = mSharedPreferences.edit()
        .putString(key, GsonHelper.getGsonBuilder().toJson(item))
        .apply()


    companion object {
        /**
         * Name of the application mSharedPreferences.
         */
        const val PREF_KEY = "lasting"
    }
}
