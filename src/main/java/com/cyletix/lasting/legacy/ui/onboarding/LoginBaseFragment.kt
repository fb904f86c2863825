/*
 * Routes a user to the next screen after authentication succeeds on a login or sign-up fragment.
 * The fragment listens on the default EventBus from onCreate to onDestroy, so an AuthResponse
 * posted there reaches onSuccessResponse on the main thread. That method stores the user, fires
 * background requests, then loads the user's series and chooses the welcome, onboarding, web
 * onboarding or home screen. Subclasses supply shouldShowWelcomeScreen and may set isLogin, and
 * both steer that choice. onResume separately sends a logged-in user who has completed a session
 * straight to MainActivity.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.welcome.WelcomeFragment
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.CoachHandler
import com.cyletix.lasting.legacy.webservice.handlers.DeviceInfoHandler
import com.cyletix.lasting.legacy.webservice.handlers.ReminderHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.scenes.onboarding.OnboardingWebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

abstract class LoginBaseFragment: BaseFragment() {

    lateinit var passwordEditText: EditText
    lateinit var emailEditText: EditText

    protected lateinit var loginType: String
    protected var sendEmailUpdates = false
    /**
     * When true, a user with completed sessions goes home, except in the single-session Stripe
     * case. When false, they go through welcome or onboarding again.
     */
    protected var isLogin = true

    /**
     * Chooses between WelcomeFragment and the onboarding path wherever onSuccessResponse picks a
     * first-time flow.
     */
    abstract fun shouldShowWelcomeScreen(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before any AuthResponse is posted, or the event is missed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed fragment and lets the bus drop its
        // reference.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSuccessResponse(response: AuthResponse) {
        DataController.shared().setCurrentUser(response.user)

        // The user is read back from DataController rather than taken from response.user, so the
        // id check applies to what was actually stored.
        val currentUser = DataController.shared().currentUser

        if (currentUser?.id != null) {
            analyticsTracker.identify(currentUser)
            //No UI, Just Ignore Response
            DeviceInfoHandler.requestUpdateDeviceInfo(null)
            CoachHandler.getCoachingSessionCompletedCount(null)

            ReminderHandler.getReminders(object :
                WebserviceResponseHandlerAzure<List<RemindersResponse>> {
                override fun handleResponse(
                    response: List<RemindersResponse>?,
                    error: ErrorResponse?
                ) {
                    // The error is ignored, and the response is passed on even when it is null.
                    ReminderController.shared().handleReminderResponse(response)
                }
            })

            // Only billing-capable host activities refresh purchases.
            if (activity is BillingCapableActivity) {
                (activity as? BillingCapableActivity)?.queryPurchases()
            }

            analyticsTracker.trackEvent("Login")

            UserSeriesHandler.getUserSeries(object :
                WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
                override fun handleResponse(
                    response: List<UserSeriesDataResponse>?,
                    error: ErrorResponse?
                ) {
                    // The list must be stored first so that foundationUserSeries reflects this
                    // response.
                    DataController.shared().handleUserSeriesListResponse(response)

                    val foundationUserSeries = DataController.shared().foundationUserSeries
                    val completedSessionWithDates = foundationUserSeries?.completedSessionWithDates

                    // No foundation series, or one with no entries, is treated as a brand-new
                    // user.
                    if (foundationUserSeries == null || completedSessionWithDates == null
                        || completedSessionWithDates.isEmpty()
                    ) {
                        if (shouldShowWelcomeScreen()) {
                            startWelcomeFlow()
                        } else {
                            startOnboardingFlow()
                        }
                    } else {
                        // Sessions with a completion date count as completed
                        val numSessionsCompletes =
                            completedSessionWithDates.count { it.value != null }

                        // For example, three entries with one non-null date count as 1. With an
                        // active Stripe subscription, that user goes to web onboarding. With two
                        // dated entries, the isLogin check decides instead.
                        if (numSessionsCompletes == 1
                            && currentUser.hasActiveStripeSubscriptions()
                        ) {
                            startWebOnboardingFlow()
                        } else {
                            if (isLogin) {
                                startHomeScreen()
                            } else {
                                if (shouldShowWelcomeScreen()) {
                                    startWelcomeFlow()
                                } else {
                                    startOnboardingFlow()
                                }
                            }
                        }
                    }
                }
            })
        } else {
            // Without an attached context, the failure is neither shown nor logged.
            if (context != null) {
                // Loading is hidden before the alert so the screen is not left waiting on a
                // spinner.
                hideLoading()
                AlertPopup.showAlert(
                    context,
                    null,
                    context?.getString(R.string.error_try_again)
                )
                if (response.user != null) {
                    val message = """
                    Login auth fail: User object is null
                    ${response.user}
                    """.trimIndent()
                    Timber.e(message)
                } else {
                    Timber.e("Login auth fail: User object is null\nresponse.user == null")
                }
            }
        }
    }

    /**
     * Marks the billing host's screenLocation as "Onboarding", then stacks WelcomeFragment on the
     * current activity.
     */
    internal fun startWelcomeFlow() {
        if (activity is BillingCapableActivity) {
            (activity as? BillingCapableActivity)?.screenLocation = "Onboarding"
        }
        hideLoading()
        baseActivity?.addFragment(WelcomeFragment())
    }

    internal fun startOnboardingFlow() {
        if (activity != null) {
            if (activity is BillingCapableActivity) {
                (activity as? BillingCapableActivity)?.screenLocation = "Onboarding"
            }
            hideLoading()
            val currentUser = DataController.shared().currentUser
            // If no user is stored, nothing follows except hiding the loading indicator.
            if (currentUser != null) {
                // Users who have already completed a session skip the intro and go home.
                if (currentUser.userHasCompletedASession) {
                    startHomeScreen()
                } else {
                    (activity as BaseActivity?)?.addFragment(LoginIntroFragment())
                }
            }
        }
    }

    internal fun startWebOnboardingFlow() {
        // Proceeds only when isAvailable accepts the context. Finishing the activity keeps back
        // navigation from returning to login.
        if (isAvailable(context)) {
            activity?.apply {
                Intent(this, OnboardingWebActivity::class.java).also {
                    startActivity(it)
                    finish()
                }
            }
        }
    }

    internal fun startHomeScreen() {
        if (isAvailable(context)) {
            context?.let { ctx ->
                Intent(ctx, MainActivity::class.java).also {
                    startActivity(it)
                    // The current activity is finished after MainActivity starts, so it leaves the
                    // back stack.
                    activity?.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isAdded keeps a detached fragment from starting activities.
        if (DataController.shared().isLoggedIn() && isAdded) {

            val currentUser = DataController.shared().currentUser
            val userHasCompletedASession = currentUser?.userHasCompletedASession ?: false

            // Logged-in users with no completed session stay on this screen.
            if (userHasCompletedASession) {
                context?.let { ctx ->
                    Intent(ctx, MainActivity::class.java).apply {
                        startActivity(this)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
