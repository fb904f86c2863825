/*
 * Shows review cells through the base data-binding adapter, with an inline diff callback that
 * matches rows by review id and compares their content with data class equality.
 */
package com.cyletix.lasting.workshops.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseDataBindingAdapter
import com.cyletix.lasting.workshops.cells.WorkshopReviewCell

/** The reviews list of the workshop details screen. */
class WorkshopReviewAdapter : BaseDataBindingAdapter<WorkshopReviewCell>(
        object : DiffUtil.ItemCallback<WorkshopReviewCell>() {
            override fun areItemsTheSame(oldItem: WorkshopReviewCell, newItem: WorkshopReviewCell) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WorkshopReviewCell, newItem: WorkshopReviewCell) = oldItem == newItem
        }
) {
    // Every row uses the same layout, and its resource id serves as the view type.
    override fun getItemViewType(position: Int): Int = R.layout.cell_workshop_review
}
