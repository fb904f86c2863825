/*
 * Shows every WorkshopButtonCell with the single cell_workshop_button layout and leaves holder
 * creation to the base adapter.
 */
package com.cyletix.lasting.workshops.adapter

import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseDataBindingAdapter
import com.cyletix.lasting.workshops.cells.WorkshopButtonCell
import com.cyletix.lasting.workshops.utils.WorkshopButtonDiffCallback

class WorkshopButtonAdapter : BaseDataBindingAdapter<WorkshopButtonCell>(
        WorkshopButtonDiffCallback()
) {

    /**
     * Every position returns the same constant, so all items share one view type and any recycled
     * holder fits any button.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_workshop_button
    }
}
