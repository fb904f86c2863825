/*
 * Routes from the main activity by starting other activities without finishing this one, so back
 * returns here. RoutingActivity receives a boolean extra naming the target screen, plus any id or
 * location extras. The overrides answer the base router's up, back-block and root questions with
 * fixed values whatever the graph's state is.
 */
package com.cyletix.lasting.v2.presentation.routing

import androidx.fragment.app.FragmentActivity
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.launchActivity
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity
import timber.log.Timber

class MainRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost), MainRouter {
    /**
     * Always reports that no up navigation was handled here.
     */
    override fun navigationUp() = false
    override val blockScreensSet: Set<Int>
        get() = setOf()

    /**
     * Back is never blocked, matching the empty block set above.
     */
    override fun shouldBlockBackScreen() = false

    override fun showSeriesDetail(seriesId: Long) {
        Timber.tag(TAG()).i("show series detail screen")
        activity.launchActivity<RoutingActivity> {
            putExtra("SHOW_SERIES_DETAIL", true)
            // The series id travels under the session id key, which is the key RoutingActivity
            // must read for series detail.
            putExtra("SESSION_ID_EXTRA", seriesId)
        }
    }

    override fun showPremium(fromLocation: String) {
        Timber.tag(TAG()).i("show premium screen")
        activity.launchActivity<PremiumActivity> {
            // The blocker flag and caller location tell PremiumActivity how it was opened.
            putExtra("SHOW_PREMIUM_BLOCKER", true)
            putExtra("LOCATION_EXTRA", fromLocation)
        }
    }

    override fun showJourney() {
        Timber.tag(TAG()).i("show journey screen")
        activity.launchActivity<RoutingActivity> {
            putExtra("SHOW_JOURNEY", true)
        }
    }

    override fun showKeyConceptDetail(keyConceptId: Long, fromLocation: String) {
        Timber.tag(TAG()).i("show key concept details screen")
        activity.launchActivity<RoutingActivity> {
            putExtra("SHOW_KEY_CONCEPT_DETAIL", true)
            putExtra("KEY_CONCEPT_ID_EXTRA", keyConceptId)
            putExtra("LOCATION_EXTRA", fromLocation)
        }
    }

    /**
     * Always reports the root screen, regardless of the nav graph's back stack.
     */
    override fun isInRootScreen() = true
}
