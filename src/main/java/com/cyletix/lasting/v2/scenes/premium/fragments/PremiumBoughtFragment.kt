/*
 * Confirms a completed purchase. Closing it records an exit event and sets a result intent on the
 * activity carrying PREMIUM_EXTRA and, if given, the START_SERIES_EXTRA argument. It then closes
 * through the router.
 */
package com.cyletix.lasting.v2.scenes.premium.fragments

import android.content.Intent
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentPremiumBoughtBinding
import com.cyletix.lasting.v2.presentation.routing.PremiumRouter
import com.cyletix.lasting.v2.scenes.premium.fragments.common.BaseGenericPremiumFragment

class PremiumBoughtFragment :
    BaseGenericPremiumFragment<PremiumRouter, FragmentPremiumBoughtBinding>() {

    /**
     * -1 means no series argument was passed; only values of zero or more are copied into the
     * result.
     */
    private var startSeries: Int = -1

    override fun onInitialize() {
        super.onInitialize()
        arguments?.let {
            this.startSeries = it.getInt("START_SERIES_EXTRA", -1)
        }

        this.mBinding.viewModel = this.mViewModel

        setupCloseButton()
    }

    private fun setupCloseButton(){
        this.mBinding.closeButton.setOnClickListener {
            mViewModel.trackSegmentEvent("Exit Screen")

            val result = Intent()
            result.putExtra("PREMIUM_EXTRA", "true")
            if (this.startSeries >= 0) {
                result.putExtra("START_SERIES_EXTRA", this.startSeries)
            }

            activity?.let {
                // The result is set before closing, so the caller receives it along with code 123.
                it.setResult(123, result)
                router.close()
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_premium_bought

    override fun setupFooterButton() {

    }
}
