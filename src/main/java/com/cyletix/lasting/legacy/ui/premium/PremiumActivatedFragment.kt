/*
 * Shows the confirmation that premium is now active, and when the next button is tapped it hands
 * control back according to the hosting activity. Under PremiumActivity it returns a result
 * carrying the premium flag and any pending series, then closes. Under LoginActivity it continues
 * into the session flow. Under any BillingCapableActivity it first logs a close event, using the
 * location read from the intent.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentPremiumActivatedBinding
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.series.SeriesDetailFragment

class PremiumActivatedFragment : BaseFragment() {
    companion object {
        fun newInstance(): PremiumActivatedFragment {
            val fragment = PremiumActivatedFragment()
            return fragment
        }
    }

    /**
     * Filled from the mixpanel_location intent extra in onCreateView; stays empty when the extra
     * is absent.
     */
    var location: String= ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPremiumActivatedBinding>(inflater, R.layout.fragment_premium_activated, container, false)
        if(this.getActivity() != null ) {
            if (this.activity?.intent?.getStringExtra("mixpanel_location") != null) {
                this.location = this.activity?.intent?.getStringExtra("mixpanel_location") ?: ""
            }
        }

        binding.nextButtonInclude.nextButton.setOnClickListener {
            // PremiumActivity extends BillingCapableActivity, so under PremiumActivity this close
            // event is always logged before the branch below runs.
            if (getActivity() is BillingCapableActivity) {
                val activity = getActivity() as BillingCapableActivity
                val mixpanelMap = mapOf<String, String?>("Location" to location,
                    "action" to "Close",
                    "Duration" to activity.getDurationString(),
                    "Variant" to activity.variant)
                analyticsTracker.trackEvent("Premium Screen Interaction", mixpanelMap.toList())
            }
            if (getActivity() is PremiumActivity) {
                val activity = getActivity() as PremiumActivity
                val intent = Intent()
                intent.putExtra("premium", "true")
                // startSeries defaults to -1, so the extra is added only when a series index of 0
                // or more was passed into PremiumActivity.
                if (activity.startSeries >= 0) {
                    intent.putExtra("startSeries", activity.startSeries)
                }
                activity.setResult(SeriesDetailFragment.SERIES_DETAIL_RESULT, intent)
                activity.finish()
                activity.overridePendingTransition(R.anim.appear, R.anim.slide_out)
            } else if (getActivity() is LoginActivity) {
                val mixpanelMap = mapOf("Position" to "4")
                analyticsTracker.trackEvent("Premium Screen Interaction", mixpanelMap.toList())
                val activity = getActivity() as LoginActivity
                activity.goToSessionOrLoadSessionIfNeeded()
            }
        }

        binding.text.text = getString(R.string.premium_message)
        return binding.root
    }

}
