/*
 * Shows the paywall for users without premium. It binds the shared view model, registers itself as
 * the view model's reaction listener, and runs setupPremiumTerms once SKU details load
 * successfully. The start-trial button launches the purchase flow for the annual trial SKU. The
 * close button finishes the activity with an animation, and a loaded premium user closes the
 * screen through the router.
 */
package com.cyletix.lasting.v2.scenes.premium.fragments

import android.graphics.Color
import android.text.method.LinkMovementMethod
import com.android.billingclient.api.SkuDetails
import com.cyletix.lasting.R
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.databinding.FragmentPremiumBlockerNewBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.PremiumRouter
import com.cyletix.lasting.v2.scenes.premium.fragments.common.BaseGenericPremiumFragment
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel

class PremiumBlockerFragment :
    BaseGenericPremiumFragment<PremiumRouter, FragmentPremiumBlockerNewBinding>(), PremiumViewModel.ReactionListener {

    override fun onInitialize() {
        super.onInitialize()
        this.mBinding.viewModel = mViewModel
        mViewModel.mReactionListener = this
        // Null states and non-success statuses are ignored; only SUCCESS triggers
        // onSkuDetailsLoaded.
        mViewModel.skuDetailsResult().observe(viewLifecycleOwner) { if (it?.status == ViewState.Status.SUCCESS) onSkuDetailsLoaded() }
        setupCloseButton()
    }

    private fun setupCloseButton(){

        this.mBinding.closeButton.setOnClickListener {
            mViewModel.trackSegmentEvent("Exit Screen")
            activity?.let {
                // The transition is overridden right after finish, so the exit uses the slide-out
                // animation instead of the default.
                it.finish()
                it.overridePendingTransition(R.anim.appear, R.anim.slide_out)
            }
        }
    }

    private fun setupPremiumTerms(){
        val view = this.mBinding.terms

        val monthlySKU = mViewModel.getSkuDetails("com.lasting.lasting.subscription.monthly")
        monthlySKU?.price

        val quarterlySKU = mViewModel.getSkuDetails("com.lasting.lasting.subscription.annual.trial")
        quarterlySKU?.price

        view.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod makes link spans in the terms text clickable; the transparent
        // highlight color hides the tap highlight on them.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onUserLoaded(user: User) {
        if(user.isPremium){
            // A premium user has nothing to buy, so the blocker closes as soon as the user result
            // reports premium.
            router.close()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_premium_blocker_new

    override fun setupFooterButton() {

        this.mBinding.startTrialButton.setOnClickListener {
            mViewModel.trackSegmentEvent("Initiate Payment")
            // If details for the trial SKU are not loaded yet, getSkuDetails returns null and the
            // tap only records the event.
            mViewModel.getSkuDetails("com.lasting.lasting.subscription.annual.trial")?.let { skuDetail ->
                requireActivity().let { activity ->
                    mViewModel.startPurchaseFlow(activity, skuDetail)
                }
            }
        }
    }

    override fun onYearlySubscription(sku: SkuDetails?) {
        //N/A
    }

    override fun onMonthlySubscription(sku: SkuDetails?) {
        //N/A
    }

    override fun onYearly30DayTrialSubscription(sku: SkuDetails?) {
        //N/A
    }

    override fun showError(message: String) {
        if( context.isAvailable()) {
            AlertPopup.showAlert(context, getString(R.string.error), message)
        }
    }

    override fun onSkuDetailsLoaded() {
        if( context.isAvailable()) {
            setupPremiumTerms()
        }
    }
}
