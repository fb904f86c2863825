package com.cyletix.lasting.v2.scenes.main.library.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.v2.scenes.main.library.cells.BaseReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell

/**
 * Reminder rows are the same row when they show the same reminder; the header and the coach row
 * appear once each.
 */
class ReminderDiffCallback : DiffUtil.ItemCallback<BaseReminderCell>() {
    override fun areItemsTheSame(oldItem: BaseReminderCell, newItem: BaseReminderCell): Boolean =
        if (oldItem is ReminderCell && newItem is ReminderCell) oldItem.reminder.id == newItem.reminder.id
        else oldItem::class == newItem::class

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseReminderCell, newItem: BaseReminderCell): Boolean =
        oldItem == newItem
}
