/*
 * Shows a series recommendation cell through an inflated binding and reports taps on its primary
 * series card. The click handler reads the binding's current cell when the tap happens, so a tap
 * before any cell is bound, or on a cell with no listener, does nothing.
 */
package com.cyletix.lasting.v2.scenes.onboarding.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellSeriesRecommendationBinding
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell

class RecommendationSeriesLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : BaseLinearLayout<RecommendationCell, CellSeriesRecommendationBinding>(context, attrs, defStyle, defStyleRes) {

    init {
        mBinding = CellSeriesRecommendationBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.primarySeriesCard.setOnClickListener { mBinding.cell?.let { it.listener?.onRecommendationTapped(it) } }
    }

    /**
     * The listener receives the same cell whose card was tapped.
     */
    interface OnRecommendationSeriesListener {

        fun onRecommendationTapped(recommendationCell: RecommendationCell)
    }
}
