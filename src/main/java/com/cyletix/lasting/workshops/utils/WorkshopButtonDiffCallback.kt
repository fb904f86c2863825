package com.cyletix.lasting.workshops.utils

import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.workshops.cells.WorkshopButtonCell

/**
 * One button per type; a type is the same row even when its action changed.
 */
class WorkshopButtonDiffCallback : DiffUtil.ItemCallback<WorkshopButtonCell>() {
    override fun areItemsTheSame(oldItem: WorkshopButtonCell, newItem: WorkshopButtonCell): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: WorkshopButtonCell, newItem: WorkshopButtonCell): Boolean =
        oldItem == newItem
}
