/*
 * Shows the reminders list and turns switch toggles and time picker results into saves. The view
 * model exposes two live results, the user and the reminders. An update to either rebuilds the
 * whole list, but only once both hold data. A toggle changes only on or off and keeps the stored
 * schedule. The picker's Done saves the chosen time and schedule with the reminder on. Both paths
 * go through save, which picks one of two view model handlers.
 */
package com.cyletix.lasting.v2.scenes.main.library.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyletix.lasting.R
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.databinding.FragmentRemindersNewBinding
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.extensions.models.convertRemindersToReminderCells
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.scenes.main.library.adapter.RemindersAdapter
import com.cyletix.lasting.v2.scenes.main.library.cells.BaseReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell
import com.cyletix.lasting.v2.scenes.main.library.dialogs.ReminderTimePickerBottomSheetDialog
import com.cyletix.lasting.v2.scenes.main.library.listeners.ReminderListener
import com.cyletix.lasting.v2.scenes.main.library.vm.RemindersViewModel
import java.util.Date

/**
 * Library tab 1 (habits): the reminders with their switches. A tap on a row opens the time (and,
 * for a habit, cadence) picker.
 */
class RemindersFragment :
    BaseViewModelFragment<MainRouter, FragmentRemindersNewBinding, RemindersViewModel>(RemindersViewModel::class),
    ReminderListener, OnBaseItemClicked<BaseReminderCell>,
    ReminderTimePickerBottomSheetDialog.OnReminderTimePickerListener {

    private val mAdapter = RemindersAdapter()

    override fun getLayoutResourceId(): Int = R.layout.fragment_reminders_new

    override fun onInitialize() {
        super.onInitialize()
        // The fragment itself answers both switch toggles and row taps.
        mAdapter.mReminderListener = this
        mAdapter.mBaseItemClickedListener = this
        mBinding.remindersList.layoutManager = LinearLayoutManager(context)
        mBinding.remindersList.adapter = mAdapter

        // Both observers share onResult, which reads the current value of both results, so
        // whichever result arrives second produces the first list.
        mViewModel.userResult().observe(viewLifecycleOwner) { onResult(it) }
        mViewModel.remindersResult().observe(viewLifecycleOwner) { onResult(it) }
        mViewModel.refreshReminders()
    }

    /**
     * The state passed in only decides the branch; the list itself is built from both stored
     * results. For example, if the reminders succeed while the user is still loading, the user
     * lookup returns null and nothing changes until the user arrives.
     */
    private fun onResult(state: ViewState<*>?) {
        when (state?.status) {
            ViewState.Status.SUCCESS -> {
                val user = mViewModel.userResult().value?.data ?: return
                val reminders = mViewModel.remindersResult().value?.data ?: return
                mAdapter.setItems(reminders.convertRemindersToReminderCells(user))
            }
            // An error from either result goes to the base fragment's handler, while LOADING and
            // null leave the list as it is.
            ViewState.Status.ERROR -> handleError(state.error)
            else -> {}
        }
    }

    /**
     * The stored day, day number and cadence are kept, the cadence falls back to the reminder's
     * default when there is no user reminder, and the time is passed as null.
     */
    override fun onReminderToggleClicked(reminder: Reminder, isChecked: Boolean) {
        val userReminder = reminder.userReminder
        save(reminder, null, userReminder?.day, userReminder?.dayNumber, userReminder?.cadence ?: reminder.defaultCadence, isChecked)
    }

    /**
     * Only reminder and coach rows open the picker; the header row returns early. The second
     * argument is true for a ReminderCell and false for the coach cell.
     */
    override fun onItemClicked(data: BaseReminderCell) {
        val reminder = when (data) {
            is ReminderCell -> data.reminder
            is ReminderCoachCell -> data.reminder
            else -> return
        }
        ReminderTimePickerBottomSheetDialog(reminder, data is ReminderCell, this).show(childFragmentManager, TAG())
    }

    /**
     * Done always saves with the reminder switched on, whatever its switch showed before.
     */
    override fun onDoneClicked(reminder: Reminder, updatedTime: Date, day: String?, dayNumber: Int?, cadenceType: CadenceType?) {
        save(reminder, updatedTime, day, dayNumber, cadenceType, true)
    }

    /**
     * The personalized advice reminder (id 0, built by convertRemindersToReminderCells) is the
     * user's daily reflection; every other reminder is a user reminder.
     */
    private fun save(reminder: Reminder, time: Date?, day: String?, dayNumber: Int?, cadence: CadenceType?, isOn: Boolean) {
        // Example: the coach row's reminder, with id 0, goes to the daily reflection handler with
        // only the time and on or off; the day, day number and cadence are dropped.
        if (reminder.id == 0L) {
            mViewModel.handleDailyReflectionReminder(reminder, time, isOn)
        } else {
            // A null cadence becomes DAILY here, for example when neither the picker nor the
            // reminder supplies one.
            mViewModel.handleStandardReminder(reminder, day, dayNumber, time, cadence ?: CadenceType.DAILY, isOn)
        }
    }
}
