/*
 * Builds the settings screen. When the view is first created, it sends a deep link from the host
 * activity to the account or data screen, creates the Play update manager and then starts watching
 * update status. Settings rows are rebuilt whenever the view model reports a loaded user. Row taps
 * lead to activities, browser pages or email helpers. The version area shows the in-app update
 * state and can start the update. appUpdateManager is shared state: the update view model's
 * factory reads it, so it must be assigned before updateViewModel is first touched.
 */
package com.cyletix.lasting.settings.fragments

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.cyletix.lasting.R
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.SettingsFragmentBinding
import com.cyletix.lasting.dialogs.LogoutDialog
import com.cyletix.lasting.events.Event
import com.cyletix.lasting.extensions.browse
import com.cyletix.lasting.home.vm.UpdateViewModel
import com.cyletix.lasting.home.vm.UpdateViewModelProviderFactory
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.settings.activities.SubscriptionActivity
import com.cyletix.lasting.settings.cells.SettingsItemCell
import com.cyletix.lasting.settings.cells.SettingsType
import com.cyletix.lasting.settings.components.SettingsItemLayout
import com.cyletix.lasting.settings.vm.SettingsViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Both update calls below pass this same request code, so the code alone cannot tell an immediate
 * flow's result from a flexible one.
 */
private const val UPDATE_REQUEST_CODE = 2

/**
 * The fragment is its own listener for three sources: user loads from the view model, taps on
 * settings rows, and the logout dialog.
 */
class SettingsFragment : BaseViewModelFragment<SettingsFragmentBinding, SettingsViewModel>(),
        SettingsViewModel.ReactionListener, SettingsItemLayout.OnSettingsItemListener,
        LogoutDialog.OnLogoutDialogListener {
    override fun getLayoutResourceId(): Int? = R.layout.settings_fragment
    /**
     * Assigned in onCreateView on every view creation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * The factory lambda runs only when a new view model is made. A view model kept across a
     * rotation keeps the manager it was built with, while this field gets a fresh one.
     */
    private val updateViewModel: UpdateViewModel by viewModels {
        UpdateViewModelProviderFactory(appUpdateManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first path segment is checked, by substring, and the "account" test comes
        // first. A segment "my_account" opens the account screen, and so does "my_data_account".
        val data: Uri? = activity?.intent?.data
        if (data != null) {
            try {
                if (data.pathSegments.isNotEmpty()) {
                    when {
                        data.pathSegments[0].contains("account") -> {
                            // Clearing the link stops a later view creation from opening the same
                            // screen again. It is cleared even when no context is present and
                            // nothing starts.
                            activity?.intent?.data = null
                            context?.let { ctx ->
                                ctx.startActivity(Intent(ctx, PlainActivity::class.java)
                                        .apply { putExtra("type", "my_account") }
                                        .apply { this.data = null }, null)
                            }
                        }
                        // Reached only when the segment does not contain "account". It opens the
                        // same screen and extra as the MY_DATA row tap below.
                        data.pathSegments[0].contains("my_data") -> {
                            activity?.intent?.data = null
                            context?.let { ctx ->
                                ctx.startActivity(Intent(ctx, PlainActivity::class.java)
                                        .apply {
                                            putExtra("type", "my_data")
                                        }
                                        .apply { this.data = null }, null)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ignored
            }
        }

        // Must come before addUpdateViewModelObservers(); reading updateViewModel first would hit
        // the lateinit field unassigned and throw. The observers come after the view is made,
        // since the first update status arrives at once and is shown on the binding.
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val view = super.onCreateView(inflater, container, savedInstanceState)
        addUpdateViewModelObservers()

        return view
    }

    /**
     * Passing this fragment as the ReactionListener is how onUserLoaded gets called back here.
     */
    override fun onCreateViewModel(): SettingsViewModel = SettingsViewModel(this)

    override fun onInitialize() {
        super.onInitialize()
        // A logout dialog recreated after a rotation logs out through this screen again.
        (requireActivity().supportFragmentManager.findFragmentByTag(LogoutDialog.TAG) as? LogoutDialog)?.listener = this
        // The shared header is shown with its progress bar hidden and the light theme applied.
        mBinding.sessionHeader.showHeader = true
        (mBinding.sessionHeader.root as Header).run {
            hideProgressBar()
            setLightHeaderTheme()
        }

        // The version name and number are literals passed into the format string, not read from
        // the installed package.
        mBinding.versionLabel.text = getString(R.string.app_version_label, "1.0.3", "10")
        mBinding.logout.setOnClickListener {
            // This fragment is handed over as the dialog's listener, so a confirmed logout comes
            // back through onLogout.
            AlertPopup.showCustomLogoutDialog(requireContext(), this)
        }
    }

    /**
     * Runs once per view creation; both subscriptions are tied to the view's lifecycle.
     */
    private fun addUpdateViewModelObservers() {
        updateViewModel.run {
            // The fragment view owns this observer, so it is removed when the view is
            // destroyed.
            updateStatus.observe(viewLifecycleOwner) { updateResult ->
                handleUpdateResult(updateResult)

                // Determine if this is a required immediate update and run AppUpdate Flow
                if (updateResult is AppUpdateResult.Available) {
                    // handleUpdateResult has already updated the labels, so the status is shown
                    // even if an immediate flow then takes over.
                    val info = updateResult.updateInfo
                    // shouldLaunchImmediateUpdate belongs to the update view model, which decides
                    // whether this available update must be forced.
                    if (shouldLaunchImmediateUpdate(info)) {
                        try {
                            // Returns true only when the Play flow actually started; on false the
                            // screen just stays on the Available state.
                            val startUpdateFlowForResult = appUpdateManager.startUpdateFlowForResult(
                                    info,
                                    AppUpdateType.IMMEDIATE,
                                    requireActivity(),
                                    UPDATE_REQUEST_CODE
                            )
                            // The activity is finished only after a successful start, which leaves
                            // the immediate update screen in front.
                            if (startUpdateFlowForResult) {
                                // Update flow started, close the activity
                                requireActivity().finish()
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed launch is only logged; the version row keeps its Available
                            // click handler, so the user can try again.
                            Timber.w(e)
                        }
                    }
                }
            }
            // Collection runs in the view's lifecycleScope and stops when the fragment view is
            // destroyed.
            events.onEach { event ->
                when (event) {
                    is Event.ToastEvent -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                    is Event.StartUpdateEvent -> {
                        try {
                            // Unlike the status path, the boolean result is ignored here and the
                            // activity stays open whatever update type is chosen.
                            appUpdateManager.startUpdateFlowForResult(
                                    event.updateInfo,
                                    if (event.immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE,
                                    requireActivity(),
                                    UPDATE_REQUEST_CODE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Timber.w(e)
                        }
                    }
                    is Event.ShowManualUpdate -> {
                        // Launch store for app store update
                        activity?.let {
                            // The store details page is built from the host's package name and
                            // opened with ACTION_VIEW; if no app can handle it, startActivity
                            // throws ActivityNotFoundException.
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = "https://play.google.com/store/apps/details?id=${activity?.packageName}".toUri()
                            }
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // Any other event is logged and the user is asked to update by hand.
                        Timber.w("Event type not handled: $event")
                        Toast.makeText(
                                requireContext(),
                                "Update event cannot be executed. Please update manually from the Google Play Store",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Maps each status onto three things: the binding's updateText, its updateAvailable flag, and
     * whether tapping the version area does anything.
     */
    private fun handleUpdateResult(updateResult: AppUpdateResult) {
        when (updateResult) {
            AppUpdateResult.NotAvailable -> {
                // No update available, hide update info
                Timber.tag("AppUpdateResult").d("No update available")
                mBinding.updateText = null
                mBinding.updateAvailable = false
                // With no update, the version area stops responding to taps.
                mBinding.versionContainer.setOnClickListener(null)
            }
            is AppUpdateResult.Available -> {
                mBinding.updateText = getString(R.string.update_available_label)
                mBinding.updateAvailable = true
                // Repeated Available emissions keep the existing listener. NotAvailable and
                // InProgress clear it, so it is set again when Available comes back.
                if (!mBinding.versionContainer.hasOnClickListeners()) {
                    mBinding.versionContainer.setOnClickListener {
                        updateViewModel.invokeUpdate()
                    }
                }
            }
            is AppUpdateResult.InProgress -> {
                val downloadPercentage = updateResult.installState.run {
                    // The zero check avoids dividing by zero before the total is known. Long
                    // division truncates: 3,500,000 of 10,000,000 bytes gives 350,000,000 /
                    // 10,000,000 = 35.
                    if (totalBytesToDownload() == 0L) 0 else (bytesDownloaded() * 100 / totalBytesToDownload()).toInt()
                }
                // The percent sign is added after formatting, so the string resource itself holds
                // only the number's place.
                mBinding.updateText = getString(R.string.downloading_desc_label, downloadPercentage) + "%"
                mBinding.updateAvailable = true
                // Taps are ignored while downloading, so a second update request cannot start.
                mBinding.versionContainer.setOnClickListener(null)
            }
            is AppUpdateResult.Downloaded -> {
                mBinding.updateText = getString(R.string.install_now_button)
                mBinding.updateAvailable = true
                // Set without a guard, so each Downloaded emission replaces the listener with an
                // identical one.
                mBinding.versionContainer.setOnClickListener {
                    updateViewModel.invokeUpdate()
                }
            }
        }
    }

    /**
     * Rows are cleared first because onUserLoaded can run many times, for example after
     * tabCameIntoView reloads the user; without this the rows would pile up.
     */
    private fun setupGeneralSettings(user: User) {
        mBinding.generalContainer.removeAllViews()
        val cells = mutableListOf<SettingsItemCell>()
        // The account row is always present. This cell passes two nulls positionally, while the
        // others use the named listener argument.
        cells.add(
                SettingsItemCell(SettingsType.MY_ACCOUNT, getString(R.string.my_account_label), ContextCompat.getDrawable(requireContext(), R.drawable.ic_account), null, null, this)
        )
        // For a user with active subscriptions and organization "X", the group ends up with two
        // rows: account and subscription.
        if (user.hasActiveSubscriptions())
            cells.add(
                    SettingsItemCell(SettingsType.SUBSCRIPTION, getString(R.string.profile_btn_subscription), ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscription), listener = this)
            )
        // The referral code row appears only when organization is null, empty or blank.
        if (user.organization.isNullOrBlank())
            cells.add(
                    SettingsItemCell(SettingsType.REFERRAL_CODE, getString(R.string.input_referral_code_label), ContextCompat.getDrawable(requireContext(), R.drawable.ic_referral_code), listener = this)
            )
        cells.forEach { cell ->
            mBinding.generalContainer.addView(
                    SettingsItemLayout(requireContext()).apply {
                        bind(cell)
                    }
            )
        }
    }

    /**
     * The three support rows never depend on the user, but they are still rebuilt on each load
     * together with the other groups.
     */
    private fun setupSupportSettings() {
        mBinding.supportContainer.removeAllViews()
        val cells = mutableListOf<SettingsItemCell>()
        cells.add(
                SettingsItemCell(SettingsType.FAQ, getString(R.string.profile_btn_help_center), ContextCompat.getDrawable(requireContext(), R.drawable.ic_faq), listener = this)
        )
        cells.add(
                SettingsItemCell(SettingsType.CONTACT_SUPPORT, getString(R.string.profile_btn_contact_support), ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact_support), listener = this)
        )
        cells.add(
                SettingsItemCell(SettingsType.FEEDBACK, getString(R.string.profile_btn_feedback), ContextCompat.getDrawable(requireContext(), R.drawable.ic_give_feedback), listener = this)
        )
        cells.forEach { cell ->
            mBinding.supportContainer.addView(
                    SettingsItemLayout(requireContext()).apply {
                        bind(cell)
                    }
            )
        }
    }

    /**
     * The legal rows are built without icons and in a fixed order: terms, privacy, accessibility,
     * my data.
     */
    private fun setupLegalSettings() {
        mBinding.legalContainer.removeAllViews()
        val cells = mutableListOf<SettingsItemCell>()
        cells.add(
                SettingsItemCell(SettingsType.TERMS_OF_SERVICE, getString(R.string.profile_btn_terms), listener = this)
        )
        cells.add(
                SettingsItemCell(SettingsType.PRIVACY_POLICY, getString(R.string.privacy_policy_label), listener = this)
        )
        cells.add(
                SettingsItemCell(SettingsType.ACCESSIBILITY, getString(R.string.accessibility_label), listener = this)
        )
        cells.add(
                SettingsItemCell(SettingsType.MY_DATA, getString(R.string.my_data_label), listener = this)
        )
        cells.forEach { cell ->
            mBinding.legalContainer.addView(
                    SettingsItemLayout(requireContext()).apply {
                        bind(cell)
                    }
            )
        }
    }

    // #################################################################################
    // ################################ ViewModel Callbacks ############################
    // #################################################################################

    override fun onUserLoaded(user: User) {
        // The user is set on the binding before the groups are rebuilt, so bound fields and rows
        // come from the same load.
        mBinding.user = user
        setupGeneralSettings(user)
        setupSupportSettings()
        setupLegalSettings()
    }

    // #################################################################################
    // ################################ Misc Callbacks #################################
    // #################################################################################

    override fun onLogout() {
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, which drops this screen and its
        // activity stack.
        context?.let { ctx ->
            ctx.startActivity(Intent(ctx, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.apply { this.data = null }, null)
        }
        // Stored data is cleared after the login activity is started, then the logout is tracked
        // through the base class's analyticsTracker.
        DataController.shared().clearData()
        analyticsTracker.trackEvent("Logout")
    }

    // #################################################################################
    // ############################### Cell Selection Callbacks ########################
    // #################################################################################

    override fun onSettingsItemClicked(type: SettingsType?) {
        // A null or unlisted type does nothing. Branches that need a context or activity return
        // quietly if the fragment is detached.
        when (type) {
            SettingsType.MY_ACCOUNT -> {
                val ctx = context ?: return
                ctx.startActivity(Intent(ctx, PlainActivity::class.java).apply {
                    putExtra("type", "my_account")
                }.apply { this.data = null }, null)
            }
            SettingsType.SUBSCRIPTION -> {
                val ctx = context ?: return
                ctx.startActivity(Intent(ctx, SubscriptionActivity::class.java).apply { this.data = null }, null)
            }
            SettingsType.REFERRAL_CODE -> {
                val ctx = context ?: return
                // This row uses the PlainActivity from the legacy package, not the imported one
                // used for account and data. Its UPDATE_USER flag is passed as true.
                ctx.startActivity(Intent(ctx, com.cyletix.lasting.legacy.ui.base.PlainActivity::class.java).apply {
                    putExtra("type", "organisation_code")
                    putExtra("UPDATE_USER", true)
                }.apply { this.data = null }, null)
            }
            // FAQ, terms and privacy open URLs taken from string resources through the activity's
            // browse extension.
            SettingsType.FAQ -> (activity ?: return).browse(getString(R.string.profile_btn_faq_url))
            // Both email helpers get the context as is, which may be null if the fragment is
            // detached.
            SettingsType.CONTACT_SUPPORT -> Util.sendContactSupportEmail(context)
            SettingsType.FEEDBACK -> Util.sendFeedbackEmail(context)
            SettingsType.TERMS_OF_SERVICE -> (activity ?: return).browse(getString(R.string.profile_btn_terms_url))
            SettingsType.PRIVACY_POLICY -> (activity ?: return).browse(getString(R.string.profile_btn_privacy_url))
            // Unlike the other legal pages, this address is written in the code rather than taken
            // from a string resource.
            SettingsType.ACCESSIBILITY -> (activity ?: return).browse("https://company.example/accessibilitystatement")
            // Opens the same screen and "type" extra as the my_data deep link handled in
            // onCreateView.
            SettingsType.MY_DATA -> {
                val ctx = context ?: return
                ctx.startActivity(Intent(ctx, PlainActivity::class.java).apply {
                    putExtra("type", "my_data")
                }.apply { this.data = null }, null)
            }
            else -> Unit
        }
    }

    // #################################################################################
    // ############################### Tab callbacks ###################################
    // #################################################################################

    fun tabCameIntoView() {
        // Reload the user when the tab is shown
        mViewModel.loadUser()
    }
}
