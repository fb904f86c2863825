/*
 * Inflates the recommendations-section binding and attaches it to this layout, and does nothing
 * else. BaseLinearLayout is given the cell type and the binding through its type parameters, and
 * this class adds no click handling or other behaviour.
 */
package com.cyletix.lasting.v2.scenes.onboarding.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellRecommendationsSectionBinding
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationsSectionCell

class RecommendationsSectionLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : BaseLinearLayout<RecommendationsSectionCell, CellRecommendationsSectionBinding>(context, attrs, defStyle, defStyleRes) {

    init {
        mBinding = CellRecommendationsSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
