package com.cyletix.lasting.data_source.prefs

import android.content.Context
import android.content.SharedPreferences
import com.cyletix.lasting.data_source.common.GsonHelper
import com.google.gson.reflect.TypeToken
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferencesHelper(context: Context, prefsFile: String = "lasting") {
    /**
     * The file is opened on first access only.
     */
    @PublishedApi @get:JvmName("sharedPrefs") internal val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE)
    }

    protected fun getPrefs(): SharedPreferences = prefs

    /**
     * Opens an editor on the shared preferences, runs the given operation on it and applies
     * the changes.
     */
    private inline fun SharedPreferences.edit(
        operation: SharedPreferences.Editor.() -> Unit
    ) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    // Getting and setting shared prefs
    protected fun SharedPreferences.set(key: String, value: Any?) {
        // A null value reaches the else branch and throws, so use removePref to clear a key.
        when (value) {
            is String -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            is Double -> edit { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    internal fun setMethod(key: String, value: Any?) = prefs.set(key, value)


    /**
     * Deletes all preferences that have been saved to this implementation of [PreferencesHelper]
     * in the client's shared preferences file.
     */
    fun removeAllPrefs() {
        // This clears the whole prefsFile, including keys written by other helpers that share the
        // same file name.
        prefs.edit().clear().apply()
    }

    /**
     * Removes the provided key from the shared preferences.
     */
    fun removePref(key: String) {
        prefs.edit { remove(key) }
    }

    inline fun <reified T> writeObjectPreference(item: T, key: String) {
        prefs.edit().putString(key, GsonHelper.gsonBuilder.toJson(item)).apply()
    }

    /**
     * Saves the given object as JSON under the provided key.
     */
    inline fun <reified T> writeObject(key: String, obj: T) {
        prefs.edit().putString(key, GsonHelper.gsonBuilder.toJson(obj)).apply()
    }

    /**
     * Reads the JSON saved under the key as an object of the given class; throws if nothing
     * was saved under that key.
     */
    inline fun <reified T> getObject(key: String, clazz: Class<T>): T {
        val storedJson = prefs.getString(key, null)
            ?: throw IllegalArgumentException("No object with key: $key was saved")

        return GsonHelper.gsonBuilder.fromJson(storedJson, clazz)
    }

    protected fun stringPref(defaultValue: String = "", key: String? = null) =
        PreferenceDelegate(key, {
            prefs.getString(
                it,
                defaultValue
            ) ?: ""
        }, this::setMethod)

    protected fun floatPref(defaultValue: Float = 0f, key: String? = null) =
        PreferenceDelegate(key, { prefs.getFloat(it, defaultValue) }, this::setMethod)

    protected fun booleanPref(defaultValue: Boolean = false, key: String? = null) =
        PreferenceDelegate(key, { prefs.getBoolean(it, defaultValue) }, this::setMethod)

    protected fun longPref(defaultValue: Long = 0L, key: String? = null) =
        PreferenceDelegate(key, { prefs.getLong(it, defaultValue) }, this::setMethod)

    protected fun intPref(defaultValue: Int = 0, key: String? = null) =
        PreferenceDelegate(key, { prefs.getInt(it, defaultValue) }, this::setMethod)

    /**
     * Doubles are stored as their raw 64-bit pattern through putLong and read back with getLong,
     * so a key written by doublePref must not be read through longPref or floatPref. The default
     * is converted the same way, so a missing key yields defaultValue unchanged.
     */
    protected fun doublePref(defaultValue: Double = 0.0, key: String? = null) =
        PreferenceDelegate(
            key,
            { java.lang.Double.longBitsToDouble(prefs.getLong(it, java.lang.Double.doubleToLongBits(defaultValue))) },
            this::setMethod
        )

    companion object {
        // The TypeToken keeps generic arguments such as List<Foo>, which a plain Class<T> loses.
        inline fun <reified T> fromJson(json: String): T =
            GsonHelper.gsonBuilder.fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Property delegate that reads and writes a single preference; the preference key defaults
     * to the property name.
     */
    protected class PreferenceDelegate<T : Any>(
        private val prefKey: String?,
        private val getMethod: (String) -> T,
        private val setMethod: (String, T) -> Unit
    ) : ReadWriteProperty<PreferencesHelper, T> {

        /**
         * Reading the key before provideDelegate has run throws IllegalStateException.
         */
        var key: String by Delegates.notNull()

        operator fun provideDelegate(
            thisRef: PreferencesHelper,
            property: KProperty<*>
        ): PreferenceDelegate<T> {
            // The key is fixed once, when the property is delegated. Without an explicit key,
            // renaming the property changes the stored key, and earlier values are no longer read.
            key = prefKey ?: property.name
            return this
        }

        override fun getValue(thisRef: PreferencesHelper, property: KProperty<*>): T =
            getMethod(key)

        override fun setValue(thisRef: PreferencesHelper, property: KProperty<*>, value: T) {
            setMethod(key, value)
        }
    }
}
