/*
 * Hosts the premium screens: on its first resume the activity reads boolean flags from its
 * launching intent and asks the router to show the bought, trial or blocker screen for the given
 * location, or to go back. A saved "ROUTED" flag keeps recreation and later resumes from routing
 * again.
 */
package com.cyletix.lasting.v2.scenes.premium

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.PremiumRouter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class PremiumActivity : BaseActivity<PremiumRouter>() {

    /**
     * Resolved on first use rather than at construction, so Koin builds the router with this
     * activity as its parameter.
     */
    private val premiumRouter: PremiumRouter by lazy {
        getKoin().get<PremiumRouter> { parametersOf(this) }
    }

    override val router: PremiumRouter
        get() = premiumRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        // Restores the flag after recreation, so a rotated activity does not push a second screen
        // over the one already shown; a fresh start gives false.
        routed = savedInstanceState?.getBoolean("ROUTED", false) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ROUTED", routed)
    }

    private var routed = false

    override fun onResume() {
        super.onResume()
        // Routes once, so a later resume (e.g. back from the Play purchase sheet) keeps the screen shown.
        if (routed) return
        routed = true

        // Flags are checked in order: bought, then trial, then blocker. A missing LOCATION_EXTRA
        // leaves via back.
        if(intent.getBooleanExtra("SHOW_PREMIUM_BOUGHT", false)){
            val location = intent.getStringExtra("LOCATION_EXTRA")

            if (location != null) {
                router.showPremiumBought(true, location)
            } else {
                router.back()
            }
        }
        else if(intent.getBooleanExtra("SHOW_PREMIUM_TRIAL", false)) {
            val location = intent.getStringExtra("LOCATION_EXTRA")

            if (location != null) {
                router.showPremium30DayTrial(location)
            } else {
                router.back()
            }
        } else if(intent.getBooleanExtra("SHOW_PREMIUM_BLOCKER", false)){
            val location = intent.getStringExtra("LOCATION_EXTRA")

            if (location != null) {
                router.showPremiumBlocker(location)
            } else {
                router.back()
            }
        }
    }
}
