/*
 * Stores app settings in a private SharedPreferences file, named "lasting" unless another name is
 * passed. Subclasses declare properties through the typed *Pref factories, which build
 * PreferenceDelegate instances. Each delegate reads through a lambda with a default value and
 * writes through setMethod, which picks the put call from the value's runtime type. Whole objects
 * go through writeObject/getObject as Gson JSON strings in mSharedPreferences from
 * BasePreferences.
 */
package com.cyletix.lasting.data.sources.common

import android.content.Context
import android.content.SharedPreferences
import com.cyletix.lasting.data.sources.common.base.BasePreferences
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class AppPreferences(context: Context, internal val prefsFile: String = "lasting") : BasePreferences(context) {

    /**
     * Lazy, so the file is opened on first access, not in the constructor.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE) }

    /**
     * Takes a lambda and so is chosen over the member edit() call; every change made in the block
     * is saved with one apply.
     */
    private fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Null or any type not listed throws, so only these six types can be stored.
     */
    private fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            // Doubles are stored as their raw long bits
            is Double -> edit { putLong(key, value.toRawBits()) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    internal fun setMethod(key: String, value: Any?) {
        prefs.set(key, value)
    }

    fun removeAllPrefs() = run { prefs.edit().clear().apply() }

    fun removePref(key: String) = prefs.edit { remove(key) }

    companion object {
        const val PREF_USER_KEY = "user"
        const val PREF_TAPPED_WORKSHOPS_KEY = "tapped_workshops"
        const val PREF_WORKSHOP_TIMER_CLOSED_TIMESTAMP_KEY = "workshop_closed_timestamp"
        const val PREF_LAST_ACTIVITY_TIMESTAMP_KEY = "last_activity_timestamp"
        const val PREF_UPGRADE_AVAILABLE_VIEWED_TIMESTAMP_KEY = "last_viewed_upgrade_available"
    }

    /**
     * Stores the object as its toJson string, which getObject reads back with the same builder.
     */
    fun <T> writeObject(key: String, y: T) = mSharedPreferences.edit()
        .putString(key, GsonHelper.getGsonBuilder().toJson(y))
        .apply()

    fun <T> getObject(key: String, c: Class<T>): T {
        // An absent key throws instead of returning null, so callers must write before they read.
        val y = mSharedPreferences.getString(key, null) ?: throw IllegalArgumentException("No object with key: $key was saved")
        return GsonHelper.getGsonBuilder().fromJson(y, c)
    }

    /**
     * The default is never null, so the !! holds for a missing key.
     */
    protected fun stringPref(defaultValue: String = "", key: String? = null) =
        PreferenceDelegate(key, { prefs.getString(it, defaultValue)!! }, ::setMethod)

    protected fun floatPref(defaultValue: Float = 0f, key: String? = null) =
        PreferenceDelegate(key, { prefs.getFloat(it, defaultValue) }, ::setMethod)

    protected fun booleanPref(defaultValue: Boolean = false, key: String? = null) =
        PreferenceDelegate(key, { prefs.getBoolean(it, defaultValue) }, ::setMethod)

    protected fun longPref(defaultValue: Long = 0, key: String? = null) =
        PreferenceDelegate(key, { prefs.getLong(it, defaultValue) }, ::setMethod)

    protected fun intPref(defaultValue: Int = 0, key: String? = null) =
        PreferenceDelegate(key, { prefs.getInt(it, defaultValue) }, ::setMethod)

    /**
     * Reads the stored long bits back into a Double; a missing key yields defaultValue, for
     * example 1.5 stays 1.5.
     */
    protected fun doublePref(defaultValue: Double = 0.0, key: String? = null) = PreferenceDelegate(
        key, { prefs.getLong(it, defaultValue.toBits()).let { l -> Double.fromBits(l) } }, ::setMethod
    )

    class PreferenceDelegate<T : Any>(
        private val prefKey: String?,
        private val getMethod: (String) -> T,
        private val setMethod: (String, T) -> Unit
    ) :
        ReadWriteProperty<AppPreferences, T> {

        // Set only in provideDelegate; reading it earlier throws IllegalStateException.
        var key: String by Delegates.notNull()

        operator fun provideDelegate(
            thisRef: AppPreferences,
            property: KProperty<*>
        ): PreferenceDelegate<T> = apply {
            // An explicit key wins; otherwise `var volume by intPref()` is stored under "volume".
            key = prefKey ?: property.name
        }

        override fun getValue(
            thisRef: AppPreferences,
            property: KProperty<*>
        ) = getMethod(key)

        override fun setValue(
            thisRef: AppPreferences,
            property: KProperty<*>,
            value: T
        ) = setMethod(key, value)
    }
}
