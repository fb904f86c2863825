/*
 * Shows the user's reminders in a list with a header row on top, lets the user switch each
 * reminder on or off, and lets them pick its time and cadence from a bottom-sheet picker. The list
 * comes from ReminderController's shared reminders, and is fetched from the server only when that
 * list is empty. Each row's holder builds its own picker dialog once. The picker's tab clicks
 * write the fragment-level reminderType, and the adapter reads it when it schedules. Toggle and
 * Done events reach the adapter through OnReminderClickListener, which schedules or cancels
 * notifications through NotificationScheduler and then rebinds the row.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.R
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.getUTCDateTime
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.databinding.ReminderCellBinding
import com.cyletix.lasting.databinding.ReminderCoachCellBinding
import com.cyletix.lasting.extensions.toProperCase
import com.cyletix.lasting.legacy.adapters.listeners.OnReminderClickListener
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.util.NotificationScheduler
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.handlers.ReminderHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class RemindersFragment : BaseFragment() {
	/**
	 * Created in onCreateView, so it is null before the view exists; the refresh paths check it
	 * before notifying.
	 */
	var adapter: RemindersAdapter? = null

	private lateinit var recyclerView: RecyclerView
	private var linearLayoutManager: LinearLayoutManager? = null

	/**
	 * Reassigned from ReminderController on every refresh, so the adapter always reads whichever
	 * list was fetched last; adapter position p shows reminders[p - 1] because position 0 is the
	 * header.
	 */
	private var reminders: ArrayList<Reminder> = ArrayList()
	/**
	 * Shared cadence state, one of "daily", "weekly" or "monthly". Picker tab clicks set it, and
	 * onReminderToggleClicked overwrites it; the Done handler and handleStandardReminder read it.
	 */
	private var reminderType = "daily"

	/**
	 * Pinned to English so the day names held by the weekly picker ("Mon".."Sun") and the full
	 * names ("monday") parse in any device locale.
	 */
	private val fullDayFormatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
	private val shortDayFormatter = SimpleDateFormat("E", Locale.ENGLISH)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_reminders, container, false)

		recyclerView = view.findViewById(R.id.reminders_recycler_view)
		linearLayoutManager = LinearLayoutManager(context)

		adapter = RemindersAdapter(context)

		recyclerView.layoutManager = linearLayoutManager
		recyclerView.adapter = adapter

		return view
	}

	override fun onDestroyView() {
		// Dismisses the picker dialog of every attached row, so that no bottom sheet stays open
		// once its view is gone.
		for (i in 0 until recyclerView.childCount) {
			(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? BaseRemindersViewHolder)?.timePickerDialog?.dismiss()
		}
		super.onDestroyView()
	}

	/**
	 * Reuses the controller's cached reminders when there are any and only redraws; an empty cache
	 * triggers a network fetch instead.
	 */
	private fun refreshList() {
		val currentUser = DataController.shared().getCurrentUser()
		reminders = ReminderController.shared().reminders

		if (currentUser != null) {
			// Called only when there is a current user with a non-null id, which is converted to
			// Int.
			currentUser.id?.let { ReminderController.shared().getStoredLocalReminders(it.toInt()) }
		}

		if (reminders.isEmpty()) {
			getReminders()
		} else {
			if (currentUser != null && adapter != null) {
				adapter!!.notifyDataSetChanged()
			}
		}
	}

	private fun getReminders() {
		showLoading(false)

		// The callback runs with or without an error. A null response is passed on as null, and
		// filterNotNull drops null entries from the list.
		ReminderHandler.getReminders(object : WebserviceResponseHandlerAzure<List<RemindersResponse?>> {
			override fun handleResponse(response: List<RemindersResponse?>?, error: ErrorResponse?) {
				hideLoading()

				ReminderController.shared().handleReminderResponse(response?.filterNotNull(), false)
				reminders = ReminderController.shared().reminders

				// The list is redrawn only while a user is signed in, matching the rule in
				// refreshList.
				if (DataController.shared().getCurrentUser() != null && adapter != null) {
					adapter!!.notifyDataSetChanged()
				}
			}
		})
	}

	override fun onResume() {
		super.onResume()

		refreshList()
		// Runs after refreshList so that the scroll below searches the reminders just loaded.
		checkForStickyEvent()
	}

	/**
	 * Takes a Reminder posted as a sticky event, removes it so it acts only once, and scrolls to
	 * the first reminder of the same category.
	 */
	private fun checkForStickyEvent() {
		if (EventBus.getDefault().getStickyEvent(Reminder::class.java) != null) {
			// "Consume" the sticky event
			val stickyEvent = EventBus.getDefault().getStickyEvent(Reminder::class.java)
			EventBus.getDefault().removeStickyEvent(Reminder::class.java)

			var categoryPosition = -1
			for (i in 0 until reminders.size) {
				if (reminders[i].category == stickyEvent.category) {
					categoryPosition = i
					break
				}
			}

			if (categoryPosition != -1) {
				// The +1 skips the header row; for example, a match at reminders[2] scrolls to
				// adapter position 3 with no offset.
				linearLayoutManager?.scrollToPositionWithOffset(categoryPosition + 1, 0)
			}
		}
	}

	fun tabCameIntoView() {
		// Calls onResume directly, so the list refresh and sticky-event check run again when the
		// tab becomes visible.
		onResume()
	}

	private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	/**
	 * Shared base for reminder rows: it owns one picker dialog per holder and forwards toggle and
	 * time events to the adapter by layout position.
	 */
	private abstract inner class BaseRemindersViewHolder(itemView: View)
		: RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {

		var listener: OnReminderClickListener? = null

		var timePickerDialog: BottomSheetDialog? = null
		var context: Context? = null

		/**
		 * Passes layoutPosition, which counts the header, so the adapter maps it back with
		 * getReminderForPosition.
		 */
		override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
			if (listener != null) {
				listener!!.onReminderToggleClicked(layoutPosition, isChecked)
			}
		}

		/**
		 * Fills the pickers from the reminder before showing them, and shows nothing once the
		 * fragment's activity is missing or finishing.
		 */
		fun showTimePicker(reminder: Reminder?) {
			if (activity != null && !activity!!.isFinishing) {
				populateTimePicker(reminder)
				if (timePickerDialog != null) {
					timePickerDialog!!.show()
				}
			}
		}

		/**
		 * Builds the dialog and wires its pickers and Done button. With showCadenceSelections
		 * false, the cadence tabs and day picker are hidden, so Done reports no day or day number.
		 */
		fun setupTimePickerDialog(context: Context?, showCadenceSelections: Boolean) {
			if (context != null) {
				this.context = context
				timePickerDialog = BottomSheetDialog(context)
				timePickerDialog?.setContentView(R.layout.time_picker_dialog)

				val dayPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.day_picker)
				if (showCadenceSelections) {
					val dailyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_daily)
					val weeklyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_weekly)
					val monthlyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_monthly)

					// Each tab click restyles all three tabs, sets reminderType and reconfigures
					// the day picker; populateCadenceSelection relies on these clicks to prepare
					// the picker before it sets a value.
					dailyTab?.setOnClickListener {
						if (weeklyTab != null && monthlyTab != null && dailyTab != null) {
							dailyTab.setTextColor(ContextCompat.getColor(context, R.color.black))
							dailyTab.setTypeface(dailyTab.typeface, Typeface.BOLD)

							weeklyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							weeklyTab.setTypeface(Typeface.create(weeklyTab.typeface, Typeface.NORMAL))

							monthlyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							monthlyTab.setTypeface(Typeface.create(monthlyTab.typeface, Typeface.NORMAL))
						}

						reminderType = "daily"

						dayPicker?.visibility = View.GONE
					}

					weeklyTab?.setOnClickListener {
						if (dailyTab != null && monthlyTab != null && weeklyTab != null) {
							dailyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							dailyTab.setTypeface(Typeface.create(weeklyTab.typeface, Typeface.NORMAL))

							weeklyTab.setTextColor(ContextCompat.getColor(context, R.color.black))
							weeklyTab.setTypeface(weeklyTab.typeface, Typeface.BOLD)

							monthlyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							monthlyTab.setTypeface(Typeface.create(monthlyTab.typeface, Typeface.NORMAL))
						}

						reminderType = "weekly"

						dayPicker?.let {
							it.visibility = View.VISIBLE

							// displayedValues is cleared before the range changes, because
							// NumberPicker rejects a displayed-values array shorter than the range
							// it is given.
							it.displayedValues = null
							it.minValue = 0

							val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

							// Range 0..6 indexes the seven short names, so value 0 is "Mon".
							it.maxValue = days.size - 1
							it.displayedValues = days
							it.wrapSelectorWheel = true
						}
					}

					monthlyTab?.setOnClickListener {
						if (dailyTab != null && weeklyTab != null && monthlyTab != null) {
							dailyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							dailyTab.setTypeface(Typeface.create(dailyTab.typeface, Typeface.NORMAL))

							weeklyTab.setTextColor(ContextCompat.getColor(context, R.color.unselected_text))
							weeklyTab.setTypeface(Typeface.create(weeklyTab.typeface, Typeface.NORMAL))

							monthlyTab.setTextColor(ContextCompat.getColor(context, R.color.black))
							monthlyTab.setTypeface(dailyTab.typeface, Typeface.BOLD)
						}

						reminderType = "monthly"

						dayPicker?.let {
							it.visibility = View.VISIBLE

							it.displayedValues = null

							val cal = Calendar.getInstance()

							val days = arrayOf("1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th",
									"10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th",
									"19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th",
									"28th", "29th", "30th", "31st")

							// Values run 1..31 and map straight to a day of month; for example,
							// value 5 shows "5th" and is reported as dayNumber 5.
							it.minValue = 1
							// Covers every day up to "31st", whatever the length of the current
							// month.
							it.maxValue = days.size
							it.displayedValues = days
							it.wrapSelectorWheel = true
						}
					}
				} else {
					val tabsContainer = timePickerDialog?.findViewById<LinearLayout>(R.id.tabs_container)

					if (tabsContainer != null && dayPicker != null) {
						tabsContainer.visibility = View.GONE

						dayPicker.visibility = View.GONE
					}
				}

				val hourPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_hour_picker)
				// A 12-hour wheel running 1..12; the am/pm wheel below gives the half of the day.
				hourPicker?.let {
					it.minValue = 1
					it.maxValue = 12
					it.wrapSelectorWheel = true
				}

				val minutePicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_minute_picker)
				// Only ten-minute steps exist. The value is an index 0..5, and the label, not the
				// index, goes into the time string.
				minutePicker?.let {
					it.minValue = 0
					val values = arrayOf("00", "10", "20", "30", "40", "50")
					it.maxValue = values.size - 1
					it.displayedValues = values

					it.setFormatter { value -> values[value] }

					it.wrapSelectorWheel = true
				}

				val formatPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_format_picker)
				// The am/pm labels come from the default locale, so they match the "aa" field of
				// the parser used on Done.
				val formattedNames = DateFormatSymbols.getInstance().amPmStrings
				formatPicker?.let {
					it.minValue = 0
					it.maxValue = formattedNames.size - 1
					it.displayedValues = formattedNames
					it.wrapSelectorWheel = false

					it.setFormatter { value -> formattedNames[value] }
				}

				// Builds a string such as "7:30 PM" from the wheels (hour 7, minute index 3, PM).
				// It parses that into a Date carrying only the time of day, then hands it to the
				// adapter with the chosen day or day number.
				timePickerDialog?.findViewById<TextView>(R.id.button_done)?.setOnClickListener {
					if (hourPicker != null && minutePicker != null && formatPicker != null) {
						val hourValue = hourPicker.value
						val minuteValue = minutePicker.displayedValues[minutePicker.value]
						val formattedName = formatPicker.displayedValues[formatPicker.value].toUpperCase(Locale.getDefault())

						val time = "$hourValue:$minuteValue $formattedName"

						var day: String? = null
						var dayNumber: Int? = null
						if (showCadenceSelections && dayPicker != null) {
							if (reminderType == "weekly") {
								try {
									// Turns the weekly label into the lower-case full name, for
									// example "Tue" to "tuesday", by parsing with the short
									// English format and formatting with the full one.
									shortDayFormatter.parse(dayPicker.displayedValues[dayPicker.value])?.let {
										day = fullDayFormatter.format(it).toLowerCase(Locale.getDefault())
									}
								} catch (e: ParseException) {
									e.printStackTrace()
								}
							} else if (reminderType == "monthly") {
								// Set only for "monthly". Otherwise day and dayNumber stay null,
								// which handleStandardReminder treats as daily.
								dayNumber = dayPicker.value
							}
						}

						try {
							val cal = Calendar.getInstance()

							// Uses "hh:mm aa" in the default locale, the same locale as the am/pm
							// labels in the string built above; a parse failure is only logged and
							// nothing is reported.
							val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
							val date = sdf.parse(time)

							if (date != null) {
								cal.time = date

								if (listener != null) {
									listener!!.onReminderTimeClicked(layoutPosition, cal.time, day, dayNumber)
								}
							}
						} catch (e: ParseException) {
							e.printStackTrace()
						}
					}

					// Dismiss the picker
					if (timePickerDialog?.isShowing == true && context is Activity) {
						// The dialog is dismissed only while it is showing and its context is an
						// Activity that is not finishing.
						val activity = context as Activity?

						if (!activity?.isFinishing!!) {
							timePickerDialog?.dismiss()
						}
					}
				}
			}
		}

		/**
		 * Picks the cadence and time to preselect. An active local reminder wins over the server
		 * defaults, and any failure in resolving the cadence falls back to DAILY.
		 */
		private fun populateTimePicker(reminder: Reminder?) {
			if (reminder != null) {
				val localReminder = ReminderController.shared().getLocalReminderById(reminder.id)
				var cadence: CadenceType? = null

				try {
					cadence = if (localReminder?.cadenceType != null && localReminder.active == true) {
						localReminder.cadenceType
					} else {
						reminder.defaultCadence?.let { CadenceType.fromValue(it) }
					}

					if (cadence == null) {
						cadence = CadenceType.DAILY
					}
				} catch (ex: Exception) {
					cadence = CadenceType.DAILY
				}

				// Cadence is applied before the time, because tab clicks reset the day picker's
				// range.
				populateCadenceSelection(cadence, reminder.defaultDay, reminder.defaultDayNumber, localReminder)

				// Time sources in order: the local reminder's time, then the user reminder's
				// server time, then the reminder's default time, and finally the current time when
				// none of them parses.
				var reminderTime: Calendar? = null
				val localDate = localReminder?.time
				if (localReminder != null && localDate != null) {
					reminderTime = Calendar.getInstance()
					reminderTime.time = localDate
				}

				if (reminderTime == null) {
					val time = reminder.userReminder?.time
					if (time != null) {
						reminderTime = Calendar.getInstance()
						val date = time.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
						if (date != null) {
							date.getUTCDateTime()?.let { reminderTime.time = it }
						}
					}
				}

				if (reminderTime == null) {
					val serverTime = reminder.defaultTime
					reminderTime = Calendar.getInstance()

					if (serverTime != null) {
						val date = serverTime.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
						if (date != null) {
							date.getUTCDateTime()?.let { reminderTime.time = it }
						}
					}
				}

				if (reminderTime != null) {
					populateTimeInfo(reminderTime)
				}
			}
		}

		private fun populateTimeInfo(reminderTime: Calendar) {
			val hourPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_hour_picker)
			hourPicker?.let {
				// Calendar.HOUR gives 0..11, so 0 (midnight or noon) shows as 12 on the 1..12
				// wheel.
				val hour = reminderTime.get(Calendar.HOUR).let { h -> if (h == 0) 12 else h }

				it.value = hour
			}

			val minutePicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_minute_picker)
			minutePicker?.let {
				val minute = reminderTime.get(Calendar.MINUTE)

				// Looks the minute up among the wheel labels; a minute that is not among them
				// selects index 0.
				val minuteIndex = listOf("00", "10", "20", "30", "40", "50").indexOf(minute.toString())
				it.value = if (minuteIndex == -1) 0 else minuteIndex
			}

			val formatPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.time_format_picker)
			formatPicker?.let {
				// The picker lists the locale's am/pm strings, in Calendar.AM, Calendar.PM order.
				it.value = if (reminderTime.get(Calendar.HOUR_OF_DAY) > 11) Calendar.PM else Calendar.AM
			}
		}

		/**
		 * Selects the tab for the cadence by clicking it, which runs the listener from
		 * setupTimePickerDialog. It then sets the day picker from the local reminder when present
		 * and otherwise from the server default.
		 */
		private fun populateCadenceSelection(selectedCadence: CadenceType?, defaultDay: String?, defaultDayNumber: Int?, localReminder: LocalReminder?) {
			val dailyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_daily)
			val weeklyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_weekly)
			val monthlyTab = timePickerDialog?.findViewById<TextView>(R.id.tab_monthly)
			val dayPicker = timePickerDialog?.findViewById<NumberPicker>(R.id.day_picker)

			dayPicker?.let {
				when {
					selectedCadence == CadenceType.WEEKLY -> {
						weeklyTab?.performClick()

						// Load days
						val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

						val localDay = if (localReminder?.day != null) localReminder.day else defaultDay

						// Get the default day value and set it to the day picker
						if (localDay != null) {
							if (!TextUtils.isEmpty(localDay)) {
								try {
									// Normalises a stored day such as "friday" to "Friday", parses
									// it as a full English name and reformats it as "Fri", which
									// is index 4 in days.
									val shortDay = shortDayFormatter.format(fullDayFormatter.parse(toProperCase(localDay)))

									it.value = days.toList().indexOf(shortDay)
								} catch (e: ParseException) {
									e.printStackTrace()
								}
							}
						}
					}
					selectedCadence == CadenceType.MONTHLY -> {
						monthlyTab?.performClick()

						// Unlike the weekly day, the local day number is used only when the local
						// reminder is active.
						val dayNumber = if (localReminder?.dayNumber != null && localReminder.active == true)
							localReminder.dayNumber else
							defaultDayNumber

						if (dayNumber != null) {
							it.value = dayNumber
						}
					}
					else -> {
						dailyTab?.performClick()
					}
				}
			}
		}
	}

	/**
	 * Row for a standard reminder, whose picker includes the cadence tabs and day picker.
	 */
	private inner class RemindersViewHolder(var mBinding: ReminderCellBinding, listener: OnReminderClickListener?)
		: BaseRemindersViewHolder(mBinding.root) {

		init {
			this.listener = listener

			setupTimePickerDialog(mBinding.root.context, true)
		}

		fun bind(cell: LegacyReminderCell, showTitle: Boolean, showDivider: Boolean) {
			mBinding.cell = cell
			mBinding.useCategory = true
			mBinding.showTitle = showTitle
			mBinding.showDivider = showDivider

			// Bindings are executed before the toggle listener is attached, so the checked state
			// set by binding does not reach the adapter as a user toggle.
			mBinding.executePendingBindings()

			// Show the time picker
			mBinding.reminderContainer.setOnClickListener {
				showTimePicker(cell.reminder)
			}

			// Toggle the reminder
			mBinding.toggleReminder.setOnCheckedChangeListener(this)
		}
	}

	/**
	 * Row for "Personalized Advice" reminders; its picker hides the cadence tabs, so only a time
	 * is chosen.
	 */
	private inner class RemindersCoachViewHolder(var mBinding: ReminderCoachCellBinding, listener: OnReminderClickListener?)
		: BaseRemindersViewHolder(mBinding.root) {

		init {
			this.listener = listener

			setupTimePickerDialog(mBinding.root.context, false)
		}

		fun bind(reminder: Reminder?) {
			mBinding.reminder = reminder

			val currentUser = DataController.shared().getCurrentUser()
			if (currentUser != null) {
				// Whether the coach part shows depends on the current user's permission; with no
				// user it is false.
				mBinding.allowedToViewCoach = DataController.shared().getCurrentUser()?.isAllowedToViewCoachSession() ?: false
			} else {
				mBinding.allowedToViewCoach = false
			}

			mBinding.executePendingBindings()

			// Show the time picker
			mBinding.reminderContainer.setOnClickListener {
				showTimePicker(reminder)
			}

			// Toggle the reminder
			mBinding.toggleReminder.setOnCheckedChangeListener(this)
		}
	}

	/**
	 * Maps adapter positions to rows, with a header at 0 and reminders after it, and acts as each
	 * row's OnReminderClickListener to schedule, cancel and rebind reminders.
	 */
	inner class RemindersAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnReminderClickListener {

		/**
		 * View type codes: 0 is the header, 1 a coach row, and 2 a standard row.
		 */
		private var HEADER = 0
		private val CELL_COACH = 1
		private val CELL = 2

		private val inflater: LayoutInflater

		init {
			inflater = LayoutInflater.from(context)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val viewHolder: RecyclerView.ViewHolder
			if (viewType == HEADER) {
				val layout = inflater.inflate(R.layout.reminder_header, parent, false) as LinearLayout

				viewHolder = HeaderViewHolder(layout)
			} else if (viewType == CELL_COACH) {
				val binding = DataBindingUtil.inflate<ReminderCoachCellBinding>(inflater, R.layout.reminder_coach_cell, parent, false)

				viewHolder = RemindersCoachViewHolder(binding, this)
			} else {
				val binding = DataBindingUtil.inflate<ReminderCellBinding>(inflater, R.layout.reminder_cell, parent, false)
				viewHolder = RemindersViewHolder(binding, this)
			}

			return viewHolder
		}

		/**
		 * Position 0 is always the header. A reminder whose category equals "Personalized Advice"
		 * gets the coach layout; every other reminder gets the standard layout.
		 */
		override fun getItemViewType(position: Int): Int {
			if (position == 0) {
				return HEADER
			}

			if (getReminderForPosition(position) != null) {
				val category = getReminderForPosition(position)?.category
				if ("Personalized Advice" == category) {
					return CELL_COACH
				}
			}

			return CELL
		}

		override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, initialIndex: Int) {
			val index = initialIndex

			if (index != 0) {
				val reminder = reminders[index - 1]

				val category = reminder.category
				// Neighbour categories for the title and divider flags. The previous reminder is
				// reminders[index - 2] and the next is reminders[index], each null when outside
				// the list.
				val indexPreviousCategory = if (reminders.size > index - 2 && (index - 2) >= 0) reminders[index - 2].category else null
				val indexNextCategory = if (reminders.size > index && index >= 0) reminders[index].category else null

				if (viewHolder is RemindersViewHolder) {
					// Shows the title on the first reminder (index 1) and wherever the category
					// changes from the previous row, for example on B in A, A, B.
					val isFirst = category != null && indexPreviousCategory == null ||
							(category != null && indexPreviousCategory != null) && category != indexPreviousCategory

					// Shows the divider where the next reminder's category differs; the last
					// reminder has no next one, so it gets no divider.
					val isLast = (indexNextCategory != null) && reminder.category != indexNextCategory

					viewHolder.bind(
						LegacyReminderCell(
							false,
							reminder,
							ReminderController.shared().getLocalReminderById(reminder.id)
						), isFirst, isLast
					)
				} else if (viewHolder is RemindersCoachViewHolder) {
					viewHolder.bind(reminder)
				}
			}
		}

		/**
		 * One extra row for the header.
		 */
		override fun getItemCount(): Int = reminders.size + 1

		private fun getReminderForPosition(position: Int): Reminder? {
			// Returns null for the header (0), for negative positions and for positions past the
			// end; position 1 maps to reminders[0].
			if (reminders.size < position || 0 >= position) {
				return null
			}

			return reminders[position - 1]
		}

		override fun onReminderToggleClicked(position: Int, isChecked: Boolean) {
			val reminder = getReminderForPosition(position)
			val localReminder = if (reminder == null) null else ReminderController.shared().getLocalReminderById(reminder.id)

			// Acts only when there is no local reminder or its active state differs from the
			// switch, so a toggle that matches the stored state does nothing.
			if (reminder != null && (localReminder == null || localReminder.active != isChecked)) {
				// Fallback chain: local cadence, then the server default, then "daily". This write
				// to reminderType is what handleStandardReminder reads.
				reminderType = localReminder?.cadenceType?.value() ?: reminder.defaultCadence ?: "daily"
				val day = localReminder?.day ?: reminder.defaultDay
				val dayNumber = localReminder?.dayNumber ?: reminder.defaultDayNumber
				// Prefers the local time; otherwise the default time string is reformatted and
				// parsed as UTC, and the result is null if either step fails.
				val reminderTime = localReminder?.time ?: reminder.defaultTime?.let { defaultTime ->
					defaultTime.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()
				}

				// Turn on the reminder notification
				if (isChecked) {
					handleStandardReminder(position, reminder, day, dayNumber, reminderTime)
				} else {
					val context = requireContext()

					NotificationScheduler.cancelReminder(context, reminder)
				}

				val eventProperties = mapOf("Location" to "Explore Tab", "Label" to reminder.category)
				// Tracked once per real state change, with the category as the label.
				analyticsTracker.trackEvent(if (isChecked) "Reminder On" else "Reminder Off", eventProperties.toList())
			}
		}

		/**
		 * Called from a row's Done button. It schedules with the picked time and the cadence left
		 * in reminderType by the picker tabs, and tracks "Reminder On" even when the time is null.
		 */
		override fun onReminderTimeClicked(position: Int, updatedTime: Date?, day: String?,
		                                   dayNumber: Int?) {
			val reminder = getReminderForPosition(position)

			if (reminder != null) {
				if (updatedTime != null) {
					handleStandardReminder(position, reminder, day, dayNumber, updatedTime)
				}

				val eventProperties = mapOf("Location" to "Explore Tab", "Label" to reminder.category)
				analyticsTracker.trackEvent("Reminder On", eventProperties.toList())

				notifyItemChanged(position)
			}
		}

		/**
		 * Converts reminderType and the day fields into a CadenceType, schedules the notification,
		 * and rebinds the row so it shows the new state.
		 */
		private fun handleStandardReminder(position: Int, reminder: Reminder, day: String?,
		                                   dayNumber: Int?, updatedTime: Date?) {
			// Detach the toggle listener before the cell is rebound
			if (recyclerView.findViewHolderForAdapterPosition(position) != null) {
				(recyclerView.findViewHolderForAdapterPosition(position) as? RemindersViewHolder)?.mBinding?.toggleReminder?.setOnCheckedChangeListener(null)
			}

			if (updatedTime != null) {
				val newReminderTime = Calendar.getInstance()
				newReminderTime.time = updatedTime

				// Weekly without a non-empty day, or monthly without a day number, falls back to
				// DAILY. For example, "weekly" with a null day schedules daily.
				val cadence: CadenceType = when (reminderType) {
					"daily" -> {
						CadenceType.fromValue(reminderType)!!
					}
					"weekly" -> {
						if (day != null && !TextUtils.isEmpty(day)) {
							CadenceType.fromValue(reminderType)!!
						} else {
							CadenceType.DAILY
						}
					}
					"monthly" -> {
						if (dayNumber != null) {
							CadenceType.fromValue(reminderType)!!
						} else {
							CadenceType.DAILY
						}
					}
					else -> {
						CadenceType.DAILY
					}
				}

				val context = requireContext()

				NotificationScheduler.setReminder(context, newReminderTime, reminder, cadence, day, dayNumber)
			}

			// Runs even when no time was given, so the row is redrawn from the current reminder
			// state.
			notifyItemChanged(position)
		}
	}

	companion object {
		/**
		 * Takes no arguments; every instance is built empty and loads its list in onResume.
		 */
		fun newInstance(): RemindersFragment {
			return RemindersFragment()
		}
	}
}
