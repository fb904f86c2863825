/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, which no registry here serves):
 * only the members the app calls. There is no Crashlytics service here, so a report (with the custom keys set
 * before it) is written to the device log under the tag "Crashlytics".
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val customKeys = LinkedHashMap<String, String>()

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())

    @Synchronized
    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "non-fatal $customKeys", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
