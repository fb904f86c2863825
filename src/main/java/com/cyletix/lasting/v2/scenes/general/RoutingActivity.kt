/*
 * Reads routing flags from the launching intent and, on the first resume, sends the user to one
 * destination through a RoutingRouter that Koin builds with this activity as its parameter. A
 * routed flag is saved to and restored from the instance state, so the dispatch runs once even
 * when the activity is recreated. With no recognized flag, or with incomplete key concept extras,
 * it calls router.back().
 */
package com.cyletix.lasting.v2.scenes.general

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.RoutingRouter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RoutingActivity : BaseActivity<RoutingRouter>() {

    override val router: RoutingRouter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh launch, so routing is still pending; after recreation the
        // saved true value stops onResume from routing again.
        routed = savedInstanceState?.getBoolean("ROUTED_STATE", false) ?: false

        setContentView(R.layout.activity_routing)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ROUTED_STATE", routed)
    }

    private var routed = false

    override fun onResume() {
        super.onResume()
        // Routes once: routing resets the navigation stack, so coming back (e.g. from premium)
        // keeps the screen the user was on.
        if (routed) return
        routed = true

        // Flags are checked in this order, so only the first one set is handled.
        when {
            intent.getBooleanExtra("SHOW_SERIES_DETAIL", false) -> {

                // -1 is the missing-value default and becomes a null seriesId, so an intent
                // without SESSION_ID_EXTRA passes null rather than -1.
                val sessionId = intent.getLongExtra("SESSION_ID_EXTRA", -1L)
                router.showSeriesDetail(seriesId = sessionId.takeIf { id -> id != -1L },
                    fromRecommendation = intent.getBooleanExtra("FROM_RECOMMENDATIONS_EXTRA", false))
            }

            intent.getBooleanExtra("SHOW_KEY_CONCEPT_DETAIL", false) -> {

                val conceptId = intent.getLongExtra("KEY_CONCEPT_ID_EXTRA", -1L)
                val location = intent.getStringExtra("LOCATION_EXTRA")

                // Both extras are required: an id of -1 or a null or blank location falls back to
                // router.back() instead of opening the detail.
                if (conceptId != -1L && location.isNullOrBlank().not()) {
                    router.showKeyConceptDetail(conceptId, location!!)

                } else {
                    router.back()
                }
            }

            intent.getBooleanExtra("SHOW_PROFILE_NAMES", false) -> {

                router.showProfileNames()
            }

            intent.getBooleanExtra("SHOW_JOURNEY", false) -> {

                router.showJourney(startDestination = true)
            }

            else -> {
                router.back()
            }
        }
    }
}
