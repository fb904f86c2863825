/*
 * Shows the workshop list in the onboarding web flow and lets the user book or unbook workshop
 * events, keeping the device calendar in step. A tap on a session cell calls the view model, and
 * two LiveData observers receive the outcome. A booked upcoming event leads to an offer to add it
 * to the calendar, which requests calendar permissions. An unbooked upcoming event has its
 * calendar entry and reminder deleted. Calendar entries are matched only by a title built from the
 * workshop title, and workshops and events are looked up in the view model's cached workshop info.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyletix.lasting.R
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.getWorkshopById
import com.cyletix.lasting.data.workshops.getWorkshopEventById
import com.cyletix.lasting.data.workshops.isEventUpcoming
import com.cyletix.lasting.databinding.FragmentOnboardingWebWorkshopsBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.data.value
import com.cyletix.lasting.legacy.controllers.CalendarController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.session.cells.SessionWorkshopCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel
import com.cyletix.lasting.workshops.WorkshopsViewModel
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.ErrorCallback
import com.kishan.askpermission.PermissionCallback
import com.kishan.askpermission.PermissionInterface

class OnboardingWebWorkshopsFragment :
    BaseViewModelFragment<OnboardingWebRouter, FragmentOnboardingWebWorkshopsBinding, OnboardingWebWorkshopsViewModel>
        (OnboardingWebWorkshopsViewModel::class), WorkshopsViewModel.ReactionListener,
    OnBaseItemClicked<BaseWorkshopCell> {
    /**
     * Built once and then reused: setupWorkshopListAdapter skips creation when it is already
     * initialized, so a recreated view gets the same adapter and click listener.
     */
    private lateinit var mWorkshopAdapter: WorkshopAdapter



    override fun onInitialize() {
        mBinding.apply {
            viewModel = mViewModel
            nextButtonLayout.nextButton.setOnClickListener {
                // The analytics event is logged before navigation, so it is sent even though the
                // router then leaves this screen.
                analyticsTracker.trackEvent(
                    "Onboarding Interaction",
                    mapOf("action" to "Tap Next", "Location" to "Onboarding web flow", "screenName" to "Workshops Screen").toList()
                )
                router.next()
            }
        }

        setupWorkshopListAdapter()
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again in the next onInitialize.
        observerWorkshopBookedResult()
        observerRemoveWorkshopResult()
    }

    /**
     * SUCCESS hands the booked WorkshopEvent on only when the context is available and the data is
     * non-null, ERROR goes to handleError, and loading or null states are ignored.
     */
    private fun observerWorkshopBookedResult() {
        mViewModel.workshopBookedResult()
            .observe(viewLifecycleOwner) { viewState ->
            when (viewState?.status) {
                ViewState.Status.SUCCESS -> {
                    if (isAvailable(context)) {
                        viewState.data?.let {
                            handleWorkshopBooked(it)
                        }
                    }
                }
                ViewState.Status.ERROR -> handleError(viewState.error)
                else -> {}
            }
        }
    }

    /**
     * Mirrors the booking observer for removals: a successful result carries the
     * PurchasedWorkshopEvent that was removed.
     */
    private fun observerRemoveWorkshopResult() {
        mViewModel.removeWorkshopResult()
            .observe(viewLifecycleOwner) { viewState ->
            when (viewState?.status) {
                ViewState.Status.SUCCESS -> {
                    if (isAvailable(context)) {
                        viewState.data?.let {
                            handleWorkshopRemoved(it)
                        }
                    }
                }
                ViewState.Status.ERROR -> handleError(viewState.error)
                else -> {}
            }
        }
    }

    /**
     * The removed booking holds only a workshopEventId, so the full event comes from the cached
     * workshop info. If it is not cached, nothing is tracked and the calendar is left untouched.
     */
    private fun handleWorkshopRemoved(purchasedWorkshopEvent: PurchasedWorkshopEvent) {
        if (isAvailable(context)) {
            val workshopEvent = mViewModel.workshopInfoResult().value()?.workshopEvents
                ?.getWorkshopEventById(purchasedWorkshopEvent.workshopEventId)

            workshopEvent?.let { event ->
                mViewModel.trackWorkshopInfoEvent(
                    "Workshop Un-Booked",
                    event,
                    mapOf("Location" to "Onboarding web flow")
                )
                // Cleanup runs only when READ_CALENDAR is already granted: takeIf yields null
                // otherwise, so no permission prompt is shown on removal.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CALENDAR
                ).takeIf { it == PackageManager.PERMISSION_GRANTED }
                ?.let {
                    // Past events are skipped, so their calendar entries stay.
                    if (event.isEventUpcoming()) {
                        val workshop =
                            mViewModel.workshopInfoResult().value()?.workshops
                                ?.getWorkshopById(event.workshopId)
                        workshop?.let {
                            // This must produce the same title as the one used when adding the
                            // event, because the calendar entry is found only by this string.
                            val title =
                                getString(R.string.lasting_workshop_p_label, it.title)
                            // A null ID means no entry with that title exists, so there is nothing
                            // to delete.
                            CalendarController.getCalenderEventID(title)?.let { calendarEventId ->
                                cancelWorkshopCalendarEvent(calendarEventId)
                            }
                        }
                        }
                    }
            }
        }
    }

    /**
     * Tracks the booking, then handles the calendar only for upcoming events whose workshop is in
     * the cached info.
     */
    private fun handleWorkshopBooked(workshopEvent: WorkshopEvent) {
        if (isAvailable(context)) {
            mViewModel.trackWorkshopInfoEvent(
                "Workshop Booked",
                workshopEvent,
                mapOf("Location" to "Onboarding web flow")
            )
            if (workshopEvent.isEventUpcoming()) {
                mViewModel.workshopInfoResult().value()?.workshops
                    ?.getWorkshopById(workshopEvent.workshopId).let {
                    if (it != null) {
                        val checkPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR)
                        // Without permission the prompt is always shown. With permission, it is
                        // shown only if no entry with this title exists yet.
                        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                            val title = getString(R.string.lasting_workshop_p_label, it.title)
                            // The elvis branch runs only when the lookup returns null. An existing
                            // entry is left as is and the user is not asked again.
                            CalendarController.getCalenderEventID(title) ?: requestToAddEventToCalendar(it, workshopEvent)
                        } else {
                            requestToAddEventToCalendar(it, workshopEvent)
                        }
                    }
                }
            }
        }
    }

    private fun setupWorkshopListAdapter() {
        if (!::mWorkshopAdapter.isInitialized) {
            mWorkshopAdapter = WorkshopAdapter().apply {
                mBaseItemClickedListener = this@OnboardingWebWorkshopsFragment
            }
        }

        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        mBinding.workshopList.adapter = mWorkshopAdapter
    }

    private fun cancelWorkshopCalendarEvent(calendarEventId: Long) {
        // The reminder is found from the event ID, so it is removed while the event still exists.
        CalendarController.getReminderEventId(calendarEventId)?.let { reminderId ->
            CalendarController.deleteReminderOnEvent(reminderId)
        }
        CalendarController.deleteEvent(calendarEventId)
    }

    /**
     * Asks the user to confirm first. Yes dismisses the dialog and starts the permission request,
     * and No only dismisses it.
     */
    private fun requestToAddEventToCalendar(workshop: Workshop, workshopEvent: WorkshopEvent) {
        AlertPopup.showCustomAlert(context, null,
            message = getString(R.string.add_p_workshop_to_calendar_message, workshop.title),
            positiveBtn = getString(R.string.yes_button),
            positiveBtnClickListener = { dialog, _ ->
                dialog?.dismiss()
                validateCalendarPermissions(workshop, workshopEvent)
            },
            negativeBtn = getString(R.string.no_button),
            negativeBtnClickListener = { dialog, _ -> dialog?.dismiss() })
    }

    /**
     * Requests read and write calendar access under request code 59, and denial does nothing.
     */
    private fun validateCalendarPermissions(workshop: Workshop, workshopEvent: WorkshopEvent) {
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            .setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    // On grant, the local calendar is prepared and the title is checked again, so
                    // a second confirmation does not create a duplicate entry.
                    CalendarController.createLocalCalendar()
                    val title = getString(R.string.lasting_workshop_p_label, workshop.title)
                    if (CalendarController.getCalenderEventID(title) == null) {
                        CalendarController.createEvent(
                            workshop = workshop,
                            workshopEvent = workshopEvent
                        )?.let {
                            Toast.makeText(
                                context,
                                getString(
                                    R.string.workshop_added_to_calendar_p_message,
                                    workshop.title
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onPermissionsDenied(requestCode: Int) {}
            })
            .setErrorCallback(object : ErrorCallback {
                override fun onShowRationalDialog(
                    permissionInterface: PermissionInterface,
                    requestCode: Int
                ) {
                    // No rationale dialog is shown; the library is told at once to continue.
                    permissionInterface.onDialogShown()
                }

                override fun onShowSettings(permissionInterface: PermissionInterface, requestCode: Int) {
                    // When permissions must be enabled in system settings, "show me" calls
                    // onSettingsShown; the OK button has no listener here.
                    AlertPopup.showCustomAlert(
                        context,
                        null,
                        message = getString(R.string.calendar_permission_settings_text),
                        positiveBtn = getString(R.string.show_me),
                        positiveBtnClickListener = { _, _ ->
                            permissionInterface.onSettingsShown()
                        },
                        negativeBtn = getString(R.string.ok_button))
                }
            })
            .request(59)
    }

    /**
     * Intentionally empty: this screen shows no loading indicator.
     */
    override fun showLoading(isVisible: Boolean) {}

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_onboarding_web_workshops
    }

    override fun showError(message: String?) {
        context?.let {
            // The alert is shown only while the fragment is added and resumed, so an error that
            // arrives in the background shows nothing.
            if (isAvailable(it) && isAdded && isResumed) {
                AlertPopup.showAlert(it, null, message = message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingWebWorkshopsFragment()
    }

    /**
     * Only SessionWorkshopCell taps act. A booked cell with no purchasedWorkshopId is ignored, and
     * other cell types do nothing.
     */
    override fun onItemClicked(data: BaseWorkshopCell) {
        when (data) {
            is SessionWorkshopCell -> {
                if (data.isBooked) {
                    data.purchasedWorkshopId?.let {
                        mViewModel.removeWorkshopEvent(purchasedWorkshopId = it)
                    }
                } else {
                    // The result of this call arrives later through the observer set up in
                    // observerWorkshopBookedResult.
                    mViewModel.bookWorkshopEvent(workshopId = data.workshopId, workshopEventId = data.workshopEventId)
                }
            }
            else -> {}
        }
    }

}
