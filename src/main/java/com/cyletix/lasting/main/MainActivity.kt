/*
 * Runs the app's main four-tab screen, along with its in-app update and rating prompts. A
 * ViewPager2 with swiping turned off is kept in step with a bottom tab bar in both directions. On
 * create the activity loads the profile and sends a workshops deep link to its tab. It then
 * creates the Play update and review managers and subscribes to UpdateViewModel, whose results
 * drive one UpdateBottomSheetDialog kept in bottomSheetFragment. On resume it logs out unless a
 * user with id and token exists, then may show a rating prompt or the premium screen. Each prompt
 * is throttled by a date string stored in the same "yyyy-MM-dd'T'HH:mm:ssZ" format.
 */
package com.cyletix.lasting.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.ActivityMainBinding
import com.cyletix.lasting.dialogs.UpdateBottomSheetDialog
import com.cyletix.lasting.events.Event
import com.cyletix.lasting.extensions.getFragmentByPosition
import com.cyletix.lasting.helper.DeepLinkHelper
import com.cyletix.lasting.home.vm.ReviewViewModel
import com.cyletix.lasting.home.vm.ReviewViewModelProviderFactory
import com.cyletix.lasting.home.vm.UpdateViewModel
import com.cyletix.lasting.home.vm.UpdateViewModelProviderFactory
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.RateAppDialog
import com.cyletix.lasting.legacy.ui.explore.ExploreFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.util.DateHelper
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.main.fragments.HomeFragment
import com.cyletix.lasting.settings.fragments.SettingsFragment
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.workshops.WorkshopsFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Registers itself as lastingApplication.mainActivity in onCreate and clears that reference in
 * both finish and onDestroy, so other code sees null once the screen is closing.
 */
@Deprecated("Use newer MainActivity")
class MainActivity : BillingCapableActivity() {
    /**
     * The same layout is also inflated through data binding in onCreate, which is where binding
     * gets its value.
     */
    override fun getLayoutRes(): Int? = R.layout.activity_main

    /**
     * Resolved from Koin on first access, with this activity passed as the parameter, so nothing
     * is built until router is first read.
     */
    val router: MainRouter by lazy {
        getKoin().get<MainRouter> {
            parametersOf(this)
        }
    }

    /**
     * Set when the app returns from background before the home page exists; the profile callback
     * later replays appOpenedFromBackground on the home fragment once it can be found, then clears
     * this flag.
     */
    private var appWasOpenedFromBackground: Boolean = false

    private lateinit var binding: ActivityMainBinding
    private var mAdapter: MainPagerAdapter? = null
    /**
     * Set by setShowAppRateModal and read in continueOnResume; it stays true until a rating prompt
     * is actually shown, so a prompt blocked by the date rules is tried again on a later resume.
     */
    private var showAppRateOnResume: Boolean = false

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var reviewManager: ReviewManager

    private val reviewViewModel: ReviewViewModel by viewModels { ReviewViewModelProviderFactory(this.reviewManager) }
    private val updateViewModel: UpdateViewModel by viewModels { UpdateViewModelProviderFactory(this.appUpdateManager) }
    /**
     * One dialog instance is reused across update states: it is created for Available, InProgress
     * or Downloaded results and rewritten in place while it is still added.
     */
    private var bottomSheetFragment: UpdateBottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only launches that carry this extra get the fade transition instead of the default one.
        if(intent.hasExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA")) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Published before any page is built so that code reaching the activity through the
        // application finds it during setup.
        lastingApplication.mainActivity = this
        progressBarFullScreen = findViewById(R.id.progress_spinner_fullscreen)
        progressBar = findViewById(R.id.small_progress_spinner)

        setupPageAdapter()

        QuizController.shared().getQuizAnswers(null)

        // A null response ends the callback without action. A current user without a token is
        // treated as an invalid session and logged out before the analytics identify call and the
        // deferred home refresh run.
        UserHandler.getProfile(object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                if (response == null) {
                    return
                }

                val user = DataController.shared().currentUser
                if (user != null && user.token == null) {
                    logout()
                    return
                }

                val currentUser = DataController.shared().currentUser
                if (currentUser != null) {
                    analyticsTracker.identify(currentUser)
                }

                Timber.d("User object $response")

                // The home page may not exist yet when the profile arrives; the flag is consumed
                // only when the fragment is found, otherwise it stays set.
                val fragment: HomeFragment? = getFragmentByPosition(this@MainActivity, HOME) as HomeFragment?
                if (fragment != null && appWasOpenedFromBackground) {
                    appWasOpenedFromBackground = false
                    fragment.appOpenedFromBackground()
                }
            }
        })

        // Only the data of the intent that created the activity is routed here.
        intent.data?.let { data ->
            handleDeeplink(data)
        }

        // Must run before the view models below are first read, because their factories take these
        // managers.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        reviewManager = ReviewManagerFactory.create(this)
        reviewViewModel.preWarmReview()

        addUpdateViewModelObservers()
    }

    /**
     * Only the WORKSHOPS and PURCHASED_WORKSHOPS link types switch pages; any other type leaves
     * the current page as it is.
     */
    private fun handleDeeplink(uri: Uri) {
        val string = uri.toString()
        val deepLinkType = DeepLinkHelper.getDeepLinkType(string)

        if (deepLinkType == DeepLinkHelper.DeepLinkType.WORKSHOPS || deepLinkType == DeepLinkHelper.DeepLinkType.PURCHASED_WORKSHOPS) {
            try {
                // An exception while switching to the workshops page closes the activity instead
                // of showing a half-routed screen.
                binding.pager.setCurrentItem(WORKSHOPS, false)
            } catch (e: Exception) {
                finish()
            }
        }
    }

    /**
     * Set the [ViewPager2.OnPageChangeCallback] to track page navigation, and re-route to the
     * selected tab.
     */
    private fun setupPageAdapter() {
        mAdapter = MainPagerAdapter(this)
        // With swiping off, page changes only come from the tab bar, back press or the navigation
        // methods below.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = mAdapter
        // Reuses the WORKSHOPS index (2) as the offscreen limit, so pages up to two positions on
        // each side of the current one stay created; from HOME (0), pages 1 and 2 are kept.
        binding.pager.offscreenPageLimit = WORKSHOPS

        // Page changes made in code, such as back press or a deep link, reach the tab bar here;
        // setting selectedItemId runs the tab listener below, which asks the pager for the page it
        // already shows.
        binding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                when (position) {
                    HOME -> {
                        // The guard makes tabCameIntoView run only when the tab bar did not
                        // already show home, while the profile page gets tabCameIntoView on every
                        // selection.
                        if (binding.tabBar.selectedItemId != R.id.action_home) {
                            binding.tabBar.selectedItemId = R.id.action_home
                            (getFragmentByPosition(this@MainActivity, HOME) as HomeFragment?)?.tabCameIntoView()
                        }
                    }
                    LIBRARY -> {
                        binding.tabBar.selectedItemId = R.id.action_library
                    }
                    WORKSHOPS -> {
                        binding.tabBar.selectedItemId = R.id.action_workshops
                    }
                    PROFILE -> {
                        binding.tabBar.selectedItemId = R.id.action_profile
                        (getFragmentByPosition(this@MainActivity, PROFILE) as SettingsFragment?)?.tabCameIntoView()
                    }
                }
            }
        })

        // Returning true lets the tapped item show as selected; a workshops tap also persists
        // workshopsTapped and hides its badge at once.
        binding.tabBar.setOnNavigationItemSelectedListener { item ->
            when(item.itemId) {
                R.id.action_home -> {
                    binding.pager.setCurrentItem(HOME, false)
                }
                R.id.action_library -> {
                    binding.pager.setCurrentItem(LIBRARY, false)
                }
                R.id.action_profile -> {
                    binding.pager.setCurrentItem(PROFILE, false)
                }
                R.id.action_workshops -> {
                    binding.pager.setCurrentItem(WORKSHOPS, false)
                    preferenceStorage.workshopsTapped = true
                    updateTabBarBadgeCount()
                }
            }
            return@setOnNavigationItemSelectedListener true
        }
        updateTabBarBadgeCount()
    }

    /**
     * The workshops badge stays visible until the workshops tab has been tapped once, because the
     * flag lives in preferenceStorage and survives restarts.
     */
    private fun updateTabBarBadgeCount() {
        val tapped: Boolean = preferenceStorage.workshopsTapped
        val workshopBadge = binding.tabBar.getOrCreateBadge(R.id.action_workshops)

        workshopBadge.isVisible = !tapped
    }

    /**
     * Status results arrive as lifecycle-bound LiveData; one-off events come from a flow collected
     * in lifecycleScope until the activity is destroyed.
     */
    private fun addUpdateViewModelObservers() {
        updateViewModel.updateStatus.observe(this) { updateResult ->
            populateUpdateDialog(updateResult)
            // starts the immediate update flow when it is required
            if (updateResult is AppUpdateResult.Available) {
                // A required update that the flow reports as started closes this activity; if
                // startUpdateFlowForResult returns false, the user stays here.
                if (updateViewModel.shouldLaunchImmediateUpdate(updateResult.updateInfo)) {
                    try {
                        if (appUpdateManager.startUpdateFlowForResult(updateResult.updateInfo,
                                AppUpdateType.IMMEDIATE, this, UPDATE_CONFIRMATION_REQ_CODE)
                        ) {
                            finish()
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.w(e)
                    }
                }
            }
        }

        updateViewModel.events.onEach { event ->
            when (event) {
                is Event.StartUpdateEvent -> {
                    try {
                        // The event's immediate flag chooses between the blocking IMMEDIATE flow
                        // and the background FLEXIBLE flow; both report back through
                        // onActivityResult with UPDATE_CONFIRMATION_REQ_CODE.
                        appUpdateManager.startUpdateFlowForResult(event.updateInfo, if (event.immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE, this, UPDATE_CONFIRMATION_REQ_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.w(e)
                    }
                }
                is Event.ShowManualUpdate -> {
                    // Opens the store page for this package as a plain view intent when an in-app
                    // flow is not used.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    }
                    startActivity(intent)
                }
                is Event.ToastEvent -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
                else -> {
                    // Any other Event subtype is logged and the user is asked to update by hand.
                    Timber.w("Event type not handled: $event")
                    Toast.makeText(this, "Update event cannot be executed. Please update manually from the Google Play Store", Toast.LENGTH_SHORT).show()
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Maps each AppUpdateResult state onto the single update dialog: hide it, offer the update,
     * show download progress, or ask to install.
     */
    private fun populateUpdateDialog(updateResult: AppUpdateResult) {
        // The dialog reference is kept after dismissal, so a later InProgress or Downloaded result
        // can tell that an instance already exists.
        if (updateResult == AppUpdateResult.NotAvailable) {
            Timber.tag("AppUpdateResult").d("No update available")
            bottomSheetFragment?.let {
                if (bottomSheetFragment?.isAdded() == true) {
                    bottomSheetFragment?.dismiss()
                }
            }
        } else if (updateResult is AppUpdateResult.Available) {
            // Stored on the view model so that later InProgress dialogs and a cancelled update
            // flow in onActivityResult know whether the user may skip the update.
            val shouldLaunchImmediateUpdate = updateViewModel.shouldLaunchImmediateUpdate(updateResult.updateInfo)

            val bottomSheet = bottomSheetFragment

            updateViewModel.isUpdateRequired = shouldLaunchImmediateUpdate

            // Required updates get no popup here because the observer starts the immediate flow;
            // optional ones are offered at most once per window set by
            // checkToShowUpgradeAvailablePopup.
            if (shouldLaunchImmediateUpdate || !checkToShowUpgradeAvailablePopup()) return

            // A dialog that is already on screen is left untouched; otherwise a new instance
            // replaces the stored reference.
            if (bottomSheet != null) {
                if (bottomSheet.isAdded()) {
                    if (!bottomSheet.isAdded()) {
                        updateViewedUpdateTimestamp()
                        bottomSheetFragment!!.show(supportFragmentManager, bottomSheetFragment!!.tag)
                    }
                    return
                }
            }

            val title = if (shouldLaunchImmediateUpdate) getString(R.string.update_required_label) else getString(R.string.update_available_label)
            val description = if (shouldLaunchImmediateUpdate) getString(R.string.update_required_desc) else getString(R.string.update_available_desc)
            val primaryButton = getString(R.string.update_now_button)
            val secondaryButton = if (shouldLaunchImmediateUpdate) null else getString(R.string.cancel_button)

            // the dismiss action reads bottomSheetFragment when run, so it refers to the dialog assigned below
            val fragment = UpdateBottomSheetDialog.newInstance(
                    title,
                    description,
                    primaryButton,
                    { updateViewModel.invokeUpdate() },
                    secondaryButton,
                    if (shouldLaunchImmediateUpdate) {
                        {}
                    } else {
                        { bottomSheetFragment!!.dismiss() }
                    }
            )
            // An optional update can be dismissed by back press or an outside tap.
            fragment.isCancelable = !shouldLaunchImmediateUpdate
            bottomSheetFragment = fragment

            if (!fragment.isAdded) {
                // Records the viewing time before showing, which starts the next one-day window
                // for the optional popup.
                updateViewedUpdateTimestamp()
                fragment.show(supportFragmentManager, fragment.tag)
            }
        } else if (updateResult is AppUpdateResult.InProgress) {
            // The percent is computed from longs before the cast, e.g. 1_250_000 of 5_000_000
            // bytes gives 1_250_000 * 100 / 5_000_000 = 25; a zero total gives 0 instead of
            // dividing by zero.
            val progress = updateResult.installState.totalBytesToDownload()
            val current = updateResult.installState.bytesDownloaded()

            val percent = if (progress == 0L) 0 else (current * 100 / progress).toInt()

            // With no dialog yet, a progress dialog is created and shown; a dialog that exists but
            // is not added is not updated for this progress tick.
            bottomSheetFragment.let {
                if (it == null) {
                    // When the update is required, no primary label is passed, so the user gets no
                    // dismiss choice during the download.
                    val fragment = UpdateBottomSheetDialog.newInstance(
                            null,
                            getString(R.string.downloading_update_desc_label, percent) + "%",
                            if (updateViewModel.isUpdateRequired) null else getString(R.string.dismiss),
                            { bottomSheetFragment!!.dismiss() }
                    )
                    bottomSheetFragment = fragment
                    if (!fragment.isAdded) fragment.show(supportFragmentManager, fragment.tag)
                } else if (it.isAdded) {
                    // Rewrites the visible dialog in place so each progress result updates one
                    // sheet instead of stacking new ones.
                    it.setText(null)
                    it.setDescription("${it.getString(R.string.downloading_update_desc_label, percent)}%")
                    it.setPrimaryAction(if (updateViewModel.isUpdateRequired) null else it.getString(R.string.dismiss)) { bottomSheetFragment!!.dismiss() }
                    it.setSecondaryAction(null) {}
                }
            }
        } else if (updateResult is AppUpdateResult.Downloaded) {
            // The install prompt is shown in both branches: a visible dialog is rewritten,
            // otherwise a new non-cancelable one is created, so the user always gets the install
            // button.
            bottomSheetFragment.let {
                if (it?.isAdded == true) {
                    it.isCancelable = false
                    it.setText(it.getString(R.string.update_downloaded_label))
                    it.setDescription(it.getString(R.string.update_complete_desc_label))
                    it.setPrimaryAction(it.getString(R.string.install_now_button)) { updateViewModel.invokeUpdate() }
                    it.setSecondaryAction(null) {}
                } else {
                    val fragment = UpdateBottomSheetDialog.newInstance(
                            getString(R.string.update_downloaded_label),
                            getString(R.string.update_complete_desc_label),
                            getString(R.string.install_now_button),
                            { updateViewModel.invokeUpdate() }
                    )
                    fragment.isCancelable = false
                    bottomSheetFragment = fragment
                    if (!fragment.isAdded) fragment.show(supportFragmentManager, fragment.tag)
                }
            }
        }
    }

    /**
     * For a logged-in non-premium user with a stored date, opens PremiumActivity when DateHelper
     * reports a positive difference in days, then restarts the clock. When there is no date, no
     * user, or the user is premium, the current time is stored instead, so the first check only
     * starts the wait. Parse errors are logged and nothing is shown.
     */
    private fun checkToShowPremiumScreen() {
        val user = DataController.shared().currentUser
        val datePreference = PreferencesHelper.getStringPreference(SHOW_PREMIUM_PREFERENCE_KEY)
        // The Z pattern writes a numeric zone offset such as +0000, and the same pattern parses it
        // back in every date check in this class.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        if ((datePreference != null) && user != null && !user.premium) {
            try {
                formatter.parse(datePreference)?.let { parsedDate ->
                    val today = Date().time
                    if (DateHelper.getTimeDifference(today, parsedDate.time, TimeUnit.DAYS) > 0) {
                        val premiumIntent = Intent(this, PremiumActivity::class.java).apply {
                            putExtra("type", "premium")
                            putExtra("mixpanel_location", "Open app popup")
                            setData(null)
                        }

                        // A negative request code means Android delivers no result for this
                        // launch, so it never reaches onActivityResult.
                        startActivityForResult(premiumIntent, -1)

                        val today = Date()
                        val toSave = formatter.format(today)
                        PreferencesHelper.writePreference(SHOW_PREMIUM_PREFERENCE_KEY, toSave)
                    }
                }
            } catch (e: Exception) {
                Timber.i("Something went wrong when showing the premium popup (MainActivity)")
            }
        } else {
            val today = Date()
            val toSave = formatter.format(today)
            PreferencesHelper.writePreference(SHOW_PREMIUM_PREFERENCE_KEY, toSave)
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the application stops handing out this activity while
        // it is being torn down.
        lastingApplication.mainActivity = null
        super.onDestroy()
    }

    /**
     * Forwards the event to the home page if it exists; otherwise it is deferred through
     * appWasOpenedFromBackground until the profile callback finds the page.
     */
    override fun appOpenedFromBackground() {
        super.appOpenedFromBackground()
        val fragment: HomeFragment? = getFragmentByPosition(this, HOME) as HomeFragment?
        if (fragment != null) {
            fragment.appOpenedFromBackground()
        } else {
            appWasOpenedFromBackground = true
        }
    }

    override fun onResume() {
        super.onResume()

        val user = DataController.shared().currentUser
        // The rating and premium checks need a user with both id and token; anything less sends
        // the user to login.
        if (user != null && user.id != null && user.token != null) {
            continueOnResume()
            checkToShowPremiumScreen()
        } else {
            logout()
        }
    }

    /**
     * Returns true when no viewing time is stored or the stored one is older than
     * Util.daysToMillis(1). A recent time returns false. So does an unparseable one, because the
     * exception is logged and the code falls through to return false, and so does a null parse
     * result.
     */
    private fun checkToShowUpgradeAvailablePopup(): Boolean {
        val datePreference = PreferencesHelper.getStringPreference("last_viewed_upgrade_available")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        val today = Date()

        if (datePreference != null) {
            try {
                formatter.parse(datePreference)?.let { parsedDate ->
                    if (today.time - parsedDate.time > Util.daysToMillis(1)) {
                        return true
                    }
                }
            } catch (e: Exception) {
                Timber.i("Something went wrong when showing the upgrade available popup (MainActivity)")
            }

            return false
        } else {
            return true
        }
    }

    /**
     * Writes the current time only when none is stored or the stored one has expired, so the value
     * marks the start of the current window rather than the latest view.
     */
    private fun updateViewedUpdateTimestamp() {
        val datePreference = PreferencesHelper.getStringPreference("last_viewed_upgrade_available")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        val today = Date()

        if (datePreference != null) {
            try {
                formatter.parse(datePreference)?.let { parsedDate ->
                    if (today.time - parsedDate.time > Util.daysToMillis(1)) {
                        PreferencesHelper.writePreference("last_viewed_upgrade_available", formatter.format(Date()))
                    }
                }
            } catch (e: Exception) {
                Timber.i("Something went wrong when showing the upgrade available popup (MainActivity)")
            }
        } else {
            PreferencesHelper.writePreference("last_viewed_upgrade_available", formatter.format(Date()))
        }
    }

    /**
     * A prompt shows only when a rating was requested, checkIfRateAppShouldShow allows it and the
     * date was refreshed. The in-app review is tried once per alreadyAskedForReview; after that,
     * or when no ReviewInfo is available, the built-in rate dialog is used.
     */
    private fun continueOnResume() {
        if (showAppRateOnResume) {
            if (checkIfRateAppShouldShow()) {
                if (!reviewViewModel.alreadyAskedForReview) {
                    // the review flow only starts while the activity is resumed
                    lifecycleScope.launchWhenResumed {
                        // A null ReviewInfo falls back to the built-in dialog, and
                        // showAppRateOnResume is cleared either way.
                        reviewViewModel.obtainReviewInfo()?.let {
                            reviewManager.launchReview(this@MainActivity, it)
                            reviewViewModel.notifyAskedForReview()
                        } ?: showDefaultRateAppDialog()
                        showAppRateOnResume = false
                    }
                } else {
                    showDefaultRateAppDialog()
                    showAppRateOnResume = false
                }
            }
        }
    }

    /**
     * Choosing to rate stores the completed flag, which moves checkIfRateAppShouldShow to its
     * longer 30-day interval. It then opens the store app, or the web page when no activity
     * handles the market URI. The analytics event is sent when the modal is shown, whatever the
     * user picks.
     */
    private fun showDefaultRateAppDialog() {
        AlertPopup.showRateAppDialog(this, object : RateAppDialog.OnRateAppClickListener {
            override fun onRateApp() {
                DataController.shared()
                    .storePersistentDataForUser(COMPLETE_RATE_APP_PREFERENCE_KEY, true)
                val uri = Uri.parse("market://details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)

                // These flags are added only on API 21 and higher.
                if (Build.VERSION.SDK_INT >= 21) {
                    // open the store in its own document task without keeping it in the history
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                }
                try {
                    // Uses PLAY_STORE_REQUEST so onActivityResult can show the thank-you dialog
                    // when the user comes back.
                    startActivityForResult(goToMarket, PLAY_STORE_REQUEST)
                } catch (e: ActivityNotFoundException) {
                    startActivityForResult(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")),
                        PLAY_STORE_REQUEST
                    )
                }
            }
        })

        analyticsTracker.trackEvent("Rating Modal Action", mapOf(
            "Step" to "Modal Shown",
            "Variant" to "1-step full-screen"
        ).toList())
    }

    /**
     * A subscription change re-runs the premium check and rebinds every page so premium-dependent
     * content is redrawn.
     */
    override fun subscriptionStateChanged(subscriptionActive: Boolean) {
        super.subscriptionStateChanged(subscriptionActive)

        checkToShowPremiumScreen()
        refreshViews()
    }

    override fun onBackPressed() {
        // Back from any other page returns to home first; only back on home marks the next session
        // for refresh and leaves.
        if (binding.pager.currentItem != HOME) {
            binding.pager.setCurrentItem(HOME, false)
        } else {
            DataController.shared().setRefreshNextSession(true)
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Cleared here as well as in onDestroy, since finish can happen well before destruction.
        lastingApplication.mainActivity = null
    }

    /**
     * Registered in a property initializer so it happens during construction, before the activity
     * is STARTED, as registerForActivityResult requires.
     */
    var mWorkshopPurchasedResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // After a successful purchase, the workshops page switches to the user's workshops if
            // that fragment exists.
            val fragment: WorkshopsFragment? = getFragmentByPosition(this, WORKSHOPS) as WorkshopsFragment?
            fragment?.showMyWorkshops()
        }
    }

    /**
     * Rebinds all pages of the adapter.
     */
    fun refreshViews() {
        if (binding.pager.adapter != null) {
            binding.pager.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The explore sub-tab is set before the page switch; if the library fragment does not exist
     * yet, only the page changes.
     */
    fun goToExploreTab(type: Int) {
        val fragment: ExploreFragment? = getFragmentByPosition(this, LIBRARY) as ExploreFragment?
        fragment?.setCurrentTab(type)

        binding.pager.setCurrentItem(LIBRARY, false)
    }

    fun showWorkshopReservations(workshopId: Long) {
        // The fragment is looked up before switching pages, so a workshops page that does not
        // exist yet gets no reservation id.
        val fragment: WorkshopsFragment? = getFragmentByPosition(this, WORKSHOPS) as WorkshopsFragment?
        binding.pager.setCurrentItem(WORKSHOPS, false)

        fragment?.showMyWorkshops(workshopId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful store return shows the completion dialog only when result data is present.
        // Cancelled results are sorted by request code: PLAY_STORE_REQUEST is 5 and
        // UPDATE_CONFIRMATION_REQ_CODE is 2, so the two cannot be confused.
        when (resultCode) {
            RESULT_OK -> {
                if (data != null) {
                    if (requestCode == PLAY_STORE_REQUEST) {
                        AlertPopup.showRateAppCompleteDialog(this)
                    }
                }
            }
            RESULT_CANCELED -> {
                when (requestCode) {
                    UPDATE_CONFIRMATION_REQ_CODE -> {
                        /*
                        called when an update flow is cancelled by the user (back press or
                        dismiss)
                         */
                        Timber.i("Update flow failed! Result code: $resultCode")
                        // A cancelled optional update just closes the dialog; a cancelled required
                        // update closes the activity.
                        if (!updateViewModel.isUpdateRequired) {
                            bottomSheetFragment!!.dismiss()
                        } else {
                            finish()
                        }
                    }
                }

                // Only the store request goes on to the completion dialog; any other cancelled
                // request stops here.
                if (requestCode != PLAY_STORE_REQUEST) return

                AlertPopup.showRateAppCompleteDialog(this)
            }
        }
    }

    private fun logout() {
        // Guarded by isFinishing so that the profile callback and onResume do not both start login
        // and clear data.
        if (!isFinishing) {
            val startIntent = Intent(this, LoginActivity::class.java).apply {
                // CLEAR_TOP with NEW_TASK opens login as the root of a new task so back does not
                // return here.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(startIntent)
            DataController.shared().clearData()
            finish()
        }
    }

    /**
     * Lets a requested prompt skip the 21-day wait; it has no effect on the 30-day wait after a
     * completed rating.
     */
    private var bypassRatingCondition = false

    fun setShowAppRateModal(bypassRatingCondition: Boolean) {
        this.bypassRatingCondition = bypassRatingCondition
        this.showAppRateOnResume = true
    }

    /**
     * Returns true and stores the current time when no date is stored, so the first request shows
     * at once. After a completed rating it needs more than 30 days since the stored date,
     * otherwise 21 days or bypassRatingCondition. For example, 25 days gives true without a
     * completed rating and false with one. Parse errors return false.
     */
    private fun checkIfRateAppShouldShow(): Boolean {
        val showRatePreference = DataController.shared().getPersistentDataForUser(
            COMPLETE_RATE_APP_PREFERENCE_KEY,
            Boolean::class.java
        )
        val datePreference: String? = DataController.shared().getPersistentDataForUser(SHOW_RATE_APP_PREFERENCE_KEY, String::class.java)
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        var toSave: String

        if (datePreference != null) {
            toSave = datePreference
            try {
                val parsedDate = formatter.parse(datePreference)
                if (parsedDate != null) {
                    val today = Date()
                    val difference: Long = today.time - parsedDate.time

                    if (showRatePreference == true) {
                        if (difference > Util.daysToMillis(30)) {
                            toSave = formatter.format(Date())
                        } else {
                            return false
                        }
                    } else {
                        if (difference > Util.daysToMillis(21) || this.bypassRatingCondition) {
                            toSave = formatter.format(Date())
                        } else {
                            return false
                        }
                        DataController.shared().storePersistentDataForUser(SHOW_RATE_APP_PREFERENCE_KEY, toSave)
                    }
                }
            } catch (e: Exception) {
                Timber.i("Something went wrong when showing the rate app popup (MainActivity)")
                return false
            }
        } else {
            val today = Date()
            toSave = formatter.format(today)
        }

        DataController.shared().storePersistentDataForUser(SHOW_RATE_APP_PREFERENCE_KEY, toSave)
        return true
    }

    companion object {
        const val TYPE_EXTRA = "TYPE_EXTRA"
        @JvmField
        var PLAY_STORE_REQUEST = 5
        @JvmField
        var SHOW_PREMIUM_PREFERENCE_KEY = "show_premium_preference_key"
        @JvmField
        var SHOW_RATE_APP_PREFERENCE_KEY = "show_rate_app_preference_key"
        @JvmField
        var COMPLETE_RATE_APP_PREFERENCE_KEY = "complete_rate_app_preference_key"

        /**
         * Pager positions shared by the page callback, the tab listener and the navigation
         * helpers; WORKSHOPS also serves as the offscreen page limit.
         */
        const val HOME = 0
        const val LIBRARY = 1
        const val WORKSHOPS = 2
        const val PROFILE = 3

        /**
         * Request code for the update flow.
         */
        const val UPDATE_CONFIRMATION_REQ_CODE = 2
    }
}
