/*
 * A linear layout for the growth-report cell that inflates its binding and attaches it to itself
 * as children.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellGrowthReportBinding
import com.cyletix.lasting.session.cells.GrowthReportCell

class GrowthReportLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<GrowthReportCell, CellGrowthReportBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        mBinding = CellGrowthReportBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Callback for a request to view the growth report.
     */
    interface OnGrowthReportListener {
        fun onViewGrowthReportClicked()
    }
}
