/*
 * A linear layout that inflates its answer-section binding as its own children and exposes itself
 * to the binding through the instance variable. Binding a cell builds one AnswerLayout per answer:
 * the first user's answers go into userAnswersContainer and the second user's into
 * partnerAnswersContainer.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellAnswerSectionBinding
import com.cyletix.lasting.session.cells.AnswerCell
import com.cyletix.lasting.session.cells.AnswerSectionCell

class AnswerSectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<AnswerSectionCell, CellAnswerSectionBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // attachToRoot is true, so the inflated views become children of this layout right away.
        mBinding = CellAnswerSectionBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.instance = this
    }

    override fun bind(cell: AnswerSectionCell) {
        super.bind(cell)
        bindUserAnswers(cell.firstUser.answers)
        bindPartnerAnswers(cell.secondUser.answers)
    }

    private fun bindUserAnswers(answers: List<AnswerCell>?) {
        // Clearing first lets a rebind replace the previous answers instead of appending to them;
        // a null or empty list leaves the container empty.
        mBinding.userAnswersContainer.removeAllViews()
        if (!answers.isNullOrEmpty()) {
            answers.forEach { cell ->
                val answerLayout = AnswerLayout(context).apply {
                    bind(cell)
                }
                mBinding.userAnswersContainer.addView(answerLayout)
            }
        }
    }

    private fun bindPartnerAnswers(answers: List<AnswerCell>?) {
        // Same clearing rule as the user side, applied to the partner container.
        mBinding.partnerAnswersContainer.removeAllViews()
        if (!answers.isNullOrEmpty()) {
            answers.forEach { cell ->
                val answerLayout = AnswerLayout(context).apply {
                    bind(cell)
                }
                mBinding.partnerAnswersContainer.addView(answerLayout)
            }
        }
    }

    /**
     * Declares no callbacks.
     */
    interface OnAnswerSectionListener {

    }
}
