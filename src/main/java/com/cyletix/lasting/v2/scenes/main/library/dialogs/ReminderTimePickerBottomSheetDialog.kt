/*
 * Bottom-sheet dialog for editing a reminder's time and, optionally, its daily, weekly or monthly
 * cadence with a day of the week or month. onCreateView configures the pickers and button
 * handlers, then prefills them from the reminder; the prefill simulates a tab click so the same
 * tab listeners load the day picker. The tab listeners and the done handler share
 * selectedCadenceType and the default-day fields. On done, the picked values are turned into a
 * Date plus optional day data and passed to the listener, and the sheet closes.
 */
package com.cyletix.lasting.v2.scenes.main.library.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.data.extensions.getDateTime
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.databinding.DialogTimePickerBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DateFormatSymbols
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The reminder and listener are kept only in these fields, so an instance the system recreates has
 * neither and closes at once; the user picks the reminder again.
 */
class ReminderTimePickerBottomSheetDialog(private val selectedReminder: Reminder? = null,
                                          private val showCadenceSelections: Boolean = false,
                                          private val mListener: OnReminderTimePickerListener? = null) : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogTimePickerBottomSheetBinding
    /**
     * Stays DAILY when the cadence tabs are hidden, and is still passed to the listener.
     */
    private var selectedCadenceType = CadenceType.DAILY
    /**
     * Set by populateCadenceSelection before it clicks a tab, so the weekly and monthly listeners
     * can read them during that click.
     */
    private var defaultDay: String? = null
    private var defaultDayNumber: Int? = null

    interface OnReminderTimePickerListener {
        /**
         * Weekly passes a day name with a null dayNumber, monthly passes a dayNumber with a null
         * day, and daily or hidden tabs pass both as null.
         */
        fun onDoneClicked(reminder: Reminder, updatedTime: Date, day: String?, dayNumber: Int?, cadenceType: CadenceType?)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DialogTimePickerBottomSheetBinding.inflate(inflater)
        // dismiss() does not return early, so the view is still built and returned for the closing
        // sheet.
        if (selectedReminder == null) dismiss()
        mBinding.selection = CadenceType.DAILY

        if (showCadenceSelections) {
            setupDailyTab()
            setupWeeklyTab()
            setupMonthlyTab()
        } else {
            mBinding.dayPicker.visibility = View.GONE
            mBinding.tabsContainer.visibility = View.GONE
        }

        // Picker ranges are set before populateTimePicker assigns values; NumberPicker clamps
        // values to its range, so the reverse order would lose them.
        setupTimePickers()
        setupDoneButton()
        // Runs after the tab listeners exist, because prefilling relies on performClick reaching
        // them.
        selectedReminder?.let { populateTimePicker(it) }

        return mBinding.root
    }

    private fun setupDailyTab() {
        mBinding.tabDaily.setOnClickListener{
            this.selectedCadenceType = CadenceType.DAILY
            mBinding.selection = this.selectedCadenceType
            mBinding.dayPicker.visibility = View.GONE
        }
    }

    private fun setupWeeklyTab() {
        mBinding.tabWeekly.setOnClickListener {
            this.selectedCadenceType = CadenceType.WEEKLY
            mBinding.selection = this.selectedCadenceType

            // The old labels are cleared before min and max change, so the previous array never
            // has to fit the new range, as when switching from monthly's 31 labels to seven.
            mBinding.dayPicker.displayedValues = null
            mBinding.dayPicker.minValue = 0

            val values: Array<String> =  arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
            mBinding.dayPicker.maxValue = values.size - 1
            mBinding.dayPicker.displayedValues = values
            mBinding.dayPicker.wrapSelectorWheel = true
            mBinding.dayPicker.visibility = View.VISIBLE

            // Preselects only when the reminder has a userReminder and a default day exists; the
            // userReminder's own day wins over the default.
            val existingSelection = this.selectedReminder?.userReminder
            val day = defaultDay
            if (existingSelection != null && day != null) {
                val dayToConvert = existingSelection.day ?: day
                if (dayToConvert.isNullOrBlank()) return@setOnClickListener

                try {
                    // Normalises the stored day to its short form so it can match an entry in
                    // values.
                    val parsedDay = dayToConvert.getDateTime("E")?.getDateTimeString("E")
                    mBinding.dayPicker.value = values.toList().indexOf(parsedDay)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupMonthlyTab() {
        mBinding.tabMonthly.setOnClickListener {
            this.selectedCadenceType = CadenceType.MONTHLY
            mBinding.selection = this.selectedCadenceType

            mBinding.dayPicker.displayedValues = null

            val values: Array<String> =  arrayOf("1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st")
            mBinding.dayPicker.minValue = 1
            // Covers every day up to "31st", whatever the length of the current month
            mBinding.dayPicker.maxValue = values.size
            mBinding.dayPicker.displayedValues = values
            mBinding.dayPicker.wrapSelectorWheel = true
            mBinding.dayPicker.visibility = View.VISIBLE

            // A stored dayNumber is used only when the userReminder is active; otherwise the
            // default number applies. The picker is set only when a userReminder exists.
            val existingSelection = this.selectedReminder?.userReminder
            var dayNumber = defaultDayNumber

            existingSelection?.let {
                if (it.dayNumber != null && it.active) {
                    dayNumber = it.dayNumber
                }
                dayNumber?.let{
                    // The value is the day itself: with minValue 1, value 3 shows label index 2,
                    // "3rd".
                    mBinding.dayPicker.value = dayNumber!!
                }
            }
        }
    }

    private fun setupTimePickers()  {
        mBinding.timeHourPicker.minValue = 1
        mBinding.timeHourPicker.maxValue = 12
        mBinding.timeHourPicker.wrapSelectorWheel = true

        mBinding.timeMinutePicker.minValue = 0
        val values: Array<String> =  arrayOf("00", "10", "20", "30", "40", "50")
        mBinding.timeMinutePicker.maxValue = values.size - 1
        mBinding.timeMinutePicker.displayedValues = values
        // The minute picker's value is an index, not a minute; value 3 maps to "30".
        mBinding.timeMinutePicker.setFormatter { i: Int -> values[i] }
        mBinding.timeMinutePicker.wrapSelectorWheel = true

        val symbols = DateFormatSymbols.getInstance()
        val amPmValues: Array<String> = symbols.amPmStrings
        mBinding.timeFormatPicker.minValue = 0
        mBinding.timeFormatPicker.maxValue = amPmValues.size - 1
        mBinding.timeFormatPicker.displayedValues = amPmValues
        // No wrap for the AM/PM column, which has only the locale's AM and PM strings.
        mBinding.timeFormatPicker.wrapSelectorWheel = false
        mBinding.timeFormatPicker.setFormatter { i: Int -> amPmValues[i] }
    }

    private fun setupDoneButton() {
        mBinding.buttonDone.setOnClickListener{
            val hour = mBinding.timeHourPicker.value
            // The label is read rather than the value, so index 4 gives "40".
            val minute = mBinding.timeMinutePicker.displayedValues[mBinding.timeMinutePicker.value]
            val am_pm = mBinding.timeFormatPicker.displayedValues[mBinding.timeFormatPicker.value].uppercase(Locale.getDefault())

            // Hour 7, minute index 3 and PM give "7:30 PM", which is parsed below with "h:mm a".
            val timeString = "$hour:$minute $am_pm"

            var dayString: String? = null
            var dayIntNumber: Int? = null

            if (showCadenceSelections) {
                if (selectedCadenceType == CadenceType.WEEKLY) {
                    try {
                        readDaySelection()?.let { (day, intDay) ->
                            dayString = day
                            dayIntNumber = intDay
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else if (this.selectedCadenceType == CadenceType.MONTHLY) {
                    readNumberSelection()?.let { (day, intDay) ->
                        dayString = day
                        dayIntNumber = intDay
                    }
                }
            }

            try {
                val calendar = Calendar.getInstance()
                timeString.getDateTime("h:mm a")?.let { reminderTime ->
                    calendar.time = reminderTime
                    // The listener is called only when parsing yields a date; the sheet is
                    // dismissed either way, so a failed parse closes without reporting.
                    if (selectedReminder != null) mListener?.onDoneClicked(selectedReminder, calendar.time, dayString, dayIntNumber, selectedCadenceType)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            this.dismiss()
        }
    }

    /**
     * The short label such as "Mon" is parsed with pattern "E", reformatted with "EEEE" and
     * lowercased; the number slot is always null. Returns null if parsing yields nothing.
     */
    private fun readDaySelection(): Pair<String?, Int?>? {
        val dayPosition = mBinding.dayPicker.value
        val day = mBinding.dayPicker.displayedValues[dayPosition]
        val dateTime = day.getDateTime("E")

        return dateTime?.let {
            val parsedDay = it.getDateTimeString("EEEE")
            Pair(parsedDay?.lowercase(Locale.getDefault()), null)
        }
    }

    /**
     * Returns the picker value directly, 1 to 31, with no day name.
     */
    private fun readNumberSelection(): Pair<String?, Int?>? {
        val dayNumber = mBinding.dayPicker.value
        return Pair(null, dayNumber)
    }

    /**
     * Cadence is restored first, then the time; with no reminderTime the time pickers keep the
     * values setupTimePickers left.
     */
    private fun populateTimePicker(reminder: Reminder) {
        populateCadenceSelection(reminder.reminderCadence, reminder.defaultDay, reminder.defaultDayNumber)

        val calendar = Calendar.getInstance()
        reminder.reminderTime?.let { reminderTime ->
            calendar.time = reminderTime
            populateTimeInfo(calendar)
        }
    }

    private fun populateTimeInfo(reminderTime: Calendar) {
       // Calendar.HOUR runs 0–11, so 12:xx arrives as 0 and is shown as 12.
       mBinding.timeHourPicker.value = reminderTime[Calendar.HOUR].let { h -> if (h == 0) 12 else h }

        // Minutes are matched as plain text against the labels, so any minute not in the list
        // falls back to index 0, "00"; for example 15 becomes "15", which is not found.
        val minuteString = reminderTime[Calendar.MINUTE].toString()
        val values: Array<String> =  arrayOf("00", "10", "20", "30", "40", "50")
        var minuteIndex = values.toList().indexOf(minuteString)
        if (minuteIndex == -1)
            minuteIndex = 0

        mBinding.timeMinutePicker.value = minuteIndex

        // HOUR_OF_DAY 12–23 is afternoon, e.g. 14 → PM.
        mBinding.timeFormatPicker.value = if (reminderTime[Calendar.HOUR_OF_DAY] > 11) Calendar.PM else Calendar.AM
    }

    private fun populateCadenceSelection(selectedCadence: CadenceType, defaultDay: String?, defaultDayNumber: Int?) {
        this.defaultDay = defaultDay
        this.defaultDayNumber = defaultDayNumber

        // Clicking the tab runs the tab's listener, which sets selectedCadenceType and loads the
        // day picker; any other cadence type leaves the initial DAILY selection.
        when (selectedCadence) {
            CadenceType.DAILY -> mBinding.tabDaily.performClick()
            CadenceType.WEEKLY -> mBinding.tabWeekly.performClick()
            CadenceType.MONTHLY -> mBinding.tabMonthly.performClick()
            else -> {}
        }
    }
}
