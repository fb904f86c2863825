/*
 * Inflates the request-availability binding into itself at construction and stores it as the base
 * layout's binding.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellRequestAvailabilityBinding
import com.cyletix.lasting.workshops.cells.RequestAvailabilityCell

/** Asks to be told when a workshop has dates again. */
class RequestAvailabilityLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<RequestAvailabilityCell, CellRequestAvailabilityBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // With attachToRoot set to true, the inflated views become children of this layout right
        // away.
        mBinding = CellRequestAvailabilityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Implementers receive the whole RequestAvailabilityCell rather than a single id.
     */
    interface AvailabilityListener {
        fun onRequestAvailability(cell: RequestAvailabilityCell)
    }
}
