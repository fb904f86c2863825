/*
 * Inflates the host binding into itself at construction and stores it in the base layout, which is
 * typed to WorkshopHostCell.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellWorkshopHostBinding
import com.cyletix.lasting.workshops.cells.WorkshopHostCell

/** A host of the workshop on its details screen. */
class WorkshopHostLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<WorkshopHostCell, CellWorkshopHostBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // With attachToRoot set to true, the inflated views become children of this layout at
        // once.
        mBinding = CellWorkshopHostBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * WorkshopHostCell carries an implementation of this together with the hostId it takes.
     */
    interface WorkshopHostListener {
        fun onHostClicked(hostId: Long)
    }
}
