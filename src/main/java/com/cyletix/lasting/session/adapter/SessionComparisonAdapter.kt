/*
 * Supplies comparison cards to a data-bound list: DiffUtil compares cells by equality, and every
 * row uses the same comparison layout.
 */
package com.cyletix.lasting.session.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseDataBindingAdapter
import com.cyletix.lasting.session.cells.ComparisonAnswersCell

/** The session comparison list: one comparison card per question group. */
class SessionComparisonAdapter : BaseDataBindingAdapter<ComparisonAnswersCell>(
        object : DiffUtil.ItemCallback<ComparisonAnswersCell>() {
            /**
             * Identity is full equality, so any difference that equals() detects makes DiffUtil
             * treat the cell as removed and reinserted rather than changed.
             */
            override fun areItemsTheSame(oldItem: ComparisonAnswersCell, newItem: ComparisonAnswersCell) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ComparisonAnswersCell, newItem: ComparisonAnswersCell) =
                    oldItem == newItem && oldItem.answerSections == newItem.answerSections
        }
) {
    // There is a single view type, so every row is the comparison answers card.
    override fun getItemViewType(position: Int): Int = R.layout.cell_comparison_answers_layout
}
