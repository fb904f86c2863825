/*
 * Routes out of the splash screen by starting a separate activity with a plain Intent for each
 * target. The splash activity then finishes so it does not stay on the back stack. Series and
 * session arguments travel as intent extras and as the intent's data URI. The constructor
 * registers the router as a destination listener on the nav controller it inherits.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.login.LoginActivity
import com.cyletix.lasting.v2.scenes.main.MainActivity

import timber.log.Timber

/**
 * Uses the same R.id.navHost container as the other routers, though every method here leaves
 * through an activity.
 */
class SplashRouterImpl(activity: FragmentActivity) :
    BaseRouterImpl(activity, R.id.navHost), SplashRouter {

    init {
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * Rebuilt as an empty set on each read, so no destination is blocked.
     */
    override val blockScreensSet: Set<Int> get() = setOf()

    override fun showLogin() {
        Timber.tag(this.TAG()).i("show login screen")
        val current: Activity = activity
        val c = LoginActivity::class.java
        val intent = Intent(current, c)
        intent.data = null
        current.startActivityForResult(intent, -1, null)
        // Finishing right after the launch removes the splash, so Back from login leaves the app
        // instead of returning here.
        current.finish()
    }

    override fun showHome() {
        Timber.tag(this.TAG()).i("show home screen [graph]")
        val current: Activity = activity
        val c = MainActivity::class.java
        val intent = Intent(current, c)
        intent.data = null
        current.startActivityForResult(intent, -1, null)
        // Same pattern as login: home replaces the splash on the back stack.
        current.finish()
    }

    override fun showSession(
        sessionId: Long?,
        action: String?,
        pagePosition: Int?,
        isEditing: Boolean,
        fromLocation: String,
        fromOnboarding: Boolean,
        fromSeriesScreen: Boolean,
        shouldFadeIn: Boolean,
        data: Uri?
    ) {
        Timber.tag(this.TAG()).i("show session screen")
        val options = when {
            shouldFadeIn -> getFadeInOptions()
            else -> getSlideSideOptions()
        }.setLaunchSingleTop(true).build()

        // The splash graph holds no session screen, so the link goes to SessionActivity, as on the
        // launcher's splash.
        val intent = Intent(activity, SessionActivity::class.java)
        intent.putExtra("LOCATION_EXTRA", fromLocation)
        // The link URI rides as intent data, so SessionActivity can read the session from it when
        // no sticky session was posted.
        intent.data = data
        activity.startActivityForResult(intent, -1, null)
        // The splash closes once the session screen is launched.
        activity.finish()
    }

    override fun showSeriesDetail(
        shouldFadeIn: Boolean,
        seriesId: Long?,
        data: Uri?,
        fromRecommendation: Boolean
    ) {
        Timber.tag(this.TAG()).i("show series detail screen [graph]")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()

        val bundle = Bundle().apply {
            // As in the routing router, a non-null series id takes precedence and the link string
            // is stored only when the id is null.
            when {
                // Check if a series ID was passed
                seriesId != null -> {
                    putLong("SESSION_ID_EXTRA", seriesId)
                }

                // Check if a deep link data (URI) was passed
                data != null -> {
                    putString("DEEPLINK_EXTRA", data.toString())
                }
            }

            // Add the "fromRecommendations" flag to the bundle
            putBoolean("FROM_RECOMMENDATIONS_EXTRA", fromRecommendation)
        }
        // The splash graph holds no series screen, so the series opens in SeriesActivity, as on
        // the launcher's splash.
        val intent = Intent(activity, SeriesActivity::class.java)
        intent.putExtras(bundle)
        // The URI is also set as intent data, so with seriesId null the link reaches
        // SeriesActivity both as DEEPLINK_EXTRA text and as the data URI.
        intent.data = data
        activity.startActivityForResult(intent, -1, null)
        // Closing the splash makes the series screen the bottom of this task's stack.
        activity.finish()
    }
}
