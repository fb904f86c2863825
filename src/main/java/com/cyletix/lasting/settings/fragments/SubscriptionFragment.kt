/*
 * Shows the user's current subscription and where it was bought, plus rows for managing or
 * cancelling it. Content is rebuilt when an EventBus event arrives on the main thread while the
 * fragment is started. Both a billing-initialized event and a user response read the subscription
 * type from the hosting BillingCapableActivity, then rebuild two containers from the current user
 * in DataController. A null type means no store subscription; then only a website management row
 * may appear, depending on stripeToken. Row taps come back through onSettingsItemClicked, which
 * opens external pages with a view intent.
 */
package com.cyletix.lasting.settings.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentSubscriptionBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.events.BillingInitializedEvent
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import com.cyletix.lasting.settings.cells.SettingsItemCell
import com.cyletix.lasting.settings.cells.SettingsType
import com.cyletix.lasting.settings.components.SettingsItemLayout
import com.cyletix.lasting.settings.models.SubscriptionType
import com.cyletix.lasting.settings.vm.SubscriptionViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscriptionFragment : BaseViewModelFragment<FragmentSubscriptionBinding, SubscriptionViewModel>(),
    SubscriptionViewModel.ReactionListener, SettingsItemLayout.OnSettingsItemListener {

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_subscription
    }

    override fun onCreateViewModel(): SubscriptionViewModel {
        return SubscriptionViewModel(
            reactionListener = this
        )
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.headerLayout.setShowHeader(true)
        (mBinding.headerLayout.root as Header).apply {
            hideProgressBar()
            showBackButton()
            setLightHeaderTheme()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so both @Subscribe handlers run only
        // between onStart and onStop. Events posted outside that window are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Acts only when the host is a BillingCapableActivity and its static subscriptionActive flag
     * is set. If the subscription is active but getSubscriptionType returns null, the screen is
     * closed instead of showing rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingInitialized(event: BillingInitializedEvent) {
        if (activity.isAvailable() && activity is BillingCapableActivity && BillingCapableActivity.subscriptionActive) {
            val type = (activity as BillingCapableActivity).getSubscriptionType()
            if (type != null) {
                setupSubscriptions(type)
                setupSubscriptionOptions(type)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Unlike onBillingInitialized, this ignores subscriptionActive and passes a possibly null type
     * straight through, so a user response can render the no-subscription layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserResponse?) {
        if (response != null && activity.isAvailable() && activity is BillingCapableActivity) {
            val type = (activity as BillingCapableActivity).getSubscriptionType()
            setupSubscriptions(type)
            setupSubscriptionOptions(type)
        }
    }

    /**
     * Rebuilds the first container with two rows: current plan, then provider. Nothing happens
     * without a current user. removeAllViews runs first so that repeated events do not stack
     * duplicate rows.
     */
    private fun setupSubscriptions(type: SubscriptionType?) {
        val user = DataController.shared().currentUser
        if (user != null) {
            mBinding.subscriptionsContainer.removeAllViews()

            val items = mutableListOf<SettingsItemCell>()

            // Known store types map to string labels, with MONTHLY_PLUS and MONTHLY_29 sharing
            // one. Any other type, including null, shows stripeSubscription as it is, or null when
            // that is null or blank.
            val currentText: String? = when (type) {
                SubscriptionType.ANNUAL_PLUS -> getString(R.string.lasting_annual_plus_label)
                SubscriptionType.MONTHLY_PLUS -> getString(R.string.lasting_monthly_plus_label)
                SubscriptionType.MONTHLY_29 -> getString(R.string.lasting_monthly_plus_label)
                else -> {
                    if (user.stripeSubscription.isNullOrBlank().not()) {
                        user.stripeSubscription!!
                    } else {
                        null
                    }
                }
            }

            // A non-blank stripeToken takes precedence over the store type, so a user with both is
            // labelled with the website label. Without a token, the store label is used only when
            // type is non-null; otherwise the value is null.
            val providerText: String? = if (user.stripeToken.isNullOrBlank().not()) {
                getString(R.string.lasting_website_label)
            } else {
                type?.let {
                    getString(R.string.google_play_label)
                }
            }

            items.add(
                SettingsItemCell(
                    title = getString(R.string.current_subscription_label),
                    value = currentText
                )
            )

            items.add(SettingsItemCell(
                title = getString(R.string.subscription_provider_label),
                value = providerText
            ))

            for (item in items) {
                val row = SettingsItemLayout(requireContext())
                row.bind(item)
                mBinding.subscriptionsContainer.addView(row)
            }
        }
    }

    /**
     * With a type, both change buttons are hidden and manage and cancel rows are added. Without
     * one, the divider and both change buttons are hidden, and a website management row is added
     * only when stripeToken is non-blank, so the container can end up empty.
     */
    private fun setupSubscriptionOptions(type: SubscriptionType?) {
        val user = DataController.shared().currentUser
        if (user != null) {
            mBinding.subscriptionOptionsContainer.removeAllViews()

            val items = mutableListOf<SettingsItemCell>()

            if (type != null) {
                setupChangeSubscriptionDowngradeButton(type)
                setupChangeSubscriptionUpgradeButton(type)
                items.add(
                    SettingsItemCell(
                        type = SettingsType.MANAGE_SUBSCRIPTIONS,
                        title = getString(R.string.manage_subscription_label),
                        listener = this
                    )
                )

                items.add(
                    SettingsItemCell(
                        type = SettingsType.CANCEL_SUBSCRIPTIONS,
                        title = getString(R.string.cancel_subscription_label),
                        listener = this
                    )
                )
            } else {
                mBinding.divider.visibility = View.GONE
                mBinding.changeSubscriptionDowngrade.visibility = View.GONE
                mBinding.changeSubscriptionUpgrade.visibility = View.GONE
                if (user.stripeToken.isNullOrBlank().not()) {
                    items.add(SettingsItemCell(
                        type = SettingsType.MANAGE_STRIPE_SUBSCRIPTIONS,
                        title = getString(R.string.manage_subscription_on_lasting_label),
                        listener = this
                    ))
                }
            }

            for (item in items) {
                val row = SettingsItemLayout(requireContext())
                row.bind(item)
                mBinding.subscriptionOptionsContainer.addView(row)
            }
        }
    }

    /**
     * Hides the downgrade button for every type.
     */
    private fun setupChangeSubscriptionDowngradeButton(type: SubscriptionType) {
        val button = mBinding.changeSubscriptionDowngrade

        button.visibility = View.GONE
    }

    /**
     * Hides the upgrade button together with the divider between the two change buttons, for every
     * type.
     */
    private fun setupChangeSubscriptionUpgradeButton(type: SubscriptionType) {
        val button = mBinding.changeSubscriptionUpgrade

        mBinding.dividerButtons.visibility = View.GONE
        button.visibility = View.GONE
    }

    /**
     * The manage and cancel rows open the same store subscriptions page; cancel also logs an
     * analytics event. The website row opens the web account page. A null type or any other type
     * does nothing.
     */
    override fun onSettingsItemClicked(type: SettingsType?) {
        if (type != null) {
            when (type) {
                SettingsType.MANAGE_SUBSCRIPTIONS -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/account/subscriptions"
                            )
                        )
                    )
                }
                SettingsType.MANAGE_STRIPE_SUBSCRIPTIONS -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "http://buy.shop.example/account"
                            )
                        )
                    )
                }
                SettingsType.CANCEL_SUBSCRIPTIONS -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/account/subscriptions"
                            )
                        )
                    )
                    // Logged after startActivity. If no installed app can handle the intent,
                    // startActivity throws ActivityNotFoundException and the event is not logged.
                    analyticsTracker.trackEvent("Cancel Subscription Inquiry")
                }
                else -> {}
            }
        }
    }

    /**
     * Errors show only while a context exists and the message is non-null; a null message is
     * dropped silently.
     */
    override fun showError(message: String?) {
        if (context.isAvailable() && message != null) {
            AlertPopup.showAlert(activity, null, message)
        }
    }

    /**
     * Toggles the progress flag bound in the layout, but only while a context is available.
     */
    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            mBinding.showProgress = isVisible
        }
    }
}
