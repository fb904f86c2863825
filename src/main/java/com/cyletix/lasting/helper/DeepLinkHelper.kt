/*
 * Turns a deep-link URL into a DeepLinkType, opens the screen that matches it, and logs
 * push-notification opens to analytics. getDeepLinkType classifies a url by its "/"-separated
 * segments and also starts a background fetch of the user's series into DataController.
 * handleDeepLinkNavigation takes a type and the same url, builds an Intent for the chosen screen
 * with the parsed link attached as its data, and may finish the calling Activity. Types that reach
 * no explicit branch fall back to the main or login screen, depending on whether a stored user
 * exists.
 */
package com.cyletix.lasting.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.reminders.CoachActivity
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager

object DeepLinkHelper {

    enum class DeepLinkType {
        APP,
        ACTIVITY_SESSION_COMPLETED,
        SESSION_COMPLETED,
        SESSION,
        SERIES,
        MY_DATA,
        ACCOUNT,
        NOTIFICATIONS,
        PREMIUM,
        WORKSHOPS,
        PURCHASED_WORKSHOPS,
        COACH,
        RESET_PASSWORD,
        UNKNOWN
    }

    @JvmStatic
    fun getDeepLinkType(deepLinkUrl: String): DeepLinkType {
        // Every classification also sends a user-series request. Its result goes to DataController
        // whether or not an error came back. The call does not wait for the response, so the
        // returned type never depends on it.
        UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
            override fun handleResponse(response: List<UserSeriesDataResponse>?, error: ErrorResponse?) {
                DataController.shared().handleUserSeriesListResponse(response)
            }
        })
        val url = deepLinkUrl.split("/")
        // Multi-segment paths cannot appear as a single split segment, so they are matched on the whole url
        return if (url.contains("app")) DeepLinkType.APP
        else if (url.contains("session_completed")) DeepLinkType.SESSION_COMPLETED
        else if (url.contains("session")) DeepLinkType.SESSION
        else if (url.contains("series")) DeepLinkType.SERIES
        else if (deepLinkUrl.contains("settings/account")) DeepLinkType.ACCOUNT
        else if (deepLinkUrl.contains("settings/notifications")) DeepLinkType.NOTIFICATIONS
        else if (deepLinkUrl.contains("settings/my_data")) DeepLinkType.MY_DATA
        else if (url.contains("premium")) DeepLinkType.PREMIUM
        else if (url.contains("workshops")) DeepLinkType.WORKSHOPS
        else if (url.contains("purchased_workshops")) DeepLinkType.PURCHASED_WORKSHOPS
        else if (url.contains("coach")) DeepLinkType.COACH
        else if (url.contains("reset_password")) DeepLinkType.RESET_PASSWORD
        else DeepLinkType.UNKNOWN
    }

    /**
     * Launches the respective activity for the given deep link type
     */
    @JvmStatic
    fun handleDeepLinkNavigation(
        context: Context,
        type: DeepLinkType,
        deepLinkUrl: String,
        shouldFinish: Boolean = true,
        location: String? = null
    ) {
        // The parsed link becomes the Intent data of every matched screen, and those screens read
        // their own parameters from it.
        val deepLink = Uri.parse(deepLinkUrl)
        when (type) {
            // These three types all open MainActivity, and the attached uri is the only thing that
            // tells them apart.
            DeepLinkType.APP, DeepLinkType.WORKSHOPS, DeepLinkType.PURCHASED_WORKSHOPS -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.data = deepLink
                context.startActivity(intent)
                // Finishing happens only when the caller asks for it and the context is an
                // Activity. Any other Context simply starts the new screen.
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.ACTIVITY_SESSION_COMPLETED -> {
                val intent = Intent(context, PlainActivity::class.java)
                // The "type" extra selects which content the legacy PlainActivity shows. The
                // session-completed branch below uses "session_feedback" instead.
                intent.putExtra("type", "activity_feedback")
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.SESSION_COMPLETED -> {
                val intent = Intent(context, PlainActivity::class.java)
                intent.putExtra("type", "session_feedback")
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.SESSION -> {
                val intent = Intent(context, SessionActivity::class.java)
                // The location may be null when the caller leaves out the default argument. The
                // extra is put on the Intent either way.
                intent.putExtra("LOCATION_EXTRA", location)
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.SERIES -> {
                val intent = Intent(context, SeriesActivity::class.java)
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.ACCOUNT -> {
                // This is com.cyletix.lasting.common.PlainActivity, not the imported legacy
                // PlainActivity used for the feedback types.
                val intent = Intent(context, com.cyletix.lasting.common.PlainActivity::class.java)
                // The same common PlainActivity serves the account, my-data and reset-password
                // types, and each one is told apart by its "type" extra.
                intent.putExtra("type", "my_account")
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.MY_DATA -> {
                val intent = Intent(context, com.cyletix.lasting.common.PlainActivity::class.java)
                intent.putExtra("type", "my_data")
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.PREMIUM -> {
                val intent = Intent(context, PremiumActivity::class.java)
                intent.putExtra("type", "premium")
                intent.data = deepLink
                context.startActivity(intent)
                // Unlike the other branches, this one finishes any calling Activity, whatever
                // shouldFinish says.
                if (context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.COACH -> {
                // A signed-in user past the free coach sessions gets the premium screen instead
                val allowed = DataController.shared().getCurrentUser()?.isAllowedToViewCoachSession() ?: true
                // When no current user is loaded, the elvis operator yields true, so the link
                // opens CoachActivity instead of PremiumActivity.
                val intent = Intent(context, if (allowed) CoachActivity::class.java else PremiumActivity::class.java)
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            DeepLinkType.RESET_PASSWORD -> {
                // The reset screen reads the token from the link's first path segment
                val intent = Intent(context, com.cyletix.lasting.common.PlainActivity::class.java)
                intent.putExtra("type", "reset_password")
                intent.data = deepLink
                context.startActivity(intent)
                if (shouldFinish && context is Activity) {
                    context.finish()
                }
            }
            else -> {
                // Checks if user is logged in
                if (DataController.shared().loadUser() != null) {
                    // When a stored user exists, an unmatched link opens MainActivity. The link
                    // itself is not forwarded, because data is set to null, and the
                    // splash-animation override flag is set.
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                    intent.data = null
                    context.startActivity(intent)
                    // This fallback finishes any calling Activity regardless of shouldFinish.
                    if (context is Activity) {
                        context.finish()
                    }
                } else {
                    // When no stored user exists, the same fallback opens LoginActivity instead,
                    // with the same flag and no link data.
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                    intent.data = null
                    context.startActivity(intent)
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new AnalyticsManager on the application context. It then sends the
     * notification map as a list of key/value pairs under a fixed event name.
     */
    @JvmStatic
    fun trackDeepLinkEvent(
        jsonNotificationMap: Map<String, String>
    ) {
        val analyticsManager = AnalyticsManager(ReduxLastingApplication.context)
        analyticsManager.trackEvent(
            "Push Notification Opened",
            jsonNotificationMap.toList()
        )
    }

    /**
     * Flattens the properties into one array that alternates keys and values, with the app state
     * pair first when it is non-null. Entries with blank values are dropped. For example, appState
     * "background" and the map {a: "1", b: " "} give ["App State", "background", "a", "1"].
     */
    private fun getDeepLinkProps(
        appState: String?,
        jsonNotificationMap: Map<String, String>
    ): Array<String> {
        val propsList = mutableListOf<String>()
        if (appState != null) {
            propsList.add("App State")
            propsList.add(appState)
        }
        for ((key, value) in jsonNotificationMap) {
            // Skipping blank values keeps the array at an even length, so every key still sits
            // directly before its own value.
            if (value.isNullOrBlank()) continue
            propsList.add(key)
            propsList.add(value ?: "")
        }
        return propsList.toTypedArray()
    }
}
