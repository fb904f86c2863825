/*
 * Hosts the web onboarding pages in a pager that the user cannot swipe, so pages change only
 * through code. Back presses step back a page here, and the router is given the pager through
 * setViewPager. The adapter is set before the indicator is bound a second time, so that the
 * indicator sees the pages.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOnboardingWebBinding
import com.cyletix.lasting.extensions.views.setCurrentItem
import com.cyletix.lasting.v2.common.fragments.BaseSharedViewModelFragment
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.onboarding.adapter.OnboardingWebPageAdapter
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebViewModel

class OnboardingWebFragment : BaseSharedViewModelFragment<OnboardingWebRouter, FragmentOnboardingWebBinding, OnboardingWebViewModel>(OnboardingWebViewModel::class) {

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_onboarding_web
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.viewModel = mViewModel
        mBinding.indicator.setViewPager(mBinding.viewPager)
        mBinding.viewPager.adapter = createSwipePageAdapter()
        mBinding.indicator.setViewPager(mBinding.viewPager)
        mBinding.viewPager.isUserInputEnabled = false
        router.setViewPager(mBinding.viewPager)
    }

    private fun createSwipePageAdapter(): OnboardingWebPageAdapter {
        return OnboardingWebPageAdapter(this)
    }

    override fun onBackPressed(): Boolean {

        val currentItem = mBinding.viewPager.currentItem

        if (currentItem != 0) {
            // Steps back one page, animating over the platform's medium animation time, which is
            // read as an Int and passed as a Long.
            mBinding.viewPager.setCurrentItem(currentItem - 1, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        }
        // Back is always consumed; on the first page it does nothing
        return true
    }
}
