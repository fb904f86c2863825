package com.cyletix.lasting.utils

import android.util.Log
import com.cyletix.lasting.common.AppConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends warnings and errors logged through Timber to Crashlytics: the tag, priority and message as custom keys,
 * the throwable (or the message as an exception) as a non-fatal report.
 */
class CrashlyticsTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey(AppConstants.Keys.CRASHLYTICS_KEY_PRIORITY, priority)
        crashlytics.setCustomKey(AppConstants.Keys.CRASHLYTICS_KEY_TAG, tag ?: "")
        crashlytics.setCustomKey(AppConstants.Keys.CRASHLYTICS_KEY_MESSAGE, message)
        crashlytics.recordException(t ?: Exception(message))
    }
}
