package com.cyletix.lasting.v2.utils.analytics

import android.content.Context
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.v2.extensions.TAG
import timber.log.Timber

/**
 * The app's analytics. No analytics service is named anywhere in the app, so events are written to the log,
 * each with the id of the identified user (kept in the app's preferences, so every instance knows it).
 */
class AnalyticsManager(context: Context) : AnalyticsTracking {

    private val prefs = context.applicationContext.getSharedPreferences("lasting", Context.MODE_PRIVATE)

    override fun trackEvent(eventName: String, properties: List<Pair<String, Any?>>) {
        Timber.tag(TAG()).i("event [$eventName] user [${prefs.getString(USER_KEY, null)}] ${properties.joinToString { "${it.first}=${it.second}" }}")
    }

    override fun identify(user: User) {
        prefs.edit().putString(USER_KEY, user.id?.toString()).apply()
    }

    override fun reset() {
        prefs.edit().remove(USER_KEY).apply()
    }

    override fun terminate() {
        Timber.tag(TAG()).i("analytics ended")
    }

    companion object {
        private const val USER_KEY = "analytics_user_id"
    }
}
