/*
 * Shows the subscription picker with monthly and yearly options, used both inside the login flow
 * and from a standalone premium screen. Its flags and analytics location come from saved state,
 * else fragment arguments, else the host's intent or screen location, and onSaveInstanceState
 * keeps them across recreation. Prices come from the host BillingCapableActivity and are reapplied
 * on resume and on each BillingInitializedEvent while started. When a user or profile response
 * arrives and the current user is premium, refreshActivity moves on to a screen chosen by the host
 * activity type.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentPremiumBinding
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.events.BillingInitializedEvent
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginPremiumBoughtFragment
import com.cyletix.lasting.legacy.webservice.data.user.UserProfileResponse
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumFragment : BaseFragment() {

    /**
     * Set from the "isPartOfLogin" argument or saved state; it is copied into the binding and
     * decides what the close button does.
     */
    private var isPartOfLogin = false
    private var attemptingPairing = false
    private var location: String? = ""
    lateinit var mBinding: FragmentPremiumBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read back in onCreateView; attemptingPairing is only
        // carried through saved state and never read from arguments.
        outState.putBoolean("isPartOfLogin", isPartOfLogin)
        outState.putBoolean("attemptingPairing", attemptingPairing)
        outState.putString("location", location)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false)
        
        // Saved state takes priority over arguments, so a restored fragment keeps the values it
        // had, including a null location.
        if (savedInstanceState != null) {
            isPartOfLogin = savedInstanceState.getBoolean("isPartOfLogin", false)
            attemptingPairing = savedInstanceState.getBoolean("attemptingPairing", false)
            location = savedInstanceState.getString("location")
        } else {
            arguments?.let { args ->
                isPartOfLogin = args.getBoolean("isPartOfLogin", false)
                location = args.getString("location")
            }

            // Fallback when no location was given: the intent extra read below comes first, then
            // the host's screenLocation if it is a BillingCapableActivity. For example, a blank
            // location argument and an intent without that extra, under a BillingCapableActivity,
            // yield its screenLocation.
            if (location.isNullOrBlank() && activity != null) {
                val stringExtra = requireActivity().intent.getStringExtra("mixpanel_location")
                if (stringExtra != null) {
                    location = stringExtra
                } else if (activity is BillingCapableActivity) {
                    location = (activity as BillingCapableActivity).screenLocation
                }
            }
        }
        mBinding.isPartOfLogin = isPartOfLogin

        mBinding.closeButton.setOnClickListener {
            // Inside login the close button continues the login flow instead of closing; outside
            // it only a PremiumActivity host is handled, and any other host ignores the tap.
            if (mBinding.isPartOfLogin == true) {
                checkLoginFlow()
            } else if (activity is PremiumActivity) {
                val activity = activity as PremiumActivity
                analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("Location" to location, "action" to "Exit Screen", "Duration" to activity.getDurationString(), "Variant" to activity.variant).toList())
                // When the host holds no main activity reference, MainActivity is started before
                // finishing so closing lands on the main screen.
                if (activity is BaseActivity && activity.mainActivity == null) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
                activity.finish()
                activity.overridePendingTransition(R.anim.appear, R.anim.slide_out)
            }
        }

        // Yearly starts selected, and the two listeners below keep exactly one option selected at
        // a time.
        mBinding.monthlyButton.isSelected = false
        mBinding.yearlyButton.isSelected = true

        mBinding.monthlyButton.setOnClickListener {
            mBinding.monthlyButton.isSelected = true
            mBinding.yearlyButton.isSelected = false
        }

        mBinding.yearlyButton.setOnClickListener {
            mBinding.monthlyButton.isSelected = false
            mBinding.yearlyButton.isSelected = true
        }

        mBinding.startTrialButtonButtonLayout.nextButton.setOnClickListener {
            (activity as? BillingCapableActivity)?.let {
                // Monthly is bought only when the monthly button reports itself selected; every
                // other state, including the default, buys yearly. The analytics event follows the
                // purchase call.
                if (mBinding.monthlyButton.isButtonSelected) {
                    it.purchaseSingleMonthlySubscription()
                    trackInitiatePaymentEvent("com.connect.plus.subscription.monthly.11.99", "1 Month (7-day trial)")
                } else {
                    it.purchaseYearlySubscription()
                    trackInitiatePaymentEvent("com.connect.plus.subscription.yearly.79.99", "12 Month (7-day trial)")
                }
            }
        }

        calculateScreenSizing()

        return mBinding.root
    }

    private fun trackInitiatePaymentEvent(identifer: String, buttonType: String) {
        (activity as? BillingCapableActivity)?.let {
            analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("product_id" to identifer, "Location" to location, "action" to "Initiate Payment", "Duration" to it.getDurationString(), "Variant" to it.variant, "Label" to buttonType).toList())
        }
    }

    // Shrinks the banner so that at least 250px remain below the purchase buttons
    private fun calculateScreenSizing() {
        // Posting defers the measurement until after layout, when measuredHeight and the on-screen
        // location hold real values.
        mBinding.root.post {
            val contentHeight = mBinding.contentScrollContainer.measuredHeight
            val buttonHeight = mBinding.premiumButtonContainer.measuredHeight
            val location = IntArray(2)
            mBinding.premiumButtonContainer.getLocationOnScreen(location)

            // Example: contentHeight 1800, button top at y 1500 and buttonHeight 200 give 100 px
            // of space, so 150 px is removed and a 600 px banner becomes 450 px.
            val spaceFromButtonToEndOfScreen = contentHeight - (location[1] + buttonHeight)

            if (spaceFromButtonToEndOfScreen < 250) {
                val amountToRemove = 250 - spaceFromButtonToEndOfScreen

                val newHeight = mBinding.bannerImage.measuredHeight - amountToRemove

                val params = mBinding.bannerImage.layoutParams as ConstraintLayout.LayoutParams

                params.height = newHeight

                mBinding.bannerImage.layoutParams = params
            }
        }
    }

    /**
     * Continues the login flow only when there is a host activity and a current user; otherwise
     * the tap does nothing and no analytics are sent.
     */
    private fun checkLoginFlow() {
        val user = DataController.shared().currentUser
        val loginActivity = activity as LoginActivity?
        
        if (loginActivity == null || user == null) return
        
        loginActivity.goToSessionOrLoadSessionIfNeeded()
        analyticsTracker.trackEvent("Onboarding Interaction", mapOf("Position" to "4").toList())
        analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("Location" to location, "action" to "Exit Screen", "Duration" to loginActivity.getDurationString(), "Variant" to loginActivity.variant).toList())
    }

    /**
     * Registration is tied to onStart and onStop, so billing and user events are only handled
     * while the fragment is started.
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
        // Requests a fresh profile on every resume; the UserProfileResponse subscriber below
        // reacts if a response is posted to EventBus.
        UserHandler.getProfile(null)
        // Prices are also applied here because the subscription is not sticky, so a
        // BillingInitializedEvent posted before registration in onStart would never reach this
        // fragment.
        updateBillingInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingInitialized(event: BillingInitializedEvent) {
        updateBillingInfo()
    }

    /**
     * Rebuilds every price-dependent text from the host's current costs, so repeated calls simply
     * overwrite the previous values.
     */
    private fun updateBillingInfo() {
        (activity as BillingCapableActivity?)?.let {
            val yearlySubscriptionCost = it.getYearlySubscriptionCost()
            val singleMonthlySubscriptionCost = it.getSingleMonthlySubscriptionCost()

            val termsText = getString(R.string.premium_terms, yearlySubscriptionCost, singleMonthlySubscriptionCost)
            mBinding.subscriptionTerms.apply {
                // The formatted terms get a tappable privacy link first, then that spannable gets
                // a second tappable terms link; highlightColor 0 hides the tap tint and
                // LinkMovementMethod makes the spans clickable.
                val spannable = createTappableText(termsText, R.color.grey, getString(R.string.privacy_policy_label)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))))
                }
                text = createTappableText(spannable, R.color.grey, getString(R.string.terms_label)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_url))))
                }
                highlightColor = 0
                movementMethod = LinkMovementMethod.getInstance()
            }

            mBinding.monthlyButton.apply {
                setType(getString(R.string.months_1_label))
                setSubscriptionLength(getString(R.string.users_per_month_label))
                setPrice(singleMonthlySubscriptionCost)
            }

            mBinding.yearlyButton.apply {
                setType(getString(R.string.months_12_label, it.getYearlySubscriptionSavings()))
                setSubscriptionLength(getString(R.string.users_per_year_label))
                setPrice(yearlySubscriptionCost)
            }
        }
    }

    /**
     * Acts only when the current user is premium, then branches on the host. MainActivity
     * refreshes its views, and PremiumActivity switches to the "activated" fragment, first logging
     * an Auto-Upgrade event for users with a free subscription. Any other host is cast to
     * BaseActivity and shown LoginPremiumBoughtFragment.
     */
    private fun refreshActivity() {
        val user = DataController.shared().currentUser
        if (user != null && user.premium) {
            val activity = requireActivity()
            
            if (activity is MainActivity) {
                baseActivity?.mainActivity?.refreshViews()
            } else if (activity is PremiumActivity) {
                if (user.hasFreeSubscription) {
                    analyticsTracker.trackEvent("Premium Screen Interaction", mapOf("Location" to location, "action" to "Auto-Upgrade", "Duration" to activity.getDurationString(), "Variant" to activity.variant).toList())
                }

                activity.replaceTypeFragment("activated")
            } else {
                val fragment: BaseFragment = LoginPremiumBoughtFragment()
                (activity as BaseActivity).addFragment(fragment)
            }
        }
    }

    /**
     * EventBus picks subscribers by parameter type, so these two overloads handle user and profile
     * responses separately with the same outcome; null responses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserResponse?) {
        if (response != null) {
            refreshActivity()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserProfileResponse?) {
        if (response != null) {
            refreshActivity()
        }
    }

    companion object {
        const val ANALYTICS_CONTEXT = "analytics_context"
        const val ANALYTICS_NAME = "analytics_name"

        /**
         * This instance has no arguments, so isPartOfLogin stays false and location falls back to
         * the intent extra or the host's screenLocation.
         */
        fun newInstance(): PremiumFragment = PremiumFragment()

        /**
         * Stores the values under the same keys that onCreateView reads from arguments.
         */
        fun newInstance(fromLogin: Boolean, fromLocation: String): PremiumFragment {
            val fragment = PremiumFragment()
            val bundle = Bundle()
            bundle.putBoolean("isPartOfLogin", fromLogin)
            bundle.putString("location", fromLocation)
            fragment.arguments = bundle
            return fragment
        }
    }
}
