/*
 * Shows the welcome screen of the onboarding web flow, whose only action is the Next button.
 * Pressing Next logs an onboarding interaction for the welcome screen and then asks the router to
 * advance.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOnboardingWebWelcomeBinding
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel
import kotlin.jvm.JvmStatic

class OnboardingWebWelcomeFragment :
    BaseViewModelFragment<OnboardingWebRouter, FragmentOnboardingWebWelcomeBinding, OnboardingWebWelcomeViewModel>(
        OnboardingWebWelcomeViewModel::class
    ) {

    override fun getLayoutResourceId(): Int = R.layout.fragment_onboarding_web_welcome

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingWebWelcomeFragment {
            return OnboardingWebWelcomeFragment()
        }
    }

    /**
     * The view model is bound first. Tracking runs before router.next(), so the event is sent
     * ahead of navigation.
     */
    override fun onInitialize() {
        mBinding.viewModel = mViewModel
        mBinding.nextButtonLayout.nextButton.setOnClickListener {
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf(
                "action" to "Tap Next",
                "Location" to "Onboarding web flow",
                "screenName" to "Welcome Screen"
            ).toList())
            router.next()
        }
    }
}
