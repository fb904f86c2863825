/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): only
 * the members the app calls. Values come from the defaults XML the app sets; there is no remote service here, so a
 * fetch completes with nothing new and activation changes nothing.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the <entry><key/><value/></entry> pairs of an XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var event = parser.eventType
        synchronized(this) {
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim()
                        else if (tag == "value" && key != null) defaults[key!!] = parser.text.trim()
                    XmlPullParser.END_TAG -> tag = null
                }
                event = parser.next()
            }
        }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Completes with false: no fetched values differ from the active ones. */
    fun fetchAndActivate(): Task<Boolean> = fetch(settings.minimumFetchIntervalInSeconds).continueWith { false }

    /** Completes with false: nothing fetched waits to be activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    private fun value(key: String): String? = synchronized(this) { defaults[key] }

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in setOf("true", "1", "yes", "y", "on")

    fun getDouble(key: String): Double = value(key)?.toDoubleOrNull() ?: 0.0

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    fun getKeysByPrefix(prefix: String): Set<String> = synchronized(this) {
        defaults.keys.filter { it.startsWith(prefix) }.toSet()
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** Bound to the running application, as the real one is through its FirebaseApp. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        ).also { instance = it }
    }
}
