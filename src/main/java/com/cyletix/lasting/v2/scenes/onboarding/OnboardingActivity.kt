package com.cyletix.lasting.v2.scenes.onboarding

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OnboardingActivity : BaseActivity<OnboardingRouter>() {

    override val router by inject<OnboardingRouter>(parameters = { parametersOf(this) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        routedWelcome = savedInstanceState?.getBoolean("ROUTED_WELCOME", false) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ROUTED_WELCOME", routedWelcome)
    }

    private var routedWelcome = false

    override fun onResume() {
        super.onResume()
        // The welcome route is taken once; it resets the graph, so it is not repeated on a later resume.
        if (!routedWelcome && intent.getBooleanExtra("ROUTE_WELCOME", false)) {
            routedWelcome = true
            router.showOrganisationWelcome()
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}
}
