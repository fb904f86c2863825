/*
 * Drives onboarding navigation on the navHost NavController that BaseRouterImpl provides. The
 * organisation welcome call swaps in the whole onboarding graph with organisation_welcome as its
 * start. The other screen calls navigate inside whatever graph is current, so the welcome call
 * must have loaded a graph containing those destinations first. Each navigation uses the base
 * slide options with single-top launch, and the session intro call only shows a toast.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import timber.log.Timber

class OnboardingRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost),
    OnboardingRouter {

    /**
     * Registers this router for destination changes as soon as it is built, so it also sees the
     * graph swap and every later navigate call.
     */
    init {
        // add destination change listener
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * The getter builds a new one-element set on each access.
     */
    override val blockScreensSet: Set<Int>
        get() = setOf(
            R.id.onboarding_premium_bought
        )

    override fun showOrganisationWelcome() {
        Timber.tag(TAG()).i("show organisation welcome screen")

        // The non-null cast throws if no fragment with id navHost exists or if that fragment is
        // not a NavHostFragment.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_onboarding)
        graph.setStartDestination(R.id.organisation_welcome)
        // Assigning a new graph resets navigation to its start destination, so
        // organisation_welcome becomes the first screen of the flow.
        navController.graph = graph
    }

    override fun showOnboardingIntro() {
        Timber.tag(TAG()).i("show onboarding intro screen")

        // Single-top launch reuses the intro screen when it is already on top instead of stacking
        // a second copy.
        getSlideSideOptions()
            .setLaunchSingleTop(true)
            .build()
            .apply {
                navController.navigate(R.id.onboarding_intro, null, this)
            }
    }

    override fun showOnboardingPremium30Day() {
        Timber.tag(TAG()).i("show onboarding premium 30 day screen")

        getSlideSideOptions()
            .setLaunchSingleTop(true)
            .build()
            .apply {
                navController.navigate(R.id.onboarding_premium_30_day, null, this)
            }
    }

    override fun showOnboardingPremium() {
        Timber.tag(TAG()).i("show premium screen")

        getSlideSideOptions()
            .setLaunchSingleTop(true)
            .build()
            .apply {
                navController.navigate(R.id.onboarding_premium, null, this)
            }
    }

    override fun showOnboardingPremiumBought() {
        Timber.tag(TAG()).i("show onboarding premium bought screen")

        getSlideSideOptions()
            .setLaunchSingleTop(true)
            .build()
            .apply {
                navController.navigate(R.id.onboarding_premium_bought, null, this)
            }
    }

    override fun showSessionIntro(sessionId: Long, fromOnboarding: Boolean) {
        Timber.tag(TAG()).i("show session intro screen")

        // Uses the application context, so the toast does not depend on this router's activity.
        Toast.makeText(
            ReduxLastingApplication.getContext(), "show session intro screen",
            Toast.LENGTH_LONG
        ).show()
    }
}
