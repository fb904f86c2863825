/*
 * Drives a session's description page: it binds the page text and header image, moves on to the
 * next page, shows a key-concept tile, can cover the first page of an "assessment 2" session with
 * a blocker overlay, adds a calendar event 30 days after the series' first session was completed,
 * and may show a reminder cell with a toggle and a bottom-sheet time picker. onCreateView wires
 * every view, then decides on the blocker and binds the reminder cell. Reminder changes flow from
 * the toggle or the picker's Done button into handleStandardReminder, which turns the shared
 * reminderType plus a day or day number into a CadenceType for NotificationScheduler. The picker
 * is built once and refilled from stored reminder data each time it opens. Its tab listeners serve
 * both user taps and programmatic selection. The calendar path needs calendar permission and the
 * first session cached in DataController, and fetches the series or session when they are missing.
 */
package com.cyletix.lasting.legacy.ui.session

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.getUTCDateTime
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.databinding.FragmentSessionDescriptionBinding
import com.cyletix.lasting.extensions.equalsIgnoreCase
import com.cyletix.lasting.extensions.toProperCase
import com.cyletix.lasting.legacy.controllers.CalendarController
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.model.ReminderPageSection
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell
import com.cyletix.lasting.legacy.util.NotificationScheduler
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsDetailResponse
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.handlers.KeyConceptsHandler
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding3.view.clicks
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.ErrorCallback
import com.kishan.askpermission.PermissionCallback
import com.kishan.askpermission.PermissionInterface

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Implements OnCheckedChangeListener so that checkForReminderSection can register this fragment on
 * the reminder cell's toggle.
 */
class SessionDescriptionFragment : SessionBaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView. Every method that touches views assumes onCreateView has already
     * run, since reading a lateinit property before assignment throws.
     */
    lateinit var binding: FragmentSessionDescriptionBinding
    /**
     * Set when the user dismisses the blocker with either button. While true,
     * determineIfBlockerShouldShow returns without touching the blocker. The flag lives on the
     * fragment instance, not the view, so it survives a view rebuild.
     */
    var blockerHiddenByUser = false
    /**
     * Built on first use by setupTimePickerDialog and then reused. Each showTimePicker call
     * refills it rather than rebuilding it.
     */
    private var timePickerDialog: BottomSheetDialog? = null
    /**
     * Cadence value shared across methods. The picker's tab listeners and onReminderToggleClicked
     * write it, and handleStandardReminder reads it to choose the CadenceType. It starts as the
     * daily value.
     */
    private var reminderType = "daily"
    /**
     * Both day formatters are fixed to English so that the "Mon"…"Sun" picker labels and the
     * stored English day names parse whatever the device locale is. Together they convert between
     * the short and full forms, e.g. "Wed" to "Wednesday" and back.
     */
    private val fullDayFormatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
    private val shortDayFormatter = SimpleDateFormat("E", Locale.ENGLISH)

    companion object {

        // Creates the fragment with no arguments.
        @JvmStatic
        fun newInstance() = SessionDescriptionFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_description, container, false)
        val view = binding.root
        binding.page = page

        binding.subtitle.text = page?.subtitle?.toProperCase()

        // The button text is the page's call-to-action; with a null page it stays null.
        binding.nextButtonLayout.buttonText = page?.cta

        // Each tap stream passes the first click and drops further clicks for 500 ms, so a quick
        // double tap moves forward only one page.
        binding.nextButtonLayout.nextButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    activity?.goToNextPage()
                }

        // The start-now button and the close icon both hide the blocker and set
        // blockerHiddenByUser, which stops determineIfBlockerShouldShow from showing it again on
        // this instance.
        binding.startNowButton.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                binding.blocker.visibility = View.GONE
                blockerHiddenByUser = true
            }

        binding.blockerClose.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    binding.blocker.visibility = View.GONE
                    blockerHiddenByUser = true
                }


        // The remind-me button is hidden when CalendarController already has an event id for this
        // series. The check runs only here, so after an event is created the button stays visible
        // until the view is rebuilt.
        if(isEventInCalendar()) {
            binding.remindMeButton.visibility = View.GONE
        } else {
            binding.remindMeButton.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // Asks for calendar read and write access together. All calendar work runs
                        // only from onPermissionsGranted.
                        AskPermission.Builder(this)
                            .setPermissions(
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR)
                            .setCallback(object : PermissionCallback {
                                override fun onPermissionsGranted(requestCode: Int) {
                                    binding.blocker.visibility = View.GONE
                                    // createLocalCalendar runs before setReminder, which calls
                                    // CalendarController.createEvent.
                                    CalendarController.createLocalCalendar()

                                    // setReminder needs the series' first session in
                                    // DataController, because the event time is that session's
                                    // completion time plus 30 days. If the session is cached, the
                                    // reminder is set at once; otherwise getFirstSession fetches
                                    // it first.
                                    val parentSeries = page?.parentSession?.parentSeries

                                    if (parentSeries != null) {
                                        val session = DataController.shared().getSession(parentSeries.getSessionIDForIndex(0))
                                        if (session != null) {
                                            setReminder()
                                        } else {
                                            getFirstSession()
                                        }
                                    } else {
                                        // Without a parent series object the series is fetched by
                                        // id. This showLoading pairs with the hideLoading at the
                                        // end of the callback, which runs on both success and
                                        // error.
                                        showLoading(false)

                                        val seriesId = page?.parentSession?.seriesId
                                        // seriesId must be non-null on this path; the !! throws
                                        // otherwise.
                                        SeriesHandler.getSeriesById(seriesId!!, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                                            override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                                                response?.let {
                                                    // The response id is converted to Int for the
                                                    // DataController lookup, and the first session id of
                                                    // that series decides between setReminder and
                                                    // getFirstSession.
                                                    val series = DataController.shared().getSeries(it.id.toInt())

                                                    val session = DataController.shared().getSession(series?.getSessionIDForIndex(0))
                                                    if (session != null) {
                                                        setReminder()
                                                    } else {
                                                        getFirstSession()
                                                    }
                                                } ?: run {
                                                    // Only a null response is reported as an error.
                                                    ErrorResponse.handleCommonErrors(context, error)
                                                }

                                                hideLoading()
                                            }

                                        })

                                    }
                                }

                                // A denial changes nothing on screen.
                                override fun onPermissionsDenied(requestCode: Int) {
                                }
                            })
                            .setErrorCallback(object : ErrorCallback {
                                // Shows the calendar rationale text and reports back to the
                                // permission library through onDialogShown when the popup's button
                                // is pressed.
                                override fun onShowRationalDialog(permissionInterface: PermissionInterface, requestCode: Int) {
                                    AlertPopup.createAlert(context, null, getString(R.string.calendar_permission_text)) { _ ->
                                        permissionInterface.onDialogShown()
                                    }
                                }

                                // When access must be granted from system settings, the "show me"
                                // button reports back through onSettingsShown.
                                override fun onShowSettings(permissionInterface: PermissionInterface, requestCode: Int) {
                                    AlertPopup.showCustomAlert(context, null, getString(R.string.calendar_permission_settings_text), getString(R.string.show_me), DialogInterface.OnClickListener { _, _ ->
                                        permissionInterface.onSettingsShown()
                                    }, getString(R.string.ok_button))
                                }
                            })
                            .request(1)
                    }
        }

        // Runs after the click handlers are wired and may show or hide the blocker, depending on
        // the session's assessment state.
        determineIfBlockerShouldShow()

        // If the page has no key concept, the whole key-concept row is hidden in the run branch
        // below.
        page?.getKeyConcept()?.let {
            binding.keyConceptCategory.text = it.name
            binding.keyConceptSubtitle.text = getString(R.string.key_concept)

            val originalUrl = it.thumbnailURL
            // Loads through the application context, with a circular progress drawable as a
            // placeholder until the image arrives.
            GlideApp.with(ReduxLastingApplication.context)
                    .load(originalUrl)
                    .placeholder(Util.getCirclularProgressDrawableForImageLoading(requireContext()))
                    .into(binding.keyConceptImage)

            binding.keyConceptsLayout.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { _ ->
                        if(it.hasDetail) {
                            // A concept that already carries its detail opens without a network
                            // call.
                            showKeyConceptDetail(it)
                        } else {
                            showLoading(false)
                            // The row is disabled while the detail request is in flight, so taps
                            // after the 500 ms throttle cannot start a second request. It is
                            // re-enabled on both outcomes.
                            binding.keyConceptsLayout.isEnabled = false
                            KeyConceptsHandler.getKeyConceptDetail(it.id, object : WebserviceResponseHandler {
                                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                    binding.keyConceptsLayout.isEnabled = true
                                    if (response != null) {
                                        // If the response is not a KeyConceptsDetailResponse, or
                                        // it has no concept, the summary concept from the page is
                                        // shown instead.
                                        showKeyConceptDetail((response as? KeyConceptsDetailResponse)?.concept ?: it)
                                    } else {
                                        ErrorResponse.handleCommonErrors(context, error)
                                    }
                                    hideLoading()
                                }
                            })
                        }
                    }

        } ?: run {
            binding.keyConceptsLayout.visibility = View.GONE

        }

        // Placeholder background color while the header image downloads
        context?.let {
            // context?.let guards the requireContext call, which throws once the fragment is
            // detached.
            binding.banner.headerImage.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.placeholder_grey))
        }

        // Uses the application context, as the key-concept image does, so Glide ties the request
        // to the application's lifecycle rather than this fragment's.
        GlideApp.with(ReduxLastingApplication.context).load(page?.headerImage )
            .into(binding.banner.headerImage)

        // Runs last, after the page is bound, and may bind the reminder cell.
        checkForReminderSection()

        return view
    }

    /**
     * Binds a reminder cell only when every condition holds: the quiz results mapping has
     * "reminders-page-sections" among its values, the page has a ReminderPageSection, and
     * ReminderController knows the reminder with that section's id. Otherwise the cell stays
     * unbound.
     */
    private fun checkForReminderSection() {
        page?.let { page ->
            page.quizResultsMapping?.let {
                if(it.containsValue("reminders-page-sections")) {
                    val reminderSection = page.quizResultsSections?.firstOrNull {
                        it is ReminderPageSection
                    }

                    reminderSection?.let { section ->
                        val reminder = ReminderController.shared().getReminderById((section as ReminderPageSection).reminderId.toLong())
                        reminder?.let {
                            try {
                                // The cell shows the cloned reminder. A non-empty section title or
                                // content replaces the reminder's own title or description on the
                                // clone.
                                val clonedReminder = (reminder?.clone()) as Reminder
                                if (!(section as ReminderPageSection).title.isNullOrEmpty()) clonedReminder.title = section.title ?: "n/a"
                                if (!(section as ReminderPageSection).content.isNullOrEmpty()) clonedReminder.description = section.content
                                // The cell pairs the clone with the stored local reminder for the
                                // same id, which is null when none is stored.
                                val localReminder = LegacyReminderCell(false, clonedReminder, ReminderController.shared().getLocalReminderById(clonedReminder.id))

                                binding.cell = localReminder
                                // Tapping the cell opens the time picker for the reminder as
                                // looked up, not the clone, so populateTimePicker reads that
                                // reminder's defaults.
                                binding.reminderCell.reminderContainer.setOnClickListener {
                                    showTimePicker(reminder)
                                }
                                // Toggle changes go through onCheckedChanged to
                                // onReminderToggleClicked, which reads the reminder back from
                                // binding.cell.
                                binding.reminderCell.toggleReminder.setOnCheckedChangeListener(this)
                                // Applies the cell binding now instead of waiting for the next
                                // frame.
                                binding.executePendingBindings()
                            } catch (ex: Exception) {
                                // Any failure while cloning or binding is logged, and the cell
                                // stays unbound.
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the bottom sheet once: three cadence tabs, a day picker whose range each tab
     * reconfigures, and hour, minute and am/pm pickers. populateCadenceSelection also drives the
     * tab listeners through performClick, so for both user and programmatic selection these
     * listeners are where reminderType and the day picker's range get set.
     */
    private fun setupTimePickerDialog() {
        timePickerDialog = BottomSheetDialog(requireContext())
        timePickerDialog?.setContentView(R.layout.time_picker_dialog)
        val dayPicker: NumberPicker? = timePickerDialog?.findViewById(R.id.day_picker)

        // Selection Tab
        val tabDaily = timePickerDialog?.findViewById<TextView>(R.id.tab_daily)
        val tabWeekly = timePickerDialog?.findViewById<TextView>(R.id.tab_weekly)
        val tabMonthly = timePickerDialog?.findViewById<TextView>(R.id.tab_monthly)

        // Daily makes this tab bold and black, greys the other two, and hides the day picker.
        tabDaily?.setOnClickListener {
            tabWeekly?.let { tabWeekly ->
                tabMonthly?.let { tabMonthly ->
                    tabDaily.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    tabDaily.setTypeface(tabDaily.typeface, Typeface.BOLD)

                    tabWeekly.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabWeekly.typeface = Typeface.create(tabWeekly.typeface, Typeface.NORMAL)

                    tabMonthly.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabMonthly.typeface = Typeface.create(tabMonthly.typeface, Typeface.NORMAL)
                }
            }

            reminderType = "daily"
            dayPicker?.visibility = View.GONE
        }


        tabWeekly?.setOnClickListener {
            tabDaily?.let { tabDaily ->
                tabMonthly?.let { tabMonthly ->
                    tabDaily.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabDaily.typeface = Typeface.create(tabWeekly.typeface, Typeface.NORMAL)

                    tabWeekly.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    tabWeekly.setTypeface(tabWeekly.typeface, Typeface.BOLD)

                    tabMonthly.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabMonthly.typeface = Typeface.create(tabMonthly.typeface, Typeface.NORMAL)
                }
            }

            // Weekly shows the day picker with seven labels.
            reminderType = "weekly"
            dayPicker?.let {
                it.visibility = View.VISIBLE
                // Labels are cleared before min and max change, so the old label array never has
                // to cover the new range. This matters when switching from the 31 monthly labels
                // to the 7 weekdays, or back.
                it.displayedValues = null
                it.minValue = 0

                // Index 0 is "Mon", so the picker value is a Monday-based index. It becomes a day
                // name only when Done is pressed.
                val displayedValues = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
                it.maxValue = displayedValues.size - 1
                it.displayedValues = displayedValues
                it.wrapSelectorWheel = true
            }

        }

        tabMonthly?.setOnClickListener {
            tabDaily?.let { tabDaily ->
                tabWeekly?.let { tabWeekly ->
                    tabDaily.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabDaily.typeface = Typeface.create(tabDaily.typeface, Typeface.NORMAL)

                    tabWeekly.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_text))
                    tabWeekly.typeface = Typeface.create(tabWeekly.typeface, Typeface.NORMAL)

                    tabMonthly.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    tabMonthly.setTypeface(tabDaily.typeface, Typeface.BOLD)
                }
            }

            reminderType = "monthly"

            dayPicker?.let {
                it.visibility = View.VISIBLE
                it.displayedValues = null

                // One label per day of a 31-day month, in order. With minValue 1, value v shows
                // monthArray[v − 1]; for example, value 22 shows "22nd".
                val monthArray = arrayOf(
                    "1st",
                    "2nd",
                    "3rd",
                    "4th",
                    "5th",
                    "6th",
                    "7th",
                    "8th",
                    "9th",
                    "10th",
                    "11th",
                    "12th",
                    "13th",
                    "14th",
                    "15th",
                    "16th",
                    "17th",
                    "18th",
                    "19th",
                    "20th",
                    "21st",
                    "22nd",
                    "23rd",
                    "24th",
                    "25th",
                    "26th",
                    "27th",
                    "28th",
                    "29th",
                    "30th",
                    "31st"
                )


                // The picker value is the day of the month itself (1-based), so it is stored
                // unchanged as dayNumber. It covers every day up to "31st", whatever the length of
                // the current month.
                it.minValue = 1
                it.maxValue = monthArray.size
                it.displayedValues = monthArray
                it.wrapSelectorWheel = true

            }
        }

        // Hours run from 1 to 12; the am/pm picker gives the half of the day.
        val hourPicker: NumberPicker? = timePickerDialog?.findViewById(R.id.time_hour_picker)
        hourPicker?.let {
            it.minValue = 1
            it.maxValue = 12
            it.wrapSelectorWheel = true
        }

        val minutePicker: NumberPicker? = timePickerDialog?.findViewById(R.id.time_minute_picker)
        minutePicker?.let {
            it.minValue = 0
            // The minute picker's value is an index into these labels, not a minute count: value 3
            // means "30". Only ten-minute steps can be chosen.
            val minuteDisplayValues = arrayOf("00","10", "20", "30", "40", "50")
            it.maxValue = minuteDisplayValues.size -1
            it.displayedValues = minuteDisplayValues
            it.setFormatter(NumberPicker.Formatter { value -> minuteDisplayValues[value] })
            it.wrapSelectorWheel = true
        }

        val amPmPicker: NumberPicker? = timePickerDialog?.findViewById(R.id.time_format_picker)

        // The labels come from the default locale, and the Done handler parses them with a
        // default-locale formatter, so both sides use the same am/pm strings.
        val amPmStrings = DateFormatSymbols.getInstance().amPmStrings
        amPmPicker?.let {
            it.minValue = 0
            it.maxValue = amPmStrings.size -1
            it.displayedValues = amPmStrings
            it.wrapSelectorWheel = false
            it.setFormatter(NumberPicker.Formatter { value -> amPmStrings[value] })


        }


        // Done builds text such as "7:30 PM" from the three time pickers. It parses that text with
        // "hh:mm aa" into a Date that carries only the time of day, adds a weekday name or a day
        // of the month for weekly or monthly cadence, and passes all three to
        // onReminderTimeClicked. The sheet is dismissed afterwards, even when parsing fails.
        val timePickerButton: TextView? = timePickerDialog?.findViewById(R.id.button_done)
        timePickerButton?.setOnClickListener {
            hourPicker?.let { hourPicker ->
                minutePicker?.let { minutePicker ->
                    amPmPicker?.let { amPmPicker ->
                        val hour = hourPicker.value
                        // Minutes come from the label, not the value: value 3 reads "30".
                        val min = minutePicker.displayedValues[minutePicker.value]
                        // Upper-cased in the default locale before parsing together with the hour
                        // and minute.
                        val amPm = amPmPicker.displayedValues[amPmPicker.value].uppercase(Locale.getDefault())
                        val dateString = "$hour:$min $amPm"

                        var day: String? = null
                        var dayNumber: Int? = null

                        // Weekly turns the short label back into a lowercase full day name, e.g.
                        // "Wed" becomes "wednesday". A parse failure leaves day null, which
                        // handleStandardReminder then schedules as daily.
                        if (reminderType == "weekly") {
                            dayPicker?.let {
                                try {
                                    val weekDayString = it.displayedValues[it.value]
                                    val parsedDay = shortDayFormatter.parse(weekDayString)
                                    val newDayString = fullDayFormatter.format(parsedDay)
                                    day = newDayString.lowercase(Locale.getDefault())
                                } catch (ex: ParseException) {
                                    ex.printStackTrace()
                                }
                            }
                        } else if (reminderType == "monthly") {
                            dayPicker?.let {
                                dayNumber = it.value
                            }
                        }

                        try {
                            val simpleDate = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                            val dateObject: Date? = simpleDate.parse(dateString)
                            dateObject?.let {
                                val calendar = Calendar.getInstance()
                                calendar.time = it
                                onReminderTimeClicked(calendar.time, day, dayNumber)
                            }

                        } catch (ex: ParseException) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            if (timePickerDialog?.isShowing == true && activity?.isFinishing == false) {
                timePickerDialog?.dismiss()
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. The dialog is refilled from the reminder each
     * time it opens, so picker changes that were never confirmed are overwritten.
     */
    private fun showTimePicker(reminder: Reminder) {

        if (activity?.isFinishing == false) {
            if (timePickerDialog == null) {
                setupTimePickerDialog()
            }
            populateTimePicker(reminder)
            timePickerDialog?.show()
        }
    }

    /**
     * Cadence order of preference: an active local reminder's cadence, then the reminder's default
     * cadence, then daily. Time order of preference: the local reminder's time, then the user
     * reminder's time, then the reminder's default time. The last two are written out as ISO-8601
     * UTC text and read back as UTC dates.
     */
    private fun populateTimePicker(reminder: Reminder?) {
        reminder?.let {
            val localReminder = ReminderController.shared().getLocalReminderById(reminder.id)

            val selectedCadence = if (localReminder?.cadenceType != null && localReminder?.active == true) {
                localReminder.cadenceType
            } else {
                val defaultCadence = reminder.defaultCadence?.let { CadenceType.fromValue(it) }
                defaultCadence ?: CadenceType.DAILY
            }

            // The reminder's default day and default day number are passed as fallbacks for the
            // local reminder's values.
            populateCadenceSelection(selectedCadence, reminder.defaultDay, reminder.defaultDayNumber, localReminder)
            var calendarUpdatedTime: Calendar? = null
            localReminder?.time?.let {
                calendarUpdatedTime = Calendar.getInstance()
                calendarUpdatedTime?.let { calendar ->
                    calendar.time = it
                }
            }

            val reminderTimeFromReminder = reminder.userReminder?.time
            if (calendarUpdatedTime == null) {
                reminderTimeFromReminder?.let {
                    // If the text conversion yields null, this Calendar keeps the moment it was
                    // created, and that current time fills the pickers. The default-time branch
                    // below behaves the same way.
                    calendarUpdatedTime = Calendar.getInstance()
                    calendarUpdatedTime?.let { calendar ->
                        it.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()?.let {
                            calendar.time = it
                        }
                    }
                }
            }

            if (calendarUpdatedTime == null) {
                reminder.defaultTime?.let {
                    calendarUpdatedTime = Calendar.getInstance()
                    calendarUpdatedTime?.let { calendar ->
                        it.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()?.let {
                            calendar.time = it
                        }
                    }
                }
            }

            calendarUpdatedTime?.let {
                populateTimeInfo(it)
            }
        }
    }

    /**
     * Copies a time into the three pickers. For example, 00:30 gives HOUR 0, shown as 12, minute
     * index 3 and AM. 19:05 gives hour 7 and PM, and minute 5 matches no label, so index 0 ("00")
     * is used.
     */
    private fun populateTimeInfo(reminderTime: Calendar) {

        timePickerDialog?.let {
            val hour = it.findViewById<NumberPicker>(R.id.time_hour_picker)
            hour?.let { hour ->
                val hourReminderTime = reminderTime.get(Calendar.HOUR).let { h -> if (h == 0) 12 else h }
                hour.value = hourReminderTime
            }
            val min = it.findViewById<NumberPicker>(R.id.time_minute_picker)
            min?.let { min ->
                val minuteReminderTime = reminderTime.get(Calendar.MINUTE)
                val minuteDisplayValues = listOf("00","10", "20", "30", "40", "50")
                // Matching is done against the label text, so minute 0 (text "0") does not match
                // "00" and also falls back to index 0.
                val indexValue = minuteDisplayValues.indexOf(minuteReminderTime.toString())
                min.value = if (indexValue == -1) 0 else indexValue
            }

            val amPm = it.findViewById<NumberPicker>(R.id.time_format_picker)
            amPm?.let { timeFormat ->
                val is24HourReminderTime = reminderTime.get(Calendar.HOUR_OF_DAY)
                // Hours 12–23 are PM. The picker lists the locale's am/pm strings, which come in
                // Calendar.AM, Calendar.PM order.
                timeFormat.value = if (is24HourReminderTime > 11) Calendar.PM else Calendar.AM
            }
        }
    }

    /**
     * Selects a tab with performClick so that its listener from setupTimePickerDialog sets
     * reminderType and the day picker's range before a day value is written into it. Does nothing
     * if the dialog has no day picker.
     */
    private fun populateCadenceSelection(selectedCadence: CadenceType?, defaultDay: String?, defaultDayNumber: Int?, localReminder: LocalReminder?) {
        val tabDaily = timePickerDialog?.findViewById<TextView>(R.id.tab_daily)
        val tabWeekly = timePickerDialog?.findViewById<TextView>(R.id.tab_weekly)
        val tabMonthly = timePickerDialog?.findViewById<TextView>(R.id.tab_monthly)
        val dayPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.day_picker)

        if (dayPicker != null) {
            when (selectedCadence) {
                CadenceType.WEEKLY -> {
                    tabWeekly?.let {
                        it.performClick()
                    }

                    val displayedValues = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

                    // The local reminder's day is used whether or not it is active; otherwise the
                    // reminder's default day is used.
                    val dayString = if (localReminder?.day != null) {
                        localReminder?.day
                    } else {
                        defaultDay
                    }

                    dayString?.let {
                        if (it.isNotEmpty()) {
                            try {
                                // Converts a full name to a picker index: "wednesday" is
                                // proper-cased, parsed by the full-day formatter, formatted as
                                // "Wed", and found at index 2. A name the English formatter cannot
                                // parse is logged, and the picker keeps its value.
                                val day = fullDayFormatter.parse(it.toProperCase())
                                val newDayString = shortDayFormatter.format(day)
                                dayPicker.value = displayedValues.indexOf(newDayString)
                            } catch (ex: ParseException) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                CadenceType.MONTHLY -> {
                    tabMonthly?.let {
                        it.performClick()
                    }
                    // Unlike the weekly branch, a local day number is used only while the local
                    // reminder is active.
                    val day = if (localReminder?.dayNumber != null && (localReminder?.active == true)) {
                        localReminder?.dayNumber
                    } else {
                        defaultDayNumber
                    }

                    day?.let {
                        // The value is the day of the month itself, matching the 1–31 range set by
                        // the monthly tab.
                        dayPicker.value = it
                    }
                }
                else -> {
                    // Any other cadence, including null, selects the daily tab.
                    tabDaily?.let {
                        it.performClick()
                    }
                }
            }
        }
    }

    /**
     * Fetches the first session of the page's parent series, then calls setReminder, which looks
     * that session up in DataController again. Without a parent series nothing happens, and no
     * loading indicator is shown.
     */
    fun getFirstSession() {
        var series: Series? = null
        if(page?.parentSession != null) {
            series = page?.parentSession?.parentSeries
        }

        series?.let {
            showLoading(false)
            SessionsHandler.getSession(it.getSessionIDForIndex(0), object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    // Only a SessionResponse counts as success. Anything else, including a null
                    // response, goes to the common error handler.
                    if (response is SessionResponse) {
                        setReminder()
                    } else {
                        ErrorResponse.handleCommonErrors(context, error)
                    }
                    hideLoading()
                }
            })
        }
    }

    /**
     * Creates a calendar event 30 days after the series' first session was completed, titled with
     * the series title, then opens it in the calendar app. For example, completion at time T gives
     * an event at T + 2,592,000,000 ms. The session must be cached with completedAt set, and the
     * page chain must be non-null; each !! throws otherwise.
     */
    fun setReminder() {
        var series: Series? = null
        if (page?.parentSession != null) {
            series = page?.parentSession?.parentSeries
        }

        series?.let {
            val session = DataController.shared().getSession(it.getSessionIDForIndex(0))

            session?.let {
                val reminderTime: Long = TimeUnit.DAYS.toMillis(30)

                val completedAt = session.completedAt?.time!! + reminderTime

                val eventId = CalendarController.createEvent(completedAt, getString(R.string.reminder_title, page!!.parentSession!!.parentSeries!!.title))
                // A positive event id counts as created. The id is then stored against the series,
                // which is what isEventInCalendar checks later.
                if (eventId > 0) {
                    CalendarController.storeEvent(eventId, page?.parentSession?.parentSeries)
                    // Opens the event through the calendar provider's events content URI with a
                    // view intent.
                    val uri = Uri.parse("content://com.android.calendar/events/$eventId")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    startActivity(intent)
                } else {
                    AlertPopup.showAlert(context, null, getString(R.string.error_try_again))
                }
            }

        }
    }

    /**
     * True only when the page, its parent session and that session's parent series all exist and
     * CalendarController returns a non-negative event id for the series.
     */
    private fun isEventInCalendar() : Boolean {
        page?.let {
            var series: Series? = null
            if(page?.parentSession != null) {
                series = page?.parentSession?.parentSeries
            }

            series?.let {
                return CalendarController.getEventIDForSeries(page?.parentSession?.parentSeries) >= 0
            } ?: run {
                return false
            }
        } ?: run {
            return false
        }
    }

    /**
     * Shows the blocker on the first page of an uncompleted session whose type title is
     * "assessment 2", compared without regard to case. It also needs the user's record for the
     * series to hold a completion date for the series' first session, with no more than 30 whole
     * days passed since then. The blocker text names the date 30 days after that completion, and
     * more than 30 days hides the blocker. If any link in this chain is missing, the blocker is
     * left as it is.
     */
    private fun determineIfBlockerShouldShow() {
        if (!blockerHiddenByUser) {
            page?.let {
                var series: Series? = null
                if (it.parentSession != null) {
                    series = it.parentSession?.parentSeries
                }

                series?.let { srs ->
                    val session = it.parentSession
                    // Only an uncompleted session can show the blocker.
                    if (!session!!.isCompleted) {
                        page?.let { pg ->
                            if (pg.id != null) {
                                // Only the session's first page, matched by id, shows the blocker.
                                if (page?.id == page?.parentSession?.pages?.first()?.id) {
                                    session.sessionType?.let {
                                        session.sessionType?.title?.let {
                                            if (it.equalsIgnoreCase("assessment 2")) {
                                                val userSeries: UserSeries? = session.seriesId?.let { DataController.shared().getUserSeries(it) }

                                                userSeries?.let {
                                                    val map = userSeries.completedSessionWithDates
                                                    val seriesUpdate = page?.parentSession?.parentSeries
                                                    val session = seriesUpdate?.getSessionIDForIndex(0)

                                                    // Completion dates are keyed by session id, so the
                                                    // lookup uses the first session's id.
                                                    val dateObtainedFromSession = map.get(session)
                                                    dateObtainedFromSession?.let {
                                                        val days = (Date().time - it.time)
                                                        // months holds whole days after a truncating
                                                        // conversion. For example, 30 days and 12 hours
                                                        // gives 30, which is not more than 30, so the
                                                        // blocker still shows.
                                                        val months: Long = TimeUnit.DAYS.convert(days, TimeUnit.MILLISECONDS)
                                                        if (months > 30) {
                                                            // Do not show blocker
                                                            binding.blocker.visibility = View.GONE
                                                        } else {
                                                            val reminderTime: Long = TimeUnit.DAYS.toMillis(30)

                                                            val completedAt = it.time + reminderTime
                                                            val date = Date(completedAt)

                                                            // Formats the unlock date with the default locale as
                                                            // day, short month name and four-digit year.
                                                            val newDate = SimpleDateFormat("dd MMM, yyyy")

                                                            val expectedDate = newDate.format(date)

                                                            binding.blocker.findViewById<TextView>(R.id.blocker_text).text = getString(R.string.assessment_2_blocker_text, expectedDate)
                                                            binding.blocker.visibility = View.VISIBLE
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the concept as a sticky EventBus event before starting PlainActivity in
     * key-concepts-detail mode, so a subscriber that registers after the activity starts still
     * receives the latest concept. A negative request code means no result comes back to this
     * fragment.
     */
    internal fun showKeyConceptDetail(kc: KeyConcept) {

        EventBus.getDefault().postSticky(kc)

        context?.let { context ->
            val intent = Intent(context, PlainActivity::class.java)
            intent.putExtra(PlainActivity.TYPE, PlainActivity.KEY_CONCEPTS_DETAIL)
            intent.data = null
            startActivityForResult(intent, -1, null)
        }
    }

    /**
     * Schedules or cancels the reminder shown in the cell when its toggle changes.
     */
    private fun onReminderToggleClicked(isChecked: Boolean) {
        val reminder = binding.cell?.reminder

        val localReminder = reminder?.let {
            ReminderController.shared().getLocalReminderById(it.id)
        }

        // A local reminder only exists for a known reminder, so both cases need the reminder
        if (reminder != null && (localReminder == null || localReminder.active != isChecked)) {
            // reminderType is reset here from stored data, replacing any tab choice left over in
            // the picker, because handleStandardReminder reads it next.
            reminderType = localReminder?.cadenceType?.value() ?: (reminder.defaultCadence ?: "daily")
            val day = if (localReminder?.day != null) {
                localReminder?.day
            } else {
                reminder.defaultDay
            }
            val dayNumber = if (localReminder?.dayNumber != null) {
                localReminder.dayNumber
            } else {
                reminder.defaultDayNumber
            }

            // Uses the local reminder's time, or else the default time read as UTC. With neither,
            // handleStandardReminder schedules nothing.
            val updatedTime: Date? = if(localReminder != null && localReminder.time != null) {
                localReminder.time
            } else {
                reminder.defaultTime?.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()
            }

            if (isChecked) {
                handleStandardReminder(reminder, day, dayNumber, updatedTime)
            } else {
                // Turning the toggle off cancels through NotificationScheduler and uses none of
                // the day or time values worked out above.
                NotificationScheduler.cancelReminder(requireContext(), reminder)
            }

            // The analytics event is named for the toggle direction and carries the screen and the
            // reminder's category.
            val map = mapOf("Location" to "Session Screen", "Label" to reminder.category)
            analyticsTracker.trackEvent(if (isChecked) {
                "Reminder On"
            } else {
                "Reminder Off"
                }, map.toList())
        }
    }

    /**
     * Called from the picker's Done button. Uses the reminder bound in the cell and the
     * reminderType left by the tab selection. "Reminder On" is tracked even when no time was
     * produced.
     */
    private fun onReminderTimeClicked(updatedTime: Date?, day: String?, dayNumber: Int?) {
        binding.cell?.reminder?.let { reminder ->
            if(updatedTime != null) {
                handleStandardReminder(reminder, day, dayNumber, updatedTime)
            }

            val map = mapOf("Location" to "Session Screen", "Label" to reminder.category)
            analyticsTracker.trackEvent("Reminder On", map.toList())
        }
    }

    /**
     * Maps reminderType to a CadenceType. Weekly needs a non-empty day, monthly needs a day
     * number, and any mismatch or unknown value becomes daily; for example, "weekly" with a null
     * day is scheduled daily. day and dayNumber are passed on unchanged in every case, and nothing
     * is scheduled when updatedTime is null.
     */
    private fun handleStandardReminder(reminder: Reminder, day: String?, dayNumber: Int?, updatedTime: Date?) {
        updatedTime?.let {
            val notificationTime = Calendar.getInstance()
            notificationTime.time = it

            val cadence = when {
                reminderType == CadenceType.WEEKLY.value() && !day.isNullOrEmpty() -> {
                    CadenceType.fromValue(reminderType)
                }
                reminderType == CadenceType.MONTHLY.value() && dayNumber != null -> {
                    CadenceType.fromValue(reminderType)
                }
                reminderType == CadenceType.DAILY.value() -> {
                    CadenceType.fromValue(reminderType)
                }
                else -> {
                    CadenceType.DAILY
                }
            }

            // fromValue can give null, and that case also becomes daily.
            val cadenceType = cadence ?: CadenceType.DAILY
            NotificationScheduler.setReminder(requireContext(), notificationTime, reminder, cadenceType, day, dayNumber)
        }
    }

    /**
     * Only the reminder cell's toggle is registered with this listener, so buttonView is not
     * checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onReminderToggleClicked(isChecked)
    }
}
