/*
 * Decides which screen to open when the app starts and hands off to it. With no stored user that
 * is LoginActivity; otherwise it is MainActivity, SeriesActivity, SessionActivity or a screen
 * chosen by DeepLinkHelper. onResume reads the stored user and schedules one routing pass 1000 ms
 * later on a main-looper handler; onPause cancels that pass. The pass reads the launch intent in a
 * fixed order: URI data, then a JSON "data" string extra, then extras holding "deepLinkUrl", else
 * MainActivity. VIEW intents with data are also routed at once from onCreate and onNewIntent.
 */
package com.cyletix.lasting.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelActivity
import com.cyletix.lasting.data.notifications.NotificationResponse
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.databinding.ActivitySplashBinding
import com.cyletix.lasting.extensions.convertToMap
import com.cyletix.lasting.extensions.convertJsonToMap
import com.cyletix.lasting.firebase.LastingFirebaseMessagingService
import com.cyletix.lasting.helper.DeepLinkHelper
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.main.MainActivity
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

/**
 * Implements SplashViewModel.ReactionListener, so its onUserLoaded is the single entry point of
 * the delayed routing pass.
 */
@Deprecated(message = "Older implementation, should be replaced with new Activity once changes have been converted")
class SplashActivity :
    BaseViewModelActivity<ActivitySplashBinding, SplashViewModel>(),
    SplashViewModel.ReactionListener {
    override fun getLayoutResourceId(): Int? = R.layout.activity_splash

    /**
     * The view model receives this activity, which is its ReactionListener.
     */
    override fun onCreateViewModel(): SplashViewModel = SplashViewModel(this)

    /**
     * Shared by onUserLoaded and onPause; it holds at most the one pending routing pass, because
     * each new pass clears it first.
     */
    private val routingHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the enter and exit animations for the transition into this splash screen.
        overridePendingTransition(R.anim.appear, R.anim.fade_in)
        //handle intent
        handleIntent(intent)
    }

    /**
     * The delayed pass in onUserLoaded reads getIntent(), which is not replaced here, so only this
     * direct call sees the new intent's data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored user on every resume, so coming back to the splash schedules a fresh
        // routing pass.
        onUserLoaded(DataController.shared().loadUser())
    }

    override fun onPause() {
        // Cancelled before super so that a pass scheduled in onResume cannot start another
        // activity after the splash has left the foreground.
        routingHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onInitialize() {
        super.onInitialize()
        // A count of 0 clears the launcher icon badge.
        ShortcutBadger.applyCount(this, 0)
        if ("release" == "release") {
            mBinding.version.text = "v1.0.3"
        } else {
            mBinding.version.text = "v1.0.3.bld04"
        }
    }

    /**
     * Only ACTION_VIEW intents with a URI are routed immediately; launcher starts and notification
     * taps wait for the delayed pass in onUserLoaded.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data

        if (Intent.ACTION_VIEW == action && data != null) {
            handleIntentDataNotificationFlow(data)
        }
    }

    /**
     * Example: scheme getconnect, host series and path /session/12 opens SessionActivity; path /7
     * opens SeriesActivity; host profile goes to DeepLinkHelper with the full URI string. A link
     * whose scheme is https goes to the path branch below.
     */
    private fun handleIntentDataNotificationFlow(data: Uri) {
        val scheme = data.scheme
        val host = data.host
        val path = data.path
        if (scheme != null && scheme == "getconnect") {
            // Open your app to the correct Activity
            if (host != null && host == "series") {
                mViewModel.loadUserData()
                // contains matches anywhere in the path, so any path that includes "session" opens
                // SessionActivity.
                if (path != null && path.contains("session")) {
                    val launchIntent = Intent(this, SessionActivity::class.java)
                    launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                    launchIntent.data = data
                    // A negative request code returns no result, so this works like startActivity;
                    // the URI is forwarded and the splash finishes.
                    startActivityForResult(launchIntent, -1, null)
                    this.finish()
                } else {
                    val launchIntent = Intent(this, SeriesActivity::class.java)
                    launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                    launchIntent.data = data
                    startActivityForResult(launchIntent, -1, null)
                    this.finish()
                }
            } else {
                // Other hosts are resolved from the whole link, as app links are below
                mViewModel.loadUserData()
                // Unlike the getconnect series links, the whole URI string, with scheme and host,
                // is given to DeepLinkHelper.
                val dtype = DeepLinkHelper.getDeepLinkType(data.toString())
                DeepLinkHelper.handleDeepLinkNavigation(this, dtype, data.toString())
            }
        } else if ((path != null && (scheme != null && scheme == "https")) || (path != null && path.contains(
                "applink"
            ))
        ) {
            // Reached for an https link with any path, or for a non-getconnect link whose path
            // contains "applink"; getconnect links never get here, because the first branch takes
            // them.
            mViewModel.loadUserData()
            // Resolve which screen the link points to from its path
            val dtype = DeepLinkHelper.getDeepLinkType(path)
            DeepLinkHelper.handleDeepLinkNavigation(
                this,
                dtype,
                path,
                true,
                "App Link"
            )
        }
    }

    /**
     * Parses the same JSON string twice: once into a map that is used only for event tracking, and
     * once into a NotificationResponse that is used for routing. Any exception thrown while
     * parsing or routing is caught and logged, and nothing further is done.
     */
    private fun handleNotificationDataFlow(jsonNotificationString: String?) {
        try {
            val notificationData = jsonNotificationString?.convertJsonToMap()
            val notificationObj = GsonHelper.gsonBuilder.fromJson(
                jsonNotificationString,
                NotificationResponse::class.java
            )
            // track the tapped event
            if (notificationData != null && notificationData.isNotEmpty()) {
                DeepLinkHelper.trackDeepLinkEvent(notificationData)
            }

            //quick navigation through deep links if internal
            handleNotificationDeepLink(notificationObj)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Decision order: a non-blank URL with a known type goes to DeepLinkHelper; otherwise a stored
     * user leads to MainActivity and no user leads to LoginActivity. Example: a null deepLinkUrl
     * and a stored user open MainActivity.
     */
    private fun handleNotificationDeepLink(notificationObj: NotificationResponse) {
        // Try to navigation deep links if data is sent
        if (!notificationObj.deepLinkUrl.isNullOrBlank()) {
            mViewModel.loadUserData()
            // Calls loadUserData on the view model before any routing, so it runs whichever branch
            // is taken below.
            val dType = DeepLinkHelper.getDeepLinkType(notificationObj.deepLinkUrl)
            // An UNKNOWN link type falls back to MainActivity or LoginActivity, by the stored user.
            if (dType != DeepLinkHelper.DeepLinkType.UNKNOWN && !notificationObj.deepLinkUrl.isBlank()) {
                DeepLinkHelper.handleDeepLinkNavigation(
                    this,
                    dType,
                    notificationObj.deepLinkUrl
                )
            } else if (DataController.shared().loadUser() != null) {
                mViewModel.loadUserData()
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                launchIntent.data = null
                startActivityForResult(launchIntent, -1, null)
                this.finish()
            } else {
                val launchIntent = Intent(this, LoginActivity::class.java)
                launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                launchIntent.data = null
                startActivityForResult(launchIntent, -1, null)
                this.finish()
            }
        } else if (DataController.shared().loadUser() != null) {
            mViewModel.loadUserData()
            val launchIntent = Intent(this, MainActivity::class.java)
            launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
            launchIntent.data = null
            startActivityForResult(launchIntent, -1, null)
            this.finish()
        } else {
            val launchIntent = Intent(this, LoginActivity::class.java)
            launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
            launchIntent.data = null
            startActivityForResult(launchIntent, -1, null)
            this.finish()
        }
    }


    /**
     * Handles notification taps whose payload arrives as intent extras rather than as one JSON
     * string.
     */
    private fun handleIntentExtraNotificationFlow(extras: Bundle) {
        val sequenceId: String? = extras.getString("CIO-Delivery-ID")
        val deliveryToken: String? = extras.getString("CIO-Delivery-Token")
        // Now can call CustomerIO Metrics for analytics
        if (sequenceId != null && deliveryToken != null) {
            LastingFirebaseMessagingService.sendOpenEventToCustomerIO(
                sequenceId, deliveryToken
            )
        }
        // The entire extras bundle is tracked, including the delivery keys read above.
        val notificationData = extras.convertToMap()
        // track the tapped event
        if (notificationData.isNotEmpty()) {
            DeepLinkHelper.trackDeepLinkEvent(notificationData)
        }

        // The caller has already checked that this key exists, but its value may still be null,
        // and a null value sends routing to the fallback based on the stored user.
        val deepLinkUrl = extras.getString("deepLinkUrl")

        //quick navigation through deep links if internal
        handleNotificationDeepLink(
            NotificationResponse(
                extras.getString("title"),
                extras.getString("body"),
                deepLinkUrl,
                extras.getString("notification_type"),
                extras.getString("message_variant")
            )
        )
    }


    ///////////// region ReactionListener /////////////

    override fun onUserLoaded(user: User?) {
        // When this is called from onResume it is already on the UI thread, and runOnUiThread then
        // runs the block immediately.
        this@SplashActivity.runOnUiThread {
            // routingHandler is bound to the main looper, so the routing below runs on the main
            // thread 1000 ms later. Any pass still pending is replaced by this one.
            routingHandler.removeCallbacksAndMessages(null)
            routingHandler.postDelayed({
                // Extras are read from getIntent() when the pass fires, not when it was scheduled;
                // the user value, however, is the one captured at scheduling time.
                val notificationData = intent.getStringExtra("data")
                if (user != null) {
                    val customeDataValue = intent.data
                    if (customeDataValue != null) {
                        // For a VIEW intent that onCreate already routed, the same data flow runs
                        // again here if the splash is still around after the delay.
                        handleIntentDataNotificationFlow(customeDataValue)
                    } else if (notificationData != null && notificationData.isNotEmpty()) {
                        handleNotificationDataFlow(notificationData)
                    } else if (intent.extras != null) {
                        intent.extras?.let { extras ->
                            // intent flow usually come from notifications
                            if (extras.containsKey("deepLinkUrl")) {
                                // Only the presence of the key decides this branch; notification
                                // extras without it fall through to MainActivity.
                                handleIntentExtraNotificationFlow(extras)
                            } else {
                                mViewModel.loadUserData()
                                val launchIntent = Intent(this, MainActivity::class.java)
                                launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                                launchIntent.data = null
                                startActivityForResult(launchIntent, -1, null)
                                this.finish()
                            }
                        }
                    } else {
                        // Fallback to foreground notification flow if in app
                        if (intent.getStringExtra("TYPE_EXTRA") != null) {
                            mViewModel.loadUserData()
                            val launchIntent = Intent(this, MainActivity::class.java)
                            launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                            launchIntent.data = null
                            startActivityForResult(launchIntent, -1, null)
                            this.finish()
                        } else {
                            mViewModel.loadUserData()
                            val launchIntent = Intent(this, MainActivity::class.java)
                            launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                            launchIntent.data = null
                            startActivityForResult(launchIntent, -1, null)
                            this.finish()
                        }
                    }
                } else {
                    // With no stored user, any URI or notification extras are dropped, and
                    // LoginActivity is started with its data cleared.
                    val launchIntent = Intent(this, LoginActivity::class.java)
                    launchIntent.putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)
                    launchIntent.data = null
                    startActivityForResult(launchIntent, -1, null)
                    this.finish()
                }
            }, 1000)
        }
    }

///////////// endregion ReactionListener /////////////


}
