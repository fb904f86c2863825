/*
 * Hosts the web onboarding flow: a router is resolved through Koin with this activity as its
 * parameter, and a PremiumViewModel follows the activity's lifecycle once the layout is set.
 */
package com.cyletix.lasting.v2.scenes.onboarding

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OnboardingWebActivity : BaseActivity<OnboardingWebRouter>() {

    override val router by inject<OnboardingWebRouter>(parameters = { parametersOf(this) })
    val premiumViewModel by viewModel<PremiumViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_onboarding)
        // Adding the view model as an observer in onCreate lets it receive this activity's
        // lifecycle events from creation on.
        lifecycle.addObserver(premiumViewModel)
    }
}
