/*
 * Shows a single monthly subscription offer inside whichever activity hosts it, and reacts when
 * the user or billing state changes. onCreateView restores or derives the login flag and analytics
 * location, then wires the close and start-trial buttons. While the fragment is started it is
 * registered on the EventBus: BillingInitializedEvent rebuilds the price and terms text, and a
 * non-null UserResponse triggers refreshActivity, which moves on only if the current user is
 * premium. onResume requests the profile and refreshes the billing text each time the screen comes
 * back.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import com.cyletix.lasting.databinding.FragmentPremiumSingleBinding
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.events.BillingInitializedEvent
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginPremiumBoughtFragment
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.main.MainActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumSingleFragment : BaseFragment() {

    /**
     * True when the fragment runs inside the login flow; the close button then calls
     * checkLoginFlow instead of closing a PremiumActivity.
     */
    private var isPartOfLogin: Boolean = false
    private var attemptingPairing = false
    lateinit var mBinding: FragmentPremiumSingleBinding

    /**
     * Analytics value sent as "Location"; it starts as "" so the blank check in onCreateView also
     * covers fragments made by the no-argument newInstance.
     */
    private var location: String? = ""

    companion object {
        fun newInstance() : PremiumSingleFragment {
            return PremiumSingleFragment()
        }
        /**
         * Both values are read back from arguments in onCreateView only when there is no saved
         * state.
         */
        fun newInstance(fromLogin: Boolean, fromLocation: String) : PremiumSingleFragment {
            val premiumSingleFragment = PremiumSingleFragment()
            val args = Bundle()
            args.putBoolean("isPartOfLogin", fromLogin)
            args.putString("location", fromLocation)
            premiumSingleFragment.arguments = args
            return premiumSingleFragment
        }
    }

    /**
     * Saved state wins over arguments on re-creation, so the location resolved the first time is
     * kept instead of being derived again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isPartOfLogin", isPartOfLogin)
        outState.putBoolean("attemptingPairing", attemptingPairing)
        outState.putString("location", location)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_single, container, false)

        if(savedInstanceState != null) {
            isPartOfLogin = savedInstanceState.getBoolean("isPartOfLogin", false)
            attemptingPairing = savedInstanceState.getBoolean("attemptingPairing", false)
            // A null saved location stays null here; the fallbacks below only run on a fresh
            // create.
            location = savedInstanceState.getString("location")
        } else {
            arguments?.let {
                isPartOfLogin = it.getBoolean("isPartOfLogin", false)
                location = it.getString("location")
            }
            // Fallback order for a blank location: the host intent's "mixpanel_location" extra
            // first, then the BillingCapableActivity's screenLocation. For example, newInstance()
            // with no arguments leaves "" and takes the intent extra if it has one.
            if(location.isNullOrBlank() && activity != null) {
                val loc = requireActivity().intent.getStringExtra("mixpanel_location")
                if(loc != null) {
                    location = loc
                } else {
                    if (activity is BillingCapableActivity) {
                        location = (activity as BillingCapableActivity).screenLocation
                    }
                }
            }
        }

        // Set before the click listener reads it back, so the non-null assertion below always
        // holds.
        mBinding.isPartOfLogin = isPartOfLogin

        mBinding.closeButton.setOnClickListener {
            if(activity != null) {
                if (mBinding.isPartOfLogin!!) {
                    checkLoginFlow()
                } else {
                    // Outside login, only a PremiumActivity host is handled; in any other host
                    // this tap records nothing and closes nothing.
                    if (activity is PremiumActivity) {
                        val premiumActivity = activity as PremiumActivity
                        analyticsTracker.trackEvent("Premium Screen Interaction", mapOf(
                            "Location" to location, "action" to "Exit Screen",
                            "Duration" to premiumActivity.getDurationString()
                        ).toList())
                        if (activity is BaseActivity) {
                            val baseActivity = activity as BaseActivity
                            // With no main screen behind it, MainActivity is started first so
                            // finishing this screen does not leave the task empty; as the task's
                            // root, PremiumActivity.finish starts it. A negative request code
                            // means no result is delivered.
                            if (baseActivity.mainActivity == null && !baseActivity.isTaskRoot) {
                                val mainActivityIntent =
                                    Intent(baseActivity, MainActivity::class.java)
                                mainActivityIntent.data = null

                                baseActivity.startActivityForResult(mainActivityIntent, -1, null)
                            }
                        }
                        // The custom transition has to be set right after finish so it replaces
                        // the default exit animation.
                        premiumActivity.finish()
                        premiumActivity.overridePendingTransition(R.anim.appear, R.anim.slide_out)
                    }
                }
            }
        }

        // Starts the purchase first, then logs the payment attempt with a fixed product id and
        // label; a host that is not a BillingCapableActivity ignores the tap.
        mBinding.startTrialButton.setOnClickListener {
            if (activity is BillingCapableActivity) {
                val billingActivity = activity as BillingCapableActivity
                billingActivity.purchaseSingleMonthlySubscription()
                trackInitiatePaymentEvent(
                    "com.connect.subscription.monthly.29.99",
                    "1 Month (7-day trial)"
                )
            }
        }
        return mBinding.root
    }

    /**
     * Subscriber methods receive events only between onStart and onStop, and each register call is
     * paired with the unregister in onStop, because EventBus rejects registering the same
     * subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The profile is requested on every resume; a UserResponse posted on the bus while the
        // fragment is started then reaches onSuccessResponse.
        UserHandler.getProfile(null)
        updateBillingInfo()
    }

    /**
     * Billing may finish setting up after onResume, so the price and terms text are rebuilt again
     * when this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingInitialized(@Suppress("UNUSED_PARAMETER") event: BillingInitializedEvent?) {
        updateBillingInfo()
    }

    /**
     * Unlike the close event, this one also sends the variant, product id and label taken from the
     * billing host.
     */
    private fun trackInitiatePaymentEvent(
        productId: String,
        label: String
    ) {
        if (activity is BillingCapableActivity) {
            val billingActivity = activity as BillingCapableActivity
            analyticsTracker.trackEvent(
                "Premium Screen Interaction", mapOf(
                    "product_id" to productId,
                    "Location" to location,
                    "action" to "Initiate Payment",
                    "Duration" to billingActivity.getDurationString(),
                    "Variant" to billingActivity.variant,
                    "Label" to label
                ).toList()
            )
        }
    }

    /**
     * Nothing happens unless there is both a hosting LoginActivity and a current user; the session
     * step runs before the two analytics events.
     */
    private fun checkLoginFlow() {
        val user = DataController.shared().currentUser
        val loginActivity = activity as LoginActivity?
        if (loginActivity != null && user != null) {
            loginActivity.goToSessionOrLoadSessionIfNeeded()
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf("Position" to "4").toList())
            analyticsTracker.trackEvent(
                "Premium Screen Interaction", mapOf(
                    "Location" to location, "action" to "Exit Screen",
                    "Duration" to loginActivity.getDurationString(),
                    "Variant" to loginActivity.variant
                ).toList()
            )
        }
    }

    private fun updateBillingInfo() {
        // With no attached activity the method returns before touching the binding.
        val billingActivity = activity as BillingCapableActivity? ?: return
        val singleSubscriptionCost = billingActivity.getSingleMonthlySubscriptionCost()
        val stringToShow = getString(R.string.premium_terms_1, singleSubscriptionCost)
        val termsTextView = mBinding.subscriptionTerms

        // The privacy-policy label becomes tappable first, and the terms label is then marked on
        // that result, so both links end up in the one string shown.
        val spannableString = stringToShow.createTappableText(R.color.grey, getString(R.string.privacy_policy_label)) {
            termsTextView.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(termsTextView.context.getString(R.string.privacy_policy_url)))
            )
        }
        val termsTaggedText = spannableString.createTappableText(R.color.grey, getString(R.string.terms_label)) {
            termsTextView.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(termsTextView.context.getString(R.string.terms_url)))
            )
        }

        termsTextView.setText(termsTaggedText)
        // A transparent highlight stops a colored box from flashing over a link when it is tapped.
        termsTextView.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        mBinding.priceText.text = getString(R.string.premium_monthly_p_desc_label, singleSubscriptionCost)
    }

    /**
     * Does nothing for non-premium users. For premium users it branches on the host: a
     * MainActivity refreshes its views, a PremiumActivity logs "Auto-Upgrade" only for free
     * subscriptions and then switches to the "activated" fragment, and any other host is cast to
     * BaseActivity and shown LoginPremiumBoughtFragment.
     */
    private fun refreshActivity() {
        val user = DataController.shared().currentUser
        if (user != null && user.premium) {
            val hostingActivity = requireActivity()
            when (hostingActivity) {
                is MainActivity -> {
                    baseActivity?.mainActivity?.refreshViews()
                }
                is PremiumActivity -> {
                    if (user.hasFreeSubscription) {
                        analyticsTracker.trackEvent(
                            "Premium Screen Interaction", mapOf(
                                "Location" to location, "action" to "Auto-Upgrade",
                                "Duration" to hostingActivity.getDurationString(),
                                "Variant" to hostingActivity.variant
                            ).toList()
                        )
                    }

                    hostingActivity.replaceTypeFragment("activated")
                }
                else -> {
                    (hostingActivity as BaseActivity).addFragment(LoginPremiumBoughtFragment())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(userResponse: UserResponse?) {
        if (userResponse != null) {
            refreshActivity()
        }
    }
}
