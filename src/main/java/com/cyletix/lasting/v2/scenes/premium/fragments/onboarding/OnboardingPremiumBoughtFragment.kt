/*
 * Handles the onboarding step shown after a premium purchase, where the footer button starts an
 * intro session. `onInitialize` binds the view model to the layout and then registers one observer
 * on the session result. The button only calls `startIntroSession`; the outcome arrives later
 * through that observer. A success with data routes to the session intro with the session's id, an
 * error goes to `handleError`, and any other status is ignored.
 */
package com.cyletix.lasting.v2.scenes.premium.fragments.onboarding

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOnboardingPremiumBoughtBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import com.cyletix.lasting.v2.scenes.premium.fragments.common.BaseGenericPremiumFragment
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel

class OnboardingPremiumBoughtFragment : BaseGenericPremiumFragment<OnboardingRouter, FragmentOnboardingPremiumBoughtBinding>() {

    override fun onInitialize()
    {
        super.onInitialize()
        mBinding.viewModel = mViewModel
        observeSessionResult()
    }

    private fun observeSessionResult()
    {
        (mViewModel as PremiumViewModel).sessionResult().observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state.status) {
                    ViewState.Status.SUCCESS -> run {
                        if (context.isAvailable()) {
                            state.data?.let {
                                router.showSessionIntro(it.id, true)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> handleError(state.error)
                    else -> {
                    }
                }
            }
        }
    }

    override fun setupFooterButton()
    {
        mBinding.nextButtonLayout.nextButton.setOnClickListener {
            // This does not navigate itself; navigation happens only when `sessionResult` emits
            // SUCCESS with non-null data.
            mViewModel.startIntroSession()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_onboarding_premium_bought
}
