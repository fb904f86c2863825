/*
 * Inflates the single-answer cell binding into this linear layout when it is constructed.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellAnswerBinding
import com.cyletix.lasting.session.cells.AnswerCell

/** One user's answer in a comparison column. */
class AnswerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<AnswerCell, CellAnswerBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // With attachToRoot set to true, the answer's views become children of this layout as soon
        // as it is built.
        mBinding = CellAnswerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
