package com.cyletix.lasting.workshops.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell

/**
 * Workshop cells are data classes: the same cell when equal, otherwise a new row.
 */
class WorkshopDiffCallback : DiffUtil.ItemCallback<BaseWorkshopCell>() {
    override fun areItemsTheSame(oldItem: BaseWorkshopCell, newItem: BaseWorkshopCell): Boolean =
        oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseWorkshopCell, newItem: BaseWorkshopCell): Boolean =
        oldItem == newItem
}
