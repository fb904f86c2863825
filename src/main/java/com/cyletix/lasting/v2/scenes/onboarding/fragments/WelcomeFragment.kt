/*
 * Opening onboarding screen whose button starts loading the foundation series in the view model
 * and immediately moves to the onboarding intro.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentWelcomeNewBinding
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import com.cyletix.lasting.v2.scenes.onboarding.vm.WelcomeViewModel

class WelcomeFragment : BaseViewModelFragment<OnboardingRouter, FragmentWelcomeNewBinding, WelcomeViewModel>(WelcomeViewModel::class) {

    override fun onInitialize() {
        super.onInitialize()
        mBinding.welcomeButton.setOnClickListener {
            // The load is started before navigating and is not awaited, so the intro opens while
            // loading continues.
            mViewModel.loadFoundationSeries()
            router.showOnboardingIntro()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_welcome_new
    }
}
