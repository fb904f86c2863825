/*
 * Shows one workshop's details and runs its call-to-action, both in the footer join button and in
 * the info card's buttons. onInitialize reads the workshop id and deep-link flag from the host
 * activity's intent and stores the id in an activity-scoped view model. Each onResume rebuilds the
 * screen from DataController's cached workshop, and on a cache miss it asks the view model to
 * fetch. The view model answers through ReactionListener callbacks that render again.
 * selectedWorkshopId and selectedWorkshopEventId are shared view model state that has to be set
 * before booking or tracking runs. Calendar add and remove go through CalendarController after a
 * permission request.
 */
package com.cyletix.lasting.workshops

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseFragment
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.getDateTimeStringWithOrdinal
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopHost
import com.cyletix.lasting.data.workshops.WorkshopReview
import com.cyletix.lasting.data.workshops.isEventActive
import com.cyletix.lasting.data.workshops.isEventUpcoming
import com.cyletix.lasting.databinding.FragmentWorkshopDetailsBinding
import com.cyletix.lasting.extensions.browse
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.extensions.dp
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.makePartialTextsBold
import com.cyletix.lasting.extensions.share
import com.cyletix.lasting.legacy.controllers.CalendarController
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.utils.VerticalSpaceItemDecoration
import com.cyletix.lasting.workshops.adapter.WorkshopReviewAdapter
import com.cyletix.lasting.workshops.cells.WorkshopHostCell
import com.cyletix.lasting.workshops.cells.WorkshopInfoCell
import com.cyletix.lasting.workshops.cells.WorkshopReviewCell
import com.cyletix.lasting.workshops.components.WorkshopHostLayout
import com.cyletix.lasting.workshops.components.WorkshopInfoLayout
import com.cyletix.lasting.workshops.utils.WorkshopViewModelFactory
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.ErrorCallback
import com.kishan.askpermission.PermissionCallback
import com.kishan.askpermission.PermissionInterface
import java.util.Date

/**
 * One fragment implements all three listener interfaces, so view model replies, host rows and
 * info-card taps all return to the same render and refresh methods.
 */
class WorkshopDetailsFragment : BaseFragment<FragmentWorkshopDetailsBinding>(),
    WorkshopsViewModel.ReactionListener,
    WorkshopHostLayout.WorkshopHostListener,
    WorkshopInfoLayout.WorkshopListener {

    /**
     * activityViewModels gives an instance scoped to the host activity, so the selection fields
     * written here are shared with anything else using that activity's view model.
     */
    private val workshopViewModel: WorkshopsViewModel by activityViewModels { WorkshopViewModelFactory(this) }

    /**
     * Set from the intent once, then cleared after the first matching onWorkshopDetailsLoaded, so
     * the deep-link "Workshop Viewed" event is tracked at most once per fragment instance.
     */
    private var fromDeeplink: Boolean = false
    /**
     * Replaced with a new adapter on every render that has at least one review.
     */
    private var mWorkshopReviewAdapter: WorkshopReviewAdapter? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_workshop_details
    }

    override fun onInitialize() {
        super.onInitialize()

        workshopViewModel.mReactionListener = this
        // A missing extra and a null activity both give -1, which closes the screen before any
        // view model state or view setup happens.
        val workshopId = activity?.intent?.getLongExtra("WORKSHOP_ID_EXTRA", -1L) ?: -1L
        fromDeeplink = activity?.intent?.getBooleanExtra("FROM_DEEPLINK_EXTRA", false) ?: false

        if (workshopId == -1L) {
            // The early return skips the header setup and the click listener, so nothing below
            // runs for an invalid id.
            requireActivity().onBackPressed()
            return
        }
        // Must be set before onResume, because refreshWorkshopDetails reads it to find the cached
        // workshop.
        workshopViewModel.selectedWorkshopId = workshopId

        val header = mBinding.headerInclude.root as Header
        header.hideProgressBar()
        header.showBackButton()
        header.setLightHeaderTheme()
        mBinding.headerInclude.showHeader = true

        // Branch order matters: the premium check comes first, then purchased, then upcoming, then
        // on-demand, and booking is the fallback. Example: a premium user with no purchase record
        // and an event starting tomorrow reaches the upcoming branch and books
        // selectedWorkshopEventId. If no event id is selected, it requests event dates instead.
        mBinding.workshopFooterButtonLayout.joinButton.setOnClickListener {
            val currentUser = DataController.shared().currentUser
            val isPremiumUser = currentUser?.premium ?: false

            // These values come from the binding, so they reflect the last render by
            // refreshWorkshopDetails or onWorkshopDetailsLoaded. Before either has run, event is
            // null and both flags hold their binding defaults.
            val event = mBinding.event
            val isPurchased = mBinding.isPurchased
            val isOnDemand = mBinding.isOnDemand
            if (!isPremiumUser) {
                activity?.let { parentActivity ->
                    val intent = Intent(parentActivity, PremiumActivity::class.java)
                    intent.putExtra("type", "premium")
                    intent.putExtra("mixpanel_location", "Workshop Detail Page")
                    intent.data = null
                    // A negative request code means no result is delivered back to the activity,
                    // so this behaves as a plain launch of the premium screen.
                    parentActivity.startActivityForResult(intent, -1, null)
                }
            } else if (isPurchased) {
                // A purchased event that has not started yet ends the screen with RESULT_OK
                // instead of joining.
                if (event != null && event.isEventUpcoming()) {
                    closeAndShowMyWorkshops()
                } else if (isOnDemand) {
                    workshopViewModel.trackWorkshopInfoEvent("Workshop Recording Viewed", event)
                    event?.let {
                        // Stores the event id with the current time just before the recording
                        // opens. browseResult calls trackWorkshopEventExitEvent when the launched
                        // activity returns.
                        workshopViewModel.workshopEventDuration = Pair(
                            it.id, Date()
                        )
                        it.recordingLink?.let { link ->
                            requireContext().browse(link, false, browseResult)
                        }
                    }
                } else {
                    // A purchased event that is neither upcoming nor on-demand also closes the
                    // screen.
                    closeAndShowMyWorkshops()
                }
            } else if (event != null && event.isEventUpcoming()) {
                activity?.let {
                    val eventId = workshopViewModel.selectedWorkshopEventId
                    if (eventId != null) {
                        workshopViewModel.bookWorkshopEvent(eventId.toLong())
                    } else {
                        // With no event selected, booking is replaced by a request for the
                        // workshop's event dates.
                        workshopViewModel.getWorkshopEventDate(workshopId)
                    }
                }
            } else if (isOnDemand) {
                workshopViewModel.trackWorkshopInfoEvent("Workshop Recording Viewed", event)
                event?.let {
                    workshopViewModel.workshopEventDuration = Pair(it.id, Date())

                    it.recordingLink?.let { link ->
                        requireContext().browse(link, false, browseResult)
                    }
                }
            } else {
                activity?.let {
                    val eventId = workshopViewModel.selectedWorkshopEventId
                    if (eventId != null) {
                        workshopViewModel.bookWorkshopEvent(eventId.toLong())
                    } else {
                        workshopViewModel.getWorkshopEventDate(workshopId)
                    }
                }
            }
        }

        setupScrollContainer()
        setupParticipateSection()
    }

    /**
     * Re-rendering on every resume picks up changes made elsewhere, for example after returning
     * from the premium screen or a recording.
     */
    override fun onResume() {
        super.onResume()
        refreshWorkshopDetails()
        // Runs even when the refresh took the fetch path. In that case it updates the footer from
        // whatever event is still bound from an earlier render.
        handleCTALogic()
    }

    fun setupScrollContainer() {
        mBinding.scrollContentContainer.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->

            mBinding.workshop?.let { workshop ->
                val titleTopPosition = mBinding.title.top
                val titleBottomPosition = mBinding.title.bottom
                // Example: title top 200 and bottom 260 give a half height of 30 and a midpoint of
                // 230. scrollY 245 gives progress (245 - 230) / 30 = 0.5. Below 230 the progress
                // is 0, and past 260 it is 1.
                val halfTitleHeight = (titleBottomPosition - titleTopPosition) / 2
                val midTitlePosition = titleTopPosition + halfTitleHeight

                when {
                    scrollY < midTitlePosition -> animateHeaderTitle(workshop.title, 0f)
                    scrollY in midTitlePosition..titleBottomPosition -> {
                        val progress = (scrollY - midTitlePosition).toFloat() / halfTitleHeight
                        animateHeaderTitle(workshop.title, progress)
                    }
                    else -> animateHeaderTitle(workshop.title, 1f)
                }

                // The reserve button's top and bottom are relative to the info card, so adding the
                // card's top gives positions in scroll-content coordinates.
                val cellBinding = mBinding.workshopInfo.mBinding
                val topOfReserveButton = cellBinding.reserveButton.top
                val rootTopPosition = mBinding.workshopInfo.top
                val reserveButtonTopAbsolutePosition = topOfReserveButton + rootTopPosition

                val bottomReserveButton = cellBinding.reserveButton.bottom
                val reserveButtonBottomAbsolutePosition = bottomReserveButton + rootTopPosition

                // Between the button's top and bottom neither branch matches, so the footer keeps
                // its last state and does not flicker while the button is only partly scrolled
                // past.
                when {
                    scrollY < reserveButtonTopAbsolutePosition -> mBinding.showFooter = false
                    scrollY > reserveButtonBottomAbsolutePosition -> mBinding.showFooter = true
                }

            }

        }
    }

    /**
     * Posting to the header delays the update until the header's queued work runs. A post is
     * queued for every scroll event.
     */
    private fun animateHeaderTitle(
        title: String?,
        progress: Float
    ) {
        val header = mBinding.headerInclude.root as Header
        header.post {
            header.setTitle(title)
            header.setTitleOpacity(progress)
            // Elevation reaches 4 at progress 0.2 and keeps rising after that: progress 0.1 gives
            // 2, and progress 1 gives 20.
            header.setHeaderElevation((progress / 0.2f) * 4)
        }
    }

    /**
     * Requests both calendar permissions with request code 59. Every outcome ends in
     * refreshWorkshopDetails, so the info card's calendar state is re-read whether the request is
     * granted, denied or sent to settings.
     */
    private fun validateCalendarPermissions(workshop: Workshop, workshopEvent: WorkshopEvent) {
        AskPermission.Builder(this).setPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).setCallback(object : PermissionCallback {
            override fun onPermissionsGranted(requestCode: Int) {
                // Makes sure the app's local calendar exists before it is searched or written to.
                CalendarController.createLocalCalendar()
                // Duplicates are checked only by event title built from the workshop title, so a
                // workshop that already has a calendar entry gets no second one.
                if (CalendarController.getCalenderEventID(getString(R.string.lasting_workshop_p_label, workshop.title)) == null) {
                    // The add is tracked only when createEvent returns a non-null value.
                    CalendarController.createEvent(workshop, workshopEvent)?.let {
                        workshopViewModel.trackWorkshopInfoEvent(
                            "Workshop Added to Calendar",
                            workshopEvent
                        )
                    }
                    refreshWorkshopDetails()
                } else {
                    refreshWorkshopDetails()
                }
            }

            override fun onPermissionsDenied(requestCode: Int) {
                refreshWorkshopDetails()
            }
        }).setErrorCallback(object : ErrorCallback {
            override fun onShowRationalDialog(permissionInterface: PermissionInterface, requestCode: Int) {
                // Continues the request without presenting a rationale of its own.
                permissionInterface.onDialogShown()
            }

            override fun onShowSettings(permissionInterface: PermissionInterface, requestCode: Int) {
                // Reached when the permission can no longer be asked for in-app. "Show me" hands
                // over to settings, and OK just dismisses the alert and re-renders.
                AlertPopup.showCustomAlert(context, null, getString(R.string.calendar_permission_settings_text), getString(R.string.show_me), { _, _ ->
                    permissionInterface.onSettingsShown()
                }, getString(R.string.ok_button)) { dialog, _ ->
                    dialog?.dismiss()
                    refreshWorkshopDetails()
                }
            }
        }).request(59)
    }

    /**
     * Removes any reminder attached to the event before deleting the event itself.
     */
    private fun cancelWorkshopCalendarEvent(calendarEventId: Long) {
        CalendarController.getReminderEventId(calendarEventId)?.let { reminderId ->
            CalendarController.deleteReminderOnEvent(reminderId)
        }
        CalendarController.deleteEvent(calendarEventId)
    }

    // Refreshes workshop data and UI when needed
    private fun refreshWorkshopDetails() {
        // Fetch cached workshop and its currently active event (if any)
        val workshopId = workshopViewModel.selectedWorkshopId
        val workshop = DataController.shared().workshopDetails[workshopId]
        val currentEvent = workshopViewModel.getCurrentWorkshopEventByWorkshopId(workshopId)
        // Stays null whenever the workshop id is null, because it is only assigned inside the let.
        var currentEventId: Long? = null

        workshopId?.let {
            // Update ViewModel with the new event id (if event exists), used for later operations
            currentEventId = currentEvent?.id
            // Also written when there is no current event, which clears it to null. The footer
            // then falls back to getWorkshopEventDate instead of booking.
            workshopViewModel.selectedWorkshopEventId = currentEventId

            // If workshop is missing from cache, fetch from server and update UI if needed
            if (workshop == null) {
                // The three requests answer through the listener callbacks, which call this method
                // again or render directly.
                workshopViewModel.getPurchasedWorkshops()
                workshopViewModel.getWorkshopEvents(it)
                workshopViewModel.getWorkshopById(it)

            } else {
                mBinding.workshop = workshop
                // If active event exists, update binding and setup workshop info sections
                if (currentEvent != null) {
                    mBinding.event = currentEvent
                    val purchasedEvent = workshopViewModel.getPurchasedWorkshopEvent(currentEvent.id)
                    // Counts as purchased when a purchase record exists or when the event already
                    // has a recording link. Example: an on-demand event with a recording and no
                    // purchase record gets isPurchased true, so the footer takes the purchased
                    // path and opens the recording.
                    val isEventPurchased = purchasedEvent != null || !currentEvent.recordingLink.isNullOrBlank()
                    val isOnDemandEvent = currentEvent.startTime == null
                    mBinding.isOnDemand = isOnDemandEvent
                    mBinding.isPurchased = isEventPurchased
                    // Compute if button should be enabled, based on purchase/ownership
                    mBinding.isCTAEnabled = isButtonEnabled(currentEvent, purchasedEvent !== null)
                    // Setup the event info section
                    setupWorkshopInfo(workshop, currentEvent, purchasedEvent)
                    // Handle CTA button label/enabled state
                    handleCTALogic()
                } else {
                    // If event is missing, fetch workshop events from server
                    workshopViewModel.getWorkshopEvents(it, true)
                }

                // Description, reviews and hosts are rebuilt from the cached workshop even when no
                // current event was found.
                setupWorkshopDescriptionSection(workshop.description)

                setupReviewSection(workshop.reviews)

                setupHosts(workshop.hosts)
            }

        }

    }

    private fun setupParticipateSection() {
        // The given phrase becomes a tappable span that opens a store listing, but only while the
        // fragment still has a usable context.
        mBinding.participateDescription.text = getString(R.string.how_to_participate_desc_label).createTappableText(R.color.orange, "Zoom app") {
            if (context.isAvailable()) {
                val url = "https://play.google.com/store/apps/details?id=us.zoom.videomeetings&hl=en"
                requireContext().browse(url)
            }
        }
        // A transparent highlight stops the tapped span from flashing a colour. LinkMovementMethod
        // is what lets clickable spans in a TextView receive taps.
        mBinding.participateDescription.highlightColor = Color.TRANSPARENT
        mBinding.participateDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupWorkshopDescriptionSection(description: String?) {
        // The description may be null and is passed as is to makePartialTextsBold, which applies
        // its bold formatting.
        mBinding.workshopDescription.text = SpannableStringBuilder().append(description.makePartialTextsBold())
    }

    private fun setupReviewSection(reviews: List<WorkshopReview>) {
        // An empty review list leaves the earlier adapter and its items in place.
        if (reviews.isNotEmpty()) {
            mWorkshopReviewAdapter = WorkshopReviewAdapter()
            setUpRecyclerView()
            mWorkshopReviewAdapter?.setItems(reviews.map {
                WorkshopReviewCell(it.id, it.thumbnailImageUrl, it.name, it.description, it.location)
            })
        }
    }

    private fun setUpRecyclerView() {
        // Assigning the adapter on every render replaces whatever list was shown before.
        mBinding.reviewsList.adapter = mWorkshopReviewAdapter
        // Add the spacing only once, this runs on every refresh
        if (mBinding.reviewsList.itemDecorationCount == 0) {
            mBinding.reviewsList.addItemDecoration(VerticalSpaceItemDecoration(15.dp))
        }
    }

    private fun setupHosts(hosts: List<WorkshopHost>) {
        if (hosts.isNotEmpty()) {
            // Clears old rows first, so repeated refreshes do not stack duplicate hosts. An empty
            // host list skips this and leaves the previous rows.
            mBinding.hostContainer.removeAllViews()
            hosts.forEach { host ->
                if (context.isAvailable()) {
                    val workshopHostLayout = WorkshopHostLayout(requireContext())
                    // Each row's label is built from the host's first name, last name and title
                    // using a string resource.
                    val previewTitle = getString(R.string.host_preview_p_label, host.firstName, host.lastName, host.title)
                    workshopHostLayout.bind(
                        WorkshopHostCell(
                            this@WorkshopDetailsFragment,
                            host.id,
                            host.thumbnailImageUrl,
                            previewTitle
                        )
                    )
                    mBinding.hostContainer.addView(workshopHostLayout)
                }
            }
        }
    }

    /**
     * Recomputes the footer from the bound event only, and judges purchase by the purchase record
     * alone. It does nothing until an event has been bound.
     */
    private fun handleCTALogic() {
        if (context.isAvailable()) {
            mBinding.event?.let { event ->
                val isPurchased = workshopViewModel.getPurchasedWorkshopEvent(event.id) != null
                mBinding.workshopFooterButtonLayout.joinButton.isEnabled = isButtonEnabled(event, isPurchased)
                mBinding.workshopFooterButtonLayout.setButtonText(getButtonText(event, isPurchased))
            }
        }
    }


    /**
     * Alerts are skipped once the fragment has no usable context.
     */
    override fun showError(message: String?) {
        context?.let { currentContext ->
            if (currentContext.isAvailable()) {
                AlertPopup.showAlert(context, null, message)
            }
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            mBinding.showProgress = isVisible
        }
    }

    /**
     * Results for any workshop other than the current selection are ignored. The info card is not
     * rebound here, because only refreshWorkshopDetails calls setupWorkshopInfo.
     */
    override fun onWorkshopDetailsLoaded(
        workshopDetails: Workshop,
        workshopEvent: WorkshopEvent?,
        purchasedWorkshop: Boolean
    ) {
        if (context.isAvailable()) {
            val newWorkshopId = workshopDetails.id
            val currentWorkshopId = workshopViewModel.selectedWorkshopId
            if (currentWorkshopId != null && newWorkshopId == currentWorkshopId) {
                if (fromDeeplink) {
                    workshopViewModel.trackWorkshopInfoEvent(
                        "Workshop Viewed",
                        workshopEvent,
                        mapOf("Location" to "Deep Link")
                    )
                    fromDeeplink = false
                }
                mBinding.workshop = workshopDetails
                mBinding.event = workshopEvent
                mBinding.isPurchased = purchasedWorkshop
                if (workshopEvent != null) {
                    mBinding.isOnDemand = workshopEvent.startTime == null
                    // The purchase record is looked up only when the view model reports the
                    // workshop as purchased, so a false report always yields false here.
                    mBinding.isCTAEnabled = isButtonEnabled(
                        workshopEvent,
                        if (purchasedWorkshop) workshopViewModel.getPurchasedWorkshopEvent(workshopEvent.id) !== null
                        else false
                    )
                }
                setupWorkshopDescriptionSection(workshopDetails.description)

                setupReviewSection(workshopDetails.reviews)

                setupHosts(workshopDetails.hosts)

                handleCTALogic()
            }
        }
    }

    /**
     * The list passed in is not read. The refresh reads purchases back through the view model
     * instead.
     */
    override fun onPurchasedWorkshopsLoaded(workshops: List<PurchasedWorkshopEvent>) {
        if (context.isAvailable()) {
            refreshWorkshopDetails()
        }
    }

    /**
     * Binds the info card. An event with a start time is scheduled, and for it the card looks up a
     * separate on-demand event of the same workshop. Example: a scheduled event is "available"
     * only if that on-demand event exists, while an on-demand event passed in is always available.
     */
    private fun setupWorkshopInfo(
        workshop: Workshop,
        workshopEvent: WorkshopEvent,
        purchasedWorkshopEvent: PurchasedWorkshopEvent?
    ) {
        val currentUser = DataController.shared().currentUser
        // Looks up the existing calendar entry by the same title-based label used when the entry
        // was created.
        val calendarEventId = CalendarController.getCalenderEventID(getString(R.string.lasting_workshop_p_label, workshop.title))
        val isOnlineEvent = workshopEvent.startTime != null
        val workshopOnDemandEvent = if (isOnlineEvent) workshopViewModel.getOnDemandWorkshopEvent(workshop.id) else workshopEvent
        val isWorkshopAvailable = if (isOnlineEvent) workshopOnDemandEvent != null else workshopEvent.startTime == null
        mBinding.workshopInfo.bind(
            WorkshopInfoCell(
                this,
                workshop.id,
                workshopEvent.id,
                workshopOnDemandEvent?.id,
                purchasedWorkshopEvent?.id,
                calendarEventId,
                workshopEvent.startTime,
                workshopEvent.endTime,
                getButtonText(workshopEvent, purchasedWorkshopEvent !== null),
                workshopOnDemandEvent?.recordingLink,
                isButtonEnabled(workshopEvent, purchasedWorkshopEvent !== null),
                currentUser != null && !currentUser.premium,
                isOnlineEvent,
                purchasedWorkshopEvent != null && currentUser?.id != null && purchasedWorkshopEvent.userId == currentUser.id?.toLong(),
                purchasedWorkshopEvent != null && !(currentUser != null && currentUser.id != null && purchasedWorkshopEvent.userId == currentUser.id?.toLong()),
                isWorkshopAvailable,
                calendarEventId !== null
            )
        )
    }

    /**
     * Registered as a property initializer so registration happens during fragment creation, as
     * the Activity Result API requires. The callback runs on any return from the launched
     * activity, whatever the result code.
     */
    private val browseResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        workshopViewModel.trackWorkshopEventExitEvent()
    }

    /**
     * A scheduled event shows join when purchased and reserve otherwise. An on-demand event shows
     * pending until a recording link exists, then play.
     */
    private fun getButtonText(workshopEvent: WorkshopEvent, isPurchased: Boolean): String? {
        return when {
            workshopEvent.startTime != null -> {
                if (isPurchased) getString(R.string.join_workshop_button) else getString(R.string.reserve_this_workshop_now_button)
            }
            workshopEvent.startTime == null -> {
                if (workshopEvent.recordingLink.isNullOrBlank()) getString(R.string.recording_pending_button) else getString(R.string.play_now_button)
            }
            else -> null
        }
    }

    /**
     * Example: a purchased scheduled event is enabled only when it has a live link and
     * isEventActive is true. An unpurchased scheduled event is always enabled so it can be booked.
     * An on-demand event needs a non-blank recording link.
     */
    private fun isButtonEnabled(workshopEvent: WorkshopEvent, isPurchased: Boolean): Boolean {
        return when {
            workshopEvent.startTime != null -> {
                if (isPurchased) !workshopEvent.liveLink.isNullOrBlank() && workshopEvent.isEventActive() else true
            }
            workshopEvent.startTime == null -> {
                !workshopEvent.recordingLink.isNullOrBlank()
            }
            else -> {
                false
            }
        }
    }

    /**
     * Yes dismisses the alert and starts the permission and insert flow. No only dismisses it.
     */
    private fun requestToAddEventToCalendar(workshop: Workshop, workshopEvent: WorkshopEvent) {
        AlertPopup.showCustomAlert(context, null, getString(R.string.add_p_workshop_to_calendar_message, workshop.title), getString(R.string.yes_button), { dialog, _ ->
            dialog?.dismiss()
            validateCalendarPermissions(workshop, workshopEvent)
        }, getString(R.string.no_button), { dialog, _ -> dialog?.dismiss() })
    }

    /**
     * Tracks the booking, then offers a calendar entry for upcoming events only. The workshop is
     * looked up in DataController's workshops list, not in the workshopDetails map.
     */
    override fun onWorkshopPurchased(eventId: Long) {
        if (context.isAvailable()) {
            val newWorkshopEvent = workshopViewModel.getCurrentWorkshopEventByEventId(eventId)
            newWorkshopEvent?.let { tWorkshopEvent ->
                workshopViewModel.trackWorkshopInfoEvent(
                    "Workshop Booked",
                    tWorkshopEvent,
                    mapOf("Location" to "Workshop Detail Page")
                )
                if (tWorkshopEvent.isEventUpcoming()) {
                    DataController.shared().workshops.firstOrNull { it.id == tWorkshopEvent.workshopId }?.run {
                        // Without read permission the app cannot check for an existing entry, so
                        // the user is always asked.
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_CALENDAR
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The prompt appears only when no entry with this workshop's label is
                            // found.
                            CalendarController.getCalenderEventID(getString(R.string.lasting_workshop_p_label, title)) ?: run {
                                requestToAddEventToCalendar(this, tWorkshopEvent)
                            }
                        } else {
                            requestToAddEventToCalendar(this, tWorkshopEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * The un-book event is tracked with the event found from the selected workshop and the removed
     * record's event id. Either value may be null, and the refresh then re-renders without the
     * booking.
     */
    override fun onWorkshopRemoved(purchasedWorkshopEvent: PurchasedWorkshopEvent?) {
        if (context.isAvailable()) {
            workshopViewModel.trackWorkshopInfoEvent(
                "Workshop Un-Booked",
                workshopViewModel.selectedWorkshopId?.let { workshopViewModel.getWorkshopEvent(it, purchasedWorkshopEvent?.workshopEventId) },
                mapOf("Location" to "Workshop Detail Page")
            )
            refreshWorkshopDetails()
        }
    }

    /**
     * Finishes the host activity with RESULT_OK and an empty intent. What happens next is up to
     * the activity that started it.
     */
    private fun closeAndShowMyWorkshops() {
        if (context.isAvailable()) {
            activity?.let {
                val resultIntent = Intent()
                it.setResult(Activity.RESULT_OK, resultIntent)
                it.finish()
            }
        }
    }

    /**
     * Asks the view model to remove the purchase, then deletes the local calendar entry if the
     * card passed one. No refresh happens here.
     */
    override fun onCancelReservation(purchasedWorkshopId: Long, calendarEventId: Long?) {
        if (context.isAvailable()) {
            workshopViewModel.removeWorkshopEvent(purchasedWorkshopId)
            calendarEventId?.let {
                cancelWorkshopCalendarEvent(it)
            }
        }
    }

    /**
     * Uses the same timestamp and browse-with-result path as the footer's on-demand branch.
     */
    override fun onPlayOnDemandWorkshop(workshopId: Long, workshopEventId: Long) {
        if (context.isAvailable()) {
            workshopViewModel.getWorkshopEvent(workshopId, workshopEventId)?.let {
                workshopViewModel.trackWorkshopInfoEvent("Workshop Recording Viewed", it)
                workshopViewModel.workshopEventDuration = Pair(it.id, Date())
                it.recordingLink?.let { link ->
                    requireContext().browse(link, false, browseResult)

                }
            }
        }
    }

    /**
     * Shares only when the workshop and event are both found. The workshop comes from the
     * workshops list and the event from the view model.
     */
    override fun onShareWorkshop(workshopId: Long, workshopEventId: Long, isOnDemand: Boolean) {
        if (context.isAvailable()) {
            val workshop = DataController.shared().workshops.firstOrNull { it.id == workshopId }
            val workshopEvent = workshopViewModel.getWorkshopEvent(workshopId, workshopEventId)
            if (workshop != null && workshopEvent != null) {

                val workshopName = workshop.title
                val upcomingEventDate =
                    if (!isOnDemand) workshopEvent.startTime?.getDateTimeStringWithOrdinal("MMM d") else workshopEvent.startTime?.getDateTimeString("MMM d")
                val subject = "Check out: ${workshop.title} Workshop"
                context?.let { context ->
                    val shareMessage = if (isOnDemand) getString(R.string.share_on_demand_workshop_p_message, workshopName, workshopId.toString())
                    else getString(R.string.share_workshop_p_message, workshopName, upcomingEventDate, workshopId.toString())

                    context.share(shareMessage, subject)

                }
                // Tracking happens after the share sheet is requested, and whether the user
                // completes the share is not checked.
                workshopViewModel.trackWorkshopInfoEvent("Workshop Share Button Clicked", workshopEvent)
            }
        }
    }

    /**
     * Card reserve taps: a booked event runs the footer's handler, and any other event is booked
     * by id directly.
     */
    override fun onReserveThisWorkshop(workshopEventId: Long) {
        if (context.isAvailable()) {
            // A booked event is not booked again: the card's button then does what the footer's does.
            if (workshopViewModel.getPurchasedWorkshopEvent(workshopEventId) != null) mBinding.workshopFooterButtonLayout.joinButton.callOnClick()
            else workshopViewModel.bookWorkshopEvent(workshopEventId)
        }
    }

    /**
     * Host taps are accepted but do nothing.
     */
    override fun onHostClicked(hostId: Long) {}

    /**
     * Opens the premium screen the same way as the footer's non-premium branch.
     */
    override fun onWorkshopLocked() {
        if (context.isAvailable()) {
            activity?.let { parentActivity ->
                val intent = Intent(parentActivity, PremiumActivity::class.java)
                intent.putExtra("type", "premium")
                intent.putExtra("mixpanel_location", "Workshop Detail Page")
                intent.data = null
                parentActivity.startActivityForResult(intent, -1, null)
            }
        }
    }

    /**
     * Uses the workshopDetails map, unlike sharing, and does nothing unless both the workshop and
     * the event are found.
     */
    override fun onAddWorkshopEventToCal(workshopId: Long, workshopEventId: Long) {
        if (context.isAvailable()) {
            val workshop = DataController.shared().workshopDetails[workshopId]
            val workshopEvent = workshopViewModel.getWorkshopEvent(workshopId, workshopEventId)
            if (workshop != null && workshopEvent != null) {
                validateCalendarPermissions(workshop, workshopEvent)
            }
        }
    }

    /**
     * The refresh after deleting lets the info card see that the calendar entry is gone and update
     * its calendar flag.
     */
    override fun onRemoveWorkshopEventFromCal(calendarEventId: Long) {
        if (context.isAvailable()) {
            cancelWorkshopCalendarEvent(calendarEventId)
            refreshWorkshopDetails()
        }
    }
}
