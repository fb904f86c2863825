/*
 * A linear layout for the next-up cell that inflates its binding and attaches it to itself as
 * children.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellNextUpBinding
import com.cyletix.lasting.session.cells.NextUpCell

class NextUpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<NextUpCell, CellNextUpBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        mBinding = CellNextUpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Callback for starting now, given a series id.
     */
    interface OnNextUpListener {
        fun onStartNowClicked(seriesId: Long)
    }
}
