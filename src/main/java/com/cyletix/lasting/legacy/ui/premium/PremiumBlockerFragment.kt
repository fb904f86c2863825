/*
 * Shows a paywall offering a single monthly subscription. It reports taps to analytics and hands
 * purchases to the host activity when that host is a BillingCapableActivity. Price-dependent text
 * is only filled in when a BillingInitializedEvent arrives over EventBus. Both the terms and the
 * body text take the host's monthly cost at that point.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentPremiumBlockerBinding
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.events.BillingInitializedEvent
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumBlockerFragment : BaseFragment() {
    lateinit var binding: FragmentPremiumBlockerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_blocker, container, false)

        (activity as? BillingCapableActivity)?.let { billingActivity ->
            binding.startTrialButton.setOnClickListener {
                analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("product_id" to "com.connect.plus.subscription.monthly.11.99", "Location" to "Premium Blocker", "action" to "Initiate Payment", "Duration" to billingActivity.getDurationString(), "Label" to "Monthly (7-day trial)", "Variant" to billingActivity.variant).toList())
                billingActivity.purchaseSingleMonthlySubscription()
            }
        }

        // Closing finishes the whole host activity; the exit event is only sent when the host can
        // supply its duration string and variant.
        binding.closeButton.setOnClickListener {
            if (activity == null) return@setOnClickListener

            (activity as? BillingCapableActivity)?.let {
                analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("product_id" to "com.connect.plus.subscription.monthly.11.99", "Location" to "Premium Blocker", "action" to "Exit Screen", "Duration" to it.getDurationString(), "Label" to "Monthly (7-day trial)", "Variant" to it.variant).toList())
            }
            activity?.finish()
        }

        // Registration happens here and is undone in onDestroy, so events are received from view
        // creation until the fragment is destroyed.
        EventBus.getDefault().register(this)

        return binding.root
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserResponse?) {
        if (response != null || activity == null) return
        activity?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingInitialized(event: BillingInitializedEvent) {
        (activity as BillingCapableActivity?)?.let {
            val termsText = getString(R.string.premium_monthly_terms, it.getSingleMonthlySubscriptionCost())
            binding.terms.apply {
                // The privacy label inside the formatted terms becomes a tappable span that opens
                // its URL with ACTION_VIEW; that spannable is then passed back in below so the
                // terms label gets its own link on the same text.
                val spannable = createTappableText(termsText, R.color.grey, getString(R.string.privacy_policy_label)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))))
                }
                text = createTappableText(spannable, R.color.grey, getString(R.string.terms_label)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_url))))
                }
                // A highlight color of 0 hides the tint on tapped links, and LinkMovementMethod is
                // what lets the clickable spans receive taps.
                highlightColor = 0
                movementMethod = LinkMovementMethod.getInstance()
            }
            // This text and the terms are only set in this handler, so both depend on billing
            // having initialized while the fragment is registered.
            binding.text.text = getString(R.string.premium_blocker_text, it.getSingleMonthlySubscriptionCost())
        }
    }
}
