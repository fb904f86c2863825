/*
 * Implements AppRouter for an activity hosting the R.id.navHost navigation graph. It wires that
 * graph's NavController to the R.id.header toolbar and logs every destination change. Most calls
 * leave the current activity: landing starts LoginActivity and home starts MainActivity, each
 * finishing this one. Session and journey only show a toast. The series detail, session intro and
 * my account calls log and build transition options but do not navigate.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.extensions.launchActivity
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.login.LoginActivity
import com.cyletix.lasting.v2.scenes.main.MainActivity
import timber.log.Timber

class AppRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost), AppRouter,
    NavController.OnDestinationChangedListener {
    /**
     * Top-level destinations: the toolbar shows no up arrow on these two screens.
     */
    private val rootScreens = setOf(R.id.landing, R.id.home)

    override val blockScreensSet: Set<Int>
        get() = setOf()

    init {
        val appBarConfiguration = AppBarConfiguration.Builder(rootScreens).build()
        val toolbar = activity.findViewById<Toolbar>(R.id.header)

        // On the home screen the up button defers to any enabled back-press callbacks
        toolbar.setNavigationOnClickListener {
            // A null current destination (graph not yet set) falls to the else branch and just
            // calls navigateUp.
            when (navController.currentDestination?.id) {
                R.id.home -> if (activity.onBackPressedDispatcher.hasEnabledCallbacks()) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    navController.navigateUp()
                }
                else -> navController.navigateUp()
            }
        }

        // Toolbar setup and listener registration run inside runOnUiThread. This runs at once on
        // the main thread and is posted otherwise, so a change before this point may not be
        // logged.
        activity.runOnUiThread {
            NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
            // The explicit cast selects the listener interface this class implements, so
            // onDestinationChanged below receives every change.
            navController.addOnDestinationChangedListener(this as NavController.OnDestinationChangedListener)
        }
    }

    /**
     * Logs the destination class and the nav host's child back stack size. The size prints as null
     * if the host fragment is not found. The cast throws ClassCastException for any destination
     * that is not a fragment destination.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val stackDepth = activity.supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.backStackEntryCount
        Timber.tag(TAG()).i("Navigating -> ${(destination as FragmentNavigator.Destination).className} [$stackDepth]")
    }

    override fun showLanding(shouldFadeIn: Boolean, accountDeleted: Boolean, message: String?) {
        Timber.tag(TAG()).i("show landing screen")
        val options = if (shouldFadeIn) getFadeInOptions() else getSlideSideOptions()
        options.setLaunchSingleTop(true).build()

        val bundle = Bundle()
        bundle.putBoolean("ACCOUNT_DELETED_EXTRA", accountDeleted)
        if (!message.isNullOrBlank()) {
            bundle.putString("SHOW_MESSAGE", message)
        }

        // Both extras always go to LoginActivity, and the message is passed even when null or
        // blank.
        activity.launchActivity<LoginActivity> {
            putExtra("ACCOUNT_DELETED_EXTRA", accountDeleted)
            putExtra("SHOW_MESSAGE", message)
        }
        // Finishing the current activity means pressing back from the login screen cannot return
        // to it.
        activity.finish()
    }

    override fun showHome(shouldFadeIn: Boolean) {
        Timber.tag(TAG()).i("show home screen [graph]")
        // The shouldFadeIn flag has no effect here. MainActivity is started plainly, and finishing
        // leaves it as the task's visible activity.
        activity.launchActivity<MainActivity>()
        activity.finish()
    }

    override fun showSeriesDetail(shouldFadeIn: Boolean, seriesId: Long?, data: Uri?, fromRecommendation: Boolean) {
        Timber.tag(TAG()).i("show series detail screen [graph]")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()

        val bundle = Bundle()
        if (seriesId != null) {
            bundle.putLong("SESSION_ID_EXTRA", seriesId)
        } else if (data != null) {
            bundle.putString("DEEPLINK_EXTRA", data.toString())
        }
        bundle.putBoolean("FROM_RECOMMENDATIONS_EXTRA", fromRecommendation)
    }

    override fun showSessionIntro(sessionId: Long, fromOnboarding: Boolean) {
        Timber.tag(TAG()).i("show session intro screen")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()

        val bundle = Bundle()
        bundle.putLong("SESSION_ID_EXTRA", sessionId)
        bundle.putBoolean("FROM_ONBOARDING_EXTRA", fromOnboarding)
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
        Timber.tag(TAG()).i("show session screen")
        val options = if (shouldFadeIn) getFadeInOptions() else getSlideSideOptions()
        options.setLaunchSingleTop(true).build()

        // Uses the application-wide context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(ReduxLastingApplication.context, "show session screen", Toast.LENGTH_LONG).show()
    }

    override fun showMyAccount(message: String?) {
        Timber.tag(TAG()).i("show my account screen [graph]")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()

        val bundle = Bundle()
        if (!message.isNullOrBlank()) {
            bundle.putString("SHOW_MESSAGE", message)
        }
    }

    override fun showJourney() {
        Timber.tag(TAG()).i("show Journey screen")
        // Same application-context toast as showSession; no navigation takes place.
        Toast.makeText(ReduxLastingApplication.context, "show journey screen", Toast.LENGTH_LONG).show()
    }
}
