/*
 * Routes the login flow. Login, create account, organisation code and forgot password are
 * destinations in the activity's own nav graph. Each uses slide-side transitions with single-top
 * launch, so repeating a request for the screen already on top reuses it instead of stacking a
 * copy. Onboarding and home leave the graph by starting another activity. The welcome route keeps
 * this activity alive underneath, while the intro and home routes finish it.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.launchActivity
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.main.MainActivity
import com.cyletix.lasting.v2.scenes.onboarding.OnboardingActivity
import timber.log.Timber

class LoginRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost), LoginRouter {
    override val blockScreensSet: Set<Int>
        get() = setOf()

    init {
        // The cast succeeds only if BaseRouterImpl implements OnDestinationChangedListener, since
        // this class does not declare it; otherwise construction throws ClassCastException.
        navController.addOnDestinationChangedListener(this as NavController.OnDestinationChangedListener)
    }

    override fun showLogin() {
        Timber.tag(TAG()).i("show login screen")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()
        navController.navigate(R.id.login, null, options)
    }

    override fun showCreateAccount(subscriptionCode: String?) {
        Timber.tag(TAG()).i("show create account screen")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()
        // A null subscriptionCode is still stored under the key, so the destination reads null
        // rather than a missing entry.
        navController.navigate(R.id.create_account, Bundle().apply { putString("SUBSCRIPTION_CODE_EXTRA", subscriptionCode) }, options)
    }

    override fun showOrganisationCode() {
        Timber.tag(TAG()).i("show organisation code screen")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()
        navController.navigate(R.id.organisation_code, null, options)
    }

    override fun showForgotPassword() {
        Timber.tag(TAG()).i("show forgot password screen")
        val options = getSlideSideOptions().setLaunchSingleTop(true).build()
        navController.navigate(R.id.forgot_password, null, options)
    }

    override fun showOnBoardingWelcome() {
        Timber.tag(TAG()).i("show welcome (NWM) screen")
        // No finish here: pressing back from the welcome screen returns to the login activity.
        activity.launchActivity<OnboardingActivity> { putExtra("ROUTE_WELCOME", true) }
    }

    override fun showOnboardingIntro() {
        Timber.tag(TAG()).i("show on boarding intro screen [graph]")
        activity.launchActivity<OnboardingActivity>()
        // Finishing removes the login activity, so back from onboarding does not reopen it.
        activity.finish()
    }

    override fun showHome() {
        Timber.tag(TAG()).i("show home screen [graph]")
        activity.launchActivity<MainActivity>()
        activity.finish()
    }
}
