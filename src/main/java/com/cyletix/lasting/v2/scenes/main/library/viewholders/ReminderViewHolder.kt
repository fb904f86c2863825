/*
 * Binds one reminder cell and forwards two user actions from it. Taps on the reminder container
 * pass the bound cell to the item-click listener. Switch changes pass the cell's reminder and its
 * new checked state to the reminder listener. Both handlers are attached once at construction, and
 * each detaches itself for 500 ms after it fires.
 */
package com.cyletix.lasting.v2.scenes.main.library.viewholders

import android.os.Handler
import android.view.View
import android.widget.CompoundButton

import com.cyletix.lasting.v2.common.viewholders.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellReminderBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell
import com.cyletix.lasting.v2.scenes.main.library.listeners.ReminderListener

class ReminderViewHolder(
    mBinding: CellReminderBinding,
    private val mListener: OnBaseItemClicked<ReminderCell>? = null,
    private val mReminderListener: ReminderListener?
) : BaseDataBindingViewHolder<ReminderCell>(mBinding),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    init {
        mBinding.reminderContainer.setOnClickListener(this)
        mBinding.toggleReminder.setOnCheckedChangeListener(this)
    }

    /**
     * Does nothing while no cell is bound. Otherwise the tap starts the 500 ms pause even when
     * mListener is null. Taps during that pause are dropped, not queued, and the handler is
     * re-attached on the thread that handled the tap.
     */
    override fun onClick(v: View) {
        (mBinding as CellReminderBinding).cell?.let {
            mListener?.onItemClicked(it)
            (mBinding as CellReminderBinding).reminderContainer.setOnClickListener(null)
            Handler().postDelayed({
                (mBinding as CellReminderBinding).reminderContainer.setOnClickListener(this)
            }, 500)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (mBinding as CellReminderBinding).cell?.let {
            mReminderListener?.onReminderToggleClicked(it.reminder, isChecked)
            // For 500 ms, later check changes are held back, whether from the user or from
            // rebinding; if the same cell's switch then differs, that state is reported.
            // If the cell is null, the listener stays attached.
            (mBinding as CellReminderBinding).toggleReminder.setOnCheckedChangeListener(null)
            Handler().postDelayed({
                val binding = mBinding as CellReminderBinding
                binding.toggleReminder.setOnCheckedChangeListener(this)
                // The identity check skips the report when the holder was rebound to another cell
                // in the meantime. Example: the switch is turned on (true reported) and then off
                // within 500 ms. At 500 ms the switch reads false, so false is reported and a new
                // window starts.
                if (binding.cell === it && binding.toggleReminder.isChecked != isChecked) {
                    onCheckedChanged(binding.toggleReminder, binding.toggleReminder.isChecked)
                }
            }, 500)
        }
    }
}
