/*
 * Adapts a list of reminder cells to a data-binding recycler adapter, with a diff callback
 * comparing list updates. Each item's layout resource id is also its view type: header cells,
 * coach cells and all other cells map to three layouts. For the plain and coach layouts, view
 * holder creation builds dedicated holders and gives each one the base click listener and the
 * reminder listener. The header layout is left to the base adapter.
 */
package com.cyletix.lasting.v2.scenes.main.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.CellReminderBinding
import com.cyletix.lasting.databinding.CellReminderCoachBinding
import com.cyletix.lasting.v2.common.adapters.BaseDataBindingAdapter
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.common.viewholders.BaseDataBindingViewHolder
import com.cyletix.lasting.v2.scenes.main.library.cells.BaseReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderHeaderCell
import com.cyletix.lasting.v2.scenes.main.library.listeners.ReminderListener
import com.cyletix.lasting.v2.scenes.main.library.utils.ReminderDiffCallback
import com.cyletix.lasting.v2.scenes.main.library.viewholders.ReminderCoachViewHolder
import com.cyletix.lasting.v2.scenes.main.library.viewholders.ReminderViewHolder

class RemindersAdapter : BaseDataBindingAdapter<BaseReminderCell>(ReminderDiffCallback()) {

    //region Properties
    var mReminderListener: ReminderListener? = null
    //endregion

    //region Methods (Public)
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checks go by concrete cell type; any cell that is neither a header nor a coach cell,
        // plain reminder cells included, gets the reminder layout.
        return when {
            item is ReminderHeaderCell -> R.layout.cell_reminder_header
            item is ReminderCoachCell -> R.layout.cell_reminder_coach
            else -> R.layout.cell_reminder
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseDataBindingViewHolder<BaseReminderCell> {
        // Any view type other than the two handled here, which from getItemViewType means the
        // header layout, is created by the base adapter.
        return when (viewType) {
            R.layout.cell_reminder -> {
                val binding: CellReminderBinding = CellReminderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                // The base click listener is cast to the cell-specific listener type, and the
                // holder back to the base holder type. These generic casts are unchecked, so a
                // mismatch only shows when a callback runs.
                ReminderViewHolder(
                        binding,
                        mBaseItemClickedListener as OnBaseItemClicked<ReminderCell>,
                        mReminderListener
                ) as BaseDataBindingViewHolder<BaseReminderCell>
            }
            R.layout.cell_reminder_coach -> {
                val binding: CellReminderCoachBinding = CellReminderCoachBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                ReminderCoachViewHolder(
                        binding,
                        mBaseItemClickedListener as OnBaseItemClicked<ReminderCoachCell>,
                        mReminderListener
                ) as BaseDataBindingViewHolder<BaseReminderCell>
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
    //endregion
}
