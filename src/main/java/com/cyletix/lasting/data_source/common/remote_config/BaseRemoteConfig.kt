package com.cyletix.lasting.data_source.common.remote_config

import com.cyletix.lasting.data_source.common.GsonHelper
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.shared.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * Provides access to the [FirebaseRemoteConfig] using properties that seem natural to kotlin.
 *
 * @property devMode Disables the fetch cache and the minimum fetch interval when set.
 */
abstract class BaseRemoteConfig(private val devMode: Boolean) {

    /**
     * Dev mode uses 0 so every fetch goes to the server; otherwise cached values up to one hour
     * old are reused.
     */
    private val cacheExpiration: Long = if (devMode) 0L else 3600L // 1 hour in seconds.
    /**
     * Holds each delegated property's default under its key. It is only read by toString.
     */
    private val _defaults: HashMap<String, Any?> = hashMapOf()
    /**
     * Lazy, but the init block below touches frc, so the instance is obtained while the object is
     * being constructed.
     */
    private val frcDelegate = lazy {
        FirebaseRemoteConfig.getInstance()
    }

    @PublishedApi internal val frc get() = frcDelegate.value


    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = if (devMode) 0 else TimeUnit.HOURS.toSeconds(1)
        }

        frc.setConfigSettingsAsync(configSettings)
        frc.setDefaultsAsync(R.xml.remote_config_defaults)

        // A failure is only logged, and getters keep returning the previously active or XML
        // default values.
        frc.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val updated = task.result
                        Timber.tag(TAG(frcDelegate)).d("Config params updated: $updated")

                    } else {
                        Timber.tag(TAG(frcDelegate)).d("Config params Fetch failed")
                    }
                }
    }

    /**
     * Will fetch the firebase variables from the server. You may optionally add an [onComplete] block to be executed
     * when the fetch has completed.
     */
    fun fetch(onComplete: ((task: Task<Void>) -> Unit)? = null) {
        // Only fetches. The new values are not visible to getters until an activate call.
        frc.fetch(cacheExpiration).apply {
            if (onComplete != null) {
                addOnCompleteListener { task->
                    onComplete(task)
                }
            }
        }
    }

    /**
     * Will fetch the firebase variables from the server and activate the values. You may optionally add an [onActivate] block to be executed
     * when the fetch was successful.
     */
    fun fetchAndActivate(onActivate: (() -> Unit)?) {

        // onActivate runs only when the fetch succeeded. On failure nothing is called.
        fetch { task ->
            // If the server request succeeded, we can activate and use the values.
            if (task.isSuccessful) {
                frc.activate().addOnCompleteListener {
                    onActivate?.invoke()
                }
            }
        }
    }

    /**
     * Remembers the property's default value and returns a custom value delegate to access the property.
     * The value is read from Firebase as a JSON array of T (reified, so a List<Int> holds Ints); an
     * empty list is returned if it can't be parsed.
     *
     * @param defaultValue The default array to be remembered.
     * @param key The key of the property as defined in the Firebase config. If key is null, then the name of the property is used as a key.
     */
    protected inline fun <reified T: Any> array(defaultValue: List<T>, key: String? = null): FRCDelegate<List<T>> {
        return FRCDelegate(defaultValue, key) {
            // Any parse failure is logged and yields an empty list, not defaultValue.
            try { GsonHelper.gsonBuilder.fromJson(frc.getString(it), object : TypeToken<List<T>>() {}.type) as List<T> } catch (e: Exception) {
                Timber.w(e)
                listOf<T>()
            }
        }
    }

    /**
     * @see array
     */
    protected fun string(defaultValue: String, key: String? = null) =
            FRCDelegate(defaultValue, key) {
                frc.getString(it)
            }

    /**
     * @see array
     */
    protected fun boolean(defaultValue: Boolean = false, key: String? = null) =
            FRCDelegate(defaultValue, key) {
                // For a key with no value, Firebase returns its static default (false or 0), not
                // defaultValue.
                frc.getBoolean(it)
            }

    /**
     * @see array
     */
    protected fun double(defaultValue: Double = .0, key: String? = null) =
            FRCDelegate(defaultValue, key) {
                frc.getDouble(it)
            }

    /**
     * @see array
     */
    protected fun long(defaultValue: Long = 0L, key: String? = null) =
            FRCDelegate(defaultValue, key) {
                frc.getLong(it)
            }

    /**
     * @see array
     */
    protected fun int(defaultValue: Int = 0, key: String? = null) =
            FRCDelegate(defaultValue, key) {
                // Remote Config has no int getter, so the value is read as a long.
                frc.getLong(it).toInt()
            }


    override fun toString(): String {
        // Fetched string values replace same-key defaults because the right side of + wins. For
        // example, defaults {a=1} and remote {a="2"} give {a=2}, sorted by key.
        return (_defaults + frc.getKeysByPrefix("").map { it to frc.getString(it) }.toMap()).toSortedMap().toString()
    }


    /**
     * Allows fetching a value from Firebase by delegating the property of the class.
     * The access happens on the delegated object, which implements [ReadOnlyProperty].
     *
     * The default value is remembered in the config's defaults when the delegate is provided.
     */
    protected class FRCDelegate<T>(private val defaultValue: T, private val keyFRC: String?, private val getMethod: (String) -> T): ReadOnlyProperty<BaseRemoteConfig, T> {
        /**
         * Assigned in provideDelegate. Reading it earlier throws IllegalStateException.
         */
        var key: String by Delegates.notNull()

        /**
         * Runs once per delegated property while the owning object is constructed, so every
         * default is registered before first use.
         */
        operator fun provideDelegate(thisRef: BaseRemoteConfig, property: KProperty<*>): BaseRemoteConfig.FRCDelegate<T> {
            key = keyFRC ?: property.name
            thisRef._defaults[key] = defaultValue
            return this
        }

        override fun getValue(thisRef: BaseRemoteConfig, property: KProperty<*>): T {
            // Reads Firebase on every access, so values from a later activation show up without
            // recreating the object.
            return getMethod(key)
        }

    }
}
