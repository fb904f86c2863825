/*
 * Inflates the event host binding into itself at construction and stores it in the base layout,
 * which is typed to WorkshopEventHostCell.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellWorkshopEventHostBinding
import com.cyletix.lasting.workshops.cells.WorkshopEventHostCell

/** A host's picture and name on a workshop event. */
class WorkshopEventHostLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<WorkshopEventHostCell, CellWorkshopEventHostBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // Passing this with attachToRoot set to true makes the inflated views children of this
        // layout.
        mBinding = CellWorkshopEventHostBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
