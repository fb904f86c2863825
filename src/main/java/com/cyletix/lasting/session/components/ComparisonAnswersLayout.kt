/*
 * Inflates the comparison card binding into this linear layout when it is constructed, and
 * declares the callback its view-answers button reports to.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellComparisonAnswersLayoutBinding
import com.cyletix.lasting.session.cells.ComparisonAnswersCell

/** A comparison card: title, description, the answer sections and the view-answers button. */
class ComparisonAnswersLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<ComparisonAnswersCell, CellComparisonAnswersLayoutBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // With attachToRoot set to true, the card's views are added as children of this layout.
        mBinding = CellComparisonAnswersLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The callback takes no arguments, so the implementer must already know which card was tapped.
     */
    interface OnComparisonAnswerListener {
        fun onViewAnswersClicked()
    }
}
