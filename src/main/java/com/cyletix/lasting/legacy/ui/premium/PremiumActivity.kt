/*
 * Hosts the premium screens and picks which one to show from a type string taken from the intent
 * or saved state, defaulting to the regular premium screen. On creation it logs that the screen
 * opened. It also records a timestamp preference when the first path segment of the deep link
 * contains introductory. The duration timer runs only between onResume and onPause, and finishing
 * as the task root opens MainActivity first.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.util.DateHelper
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.main.MainActivity

import java.util.Date

class PremiumActivity : BillingCapableActivity() {
    companion object {
        /**
         * These are the only values replaceTypeFragment acts on; any other type leaves the current
         * fragment in place.
         */
        const val PREMIUM: String = "premium"
        const val PREMIUM_BLOCKER: String = "premium_blocker"
        const val PREMIUM_ACTIVATED: String = "activated"
    }

    /** Why the premium screen was opened, sent as PremiumFragment.ANALYTICS_CONTEXT. */
    enum class Context(val id: Int) {
        LOCKED_SERIES(0),
        NEW_SERIES(1),
    }

    var type: String? = null
    /**
     * Exposed as a plain field for Java callers; -1 means no series, and PremiumActivatedFragment
     * passes it back only when it is 0 or more.
     */
    @JvmField
    var startSeries: Int = -1
    var startSingle: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val premiumLocation = intent.getStringExtra("mixpanel_location") ?: "Open app popup"

        val premiumMixpanelMap = mapOf<String, String?>("Location" to premiumLocation,
            "action" to "Premium Screen Opened",
            "Duration" to getDurationString(),
            "Variant" to variant)
        analyticsTracker.trackEvent("Premium Screen Interaction", premiumMixpanelMap.toList())

        val uri: Uri? = intent?.data
        if (uri != null) {
            // Any exception while reading the path is swallowed, so a malformed link does not stop
            // the screen from opening.
            try {
                val pathSegments = uri.pathSegments
                if (pathSegments.isNotEmpty()) {
                    val path = pathSegments[0]
                    if (path.contains("introductory")) {
                        PreferencesHelper.writePreference("PREMIUM_DISCOUNT_DEEPLINK_TIMESTAMP",
                            DateHelper.getDateTimeString(Date(), "yyyy-MM-dd'T'HH:mm:ssZ"))
                    }
                }
            } catch (ex: Exception) {
                //just ignore it
            }
        }
        // Only one of these extras is read, in this order: if type is present, startSeries and
        // startSingle stay -1 even when the intent also carries them.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type")
        } else if (getIntent().hasExtra("startSeries")) {
            startSeries= getIntent().getIntExtra("startSeries", -1)
        } else if (getIntent().hasExtra("startSingle")) {
            startSingle = getIntent().getIntExtra("startSingle", -1)
        }

        if (type == null) {
            type = PremiumActivity.PREMIUM
        }
        replaceTypeFragment(type)
        setOverridingExitAnimation(R.anim.appear, R.anim.slide_out)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PremiumActivity.type", type)
    }

    /**
     * Restoring re-runs replaceTypeFragment with the saved type, falling back to PREMIUM, and
     * clears any loader left from before recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.type = savedInstanceState.getString("PremiumActivity.type")
        this.hideLoading()
        if (this.type == null) {
            this.type = PremiumActivity.PREMIUM
        }
        replaceTypeFragment(type)
    }

    override fun onResume() {
        super.onResume()
        // startTime is taken only while duration is still 0, so a later resume keeps the earlier
        // start; the runnable is posted with no delay and removed again in onPause.
        if (duration == 0L) {
            startTime = System.currentTimeMillis()
        }
        timerHandler.postDelayed(timerRunnable, 0)
    }

    override fun onPause() {
        super.onPause()
        timerHandler.removeCallbacks(timerRunnable)
    }

    override fun finish() {
        // When this is the last activity in its task, MainActivity is started before finishing, so
        // closing the premium screen leads into the app instead of ending the task.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    fun goToPremiumActivated() {
        // Does nothing when no fragment is shown yet or the activated screen is already showing,
        // so repeated calls do not replace it again.
        if (getCurrentFragment() != null && getCurrentFragment()?.javaClass != PremiumActivatedFragment::class.java) {
            tryReplaceFragment(PremiumActivatedFragment.newInstance())
        }
    }

    fun replaceTypeFragment(type: String?) {
        when (type) {
            PremiumActivity.PREMIUM_BLOCKER -> {
                // The blocker screen sets the analytics variant to Free before it is shown.
                variant = "Free"
                tryReplaceFragment(PremiumBlockerFragment())
            }
            PremiumActivity.PREMIUM_ACTIVATED -> tryReplaceFragment(PremiumActivatedFragment.newInstance())
            // Without a current user, the premium type leaves the current fragment in place.
            PremiumActivity.PREMIUM -> if (DataController.shared().currentUser != null) {
                tryReplaceFragment(PremiumSingleFragment.newInstance())
            }
        }
    }
}
