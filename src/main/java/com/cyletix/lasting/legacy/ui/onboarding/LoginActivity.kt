/*
 * Login and onboarding screen. On a fresh launch it picks a start fragment from the current user's
 * login and premium state, and may show an auto-logout or account-deleted alert from the intent
 * extras. It then sends the user either to the foundation series' first session or to
 * MainActivity. goToSessionOrLoadSessionIfNeeded reads cached DataController state first and
 * fetches only what is missing, with each callback chaining into the next step: user series, then
 * foundation series, then session. startTime, duration, timerHandler and timerRunnable are
 * inherited from BillingCapableActivity.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.content.Intent
import android.os.Bundle

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.premium.PremiumSingleFragment
import com.cyletix.lasting.legacy.ui.session.SessionIntroPlainActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.login.LandingPageFragment
import com.cyletix.lasting.main.MainActivity

import org.greenrobot.eventbus.EventBus

class LoginActivity : BillingCapableActivity() {

    /**
     * Stops a second auto-logout alert from stacking on the first; only the alert's callback
     * clears it.
     */
    var isLoggedOutDialogShowing: Boolean = false

    /**
     * When true, onBackPressed does nothing. It is written in onSaveInstanceState and read back in
     * onCreate, so it survives recreation.
     */
    @JvmField
    var disableBackButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh launch sets up the fragment and alerts. On recreation only the back-button
        // flag is read back.
        if (savedInstanceState == null) {
            if (intent.hasExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA")) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            val accountDeleted = intent.getBooleanExtra("ACCOUNT_DELETED_EXTRA", false)
            val autoLoggedOut = intent.getBooleanExtra("AUTO_LOGGED_OUT_EXTRA", false)

            // There are three start screens: a premium user gets the thank-you fragment with the
            // timer started from now, a non-premium user gets the premium offer, and no user gets
            // the landing page.
            if (DataController.shared().currentUser != null) {
                if (DataController.shared().currentUser?.premium == true) {
                    //Post "Thank you for buying premium"
                    startTime = System.currentTimeMillis()
                    timerHandler.postDelayed(timerRunnable, 0)
                    tryReplaceFragment(LoginPremiumBoughtFragment.newInstance())

                } else {
                    tryReplaceFragment(PremiumSingleFragment.newInstance())
                }
            } else {
                //Normal login
                tryReplaceFragment(LandingPageFragment.newInstance())
            }

            // Auto-logout takes priority, so if both extras are true only the logout alert
            // appears.
            if (autoLoggedOut) {
                if (!isLoggedOutDialogShowing) {
                    isLoggedOutDialogShowing = true
                    val dialog = AlertPopup.createAlert(this, null, getString(R.string.auto_logged_out_message)) {
                        isLoggedOutDialogShowing = false
                    }
                    dialog?.show()
                }
            } else if (accountDeleted) {
                AlertPopup.showCustomAccountDeletedDialog(this)
            }
        } else {
            disableBackButton = savedInstanceState.getBoolean("disableBackButton")
        }
    }

    override fun onBackPressed() {
        if (!disableBackButton) {
            super.onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()

        // A positive inherited duration means the timer was already running before onPause, so it
        // is resumed. Otherwise startTime is reset to now.
        if (duration > 0) {
            timerHandler.postDelayed(timerRunnable, 0)
        } else {
            startTime = System.currentTimeMillis()
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the timer runnable while the screen is paused; onResume posts it again.
        timerHandler.removeCallbacks(timerRunnable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("disableBackButton", disableBackButton)
    }

    /**
     * With user series cached, a cached foundation series goes straight to its first session and a
     * missing one is fetched. No foundation user series leads to MainActivity. An empty list
     * triggers a user-series fetch first.
     */
    fun goToSessionOrLoadSessionIfNeeded() {
        if (DataController.shared().userSeriesList.isNotEmpty()) {
            val foundationUserSeries = DataController.shared().foundationUserSeries
            if (foundationUserSeries != null) {
                val foundationSeries = DataController.shared().foundationSeries
                if (foundationSeries != null)
                    // first() throws NoSuchElementException if sessionIds is empty.
                    getSessionInfo(foundationSeries.sessionIds.first())
                else {
                    showLoading(false)
                    getFoundationSeries(foundationUserSeries.seriesID)
                }
            } else {
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.data = null
                // A negative request code means no result comes back, so this acts like
                // startActivity. finish then removes the login screen from the back stack.
                startActivityForResult(mainIntent, -1, null)
                finish()
            }

        } else {
            getUserSeries()
        }
    }

    fun getUserSeries() {
        // The loading indicator stays up across the chained requests. It is hidden on an error, on
        // the MainActivity fallback with no series, or when the session request returns.
        showLoading(false)
        UserSeriesHandler.getUserSeries(object :
            WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
            override fun handleResponse(
                response: List<UserSeriesDataResponse>?,
                error: ErrorResponse?
            ) {
                // The response, null or not, goes to DataController before the list is read back,
                // so the foundation values below reflect this response.
                DataController.shared().handleUserSeriesListResponse(response)
                val userSeriesList = DataController.shared().userSeriesList
                if(response != null && userSeriesList.isNotEmpty()) {
                    val foundationUserSeries = DataController.shared().foundationUserSeries
                    if (foundationUserSeries != null) {
                        val foundationSeries = DataController.shared().foundationSeries
                        if (foundationSeries != null) {
                            getSessionInfo(foundationSeries.sessionIds.first())
                        } else {
                            getFoundationSeries(foundationUserSeries.seriesID)
                        }
                    } else {
                        val mainIntent = Intent(this@LoginActivity, MainActivity::class.java)
                        mainIntent.data = null
                        startActivityForResult(mainIntent, -1, null)
                        finish()
                    }
                } else {
                    // An error is shown and the user stays here. A null response with no error, or
                    // an empty list, counts as having no series and goes to MainActivity.
                    if(error != null) {
                        hideLoading()
                        ErrorResponse.handleCommonErrors(this@LoginActivity, error)
                    }
                    else {
                        hideLoading()
                        val mainIntent = Intent(this@LoginActivity, MainActivity::class.java)
                        mainIntent.data = null
                        startActivityForResult(mainIntent, -1, null)
                        finish()
                    }
                }
            }
        })
    }

    private fun getFoundationSeries(seriesID: Int) {
        SeriesHandler.getSeriesById(seriesID, true, object :
            WebserviceResponseHandlerAzure<SeriesDataResponse> {
            // The response and error arguments are ignored. The foundation series is read from
            // DataController, and if it is still null, including after a failed request, the user
            // goes to MainActivity.
            override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                val foundationSeries = DataController.shared().foundationSeries
                if (foundationSeries != null) {
                    getSessionInfo(foundationSeries.sessionIds.first())
                } else {
                    val mainIntent = Intent(this@LoginActivity, MainActivity::class.java)
                    mainIntent.data = null
                    startActivityForResult(mainIntent, -1, null)
                    finish()
                }
            }

        })
    }

    private fun getSessionInfo(sessionId: Int) {
        showLoading(false)
        SessionsHandler.getSession(sessionId, object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                // Hidden before branching, so the indicator clears on both success and error.
                hideLoading()
                if (response != null) {
                    // The response is cast to SessionResponse and its session asserted non-null;
                    // any other type or a null session throws.
                    goToSession((response as SessionResponse).session!!)
                } else {
                    ErrorResponse.handleCommonErrors(this@LoginActivity, error)
                }
            }

        })
    }

    fun goToSession(session: Session) {
        val sessionIntent = Intent(this, SessionIntroPlainActivity::class.java)
        sessionIntent.putExtra("onboarding_extra", true)
        startActivity(sessionIntent)
        // The session is posted as a sticky event so the intro activity can still receive it after
        // it starts and subscribes.
        EventBus.getDefault().postSticky(session)
        finish()
        // Called after finish so the slide animation replaces the default transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }
}
