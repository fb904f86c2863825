/*
 * Shows a quiz coach page: the page's content text plus one single-selection button per quiz item,
 * built into a container layout. setCoachPage and initView both render the page, whichever runs
 * while the binding exists. The inflater from onCreateView is kept so buttons can be inflated
 * later when a new page arrives. Selection state is read from the hosting coach activity, and taps
 * report the chosen item back to it.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentCoachQuizBinding
import com.cyletix.lasting.legacy.model.CoachPage
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton

class CoachQuizFragment : CoachBaseFragment() {
    var inflater: LayoutInflater? = null
    private lateinit var mBinding: FragmentCoachQuizBinding

    override fun setCoachPage(coachPage: CoachPage) {
        this.coachPage = coachPage
        // The binding only exists once the view has been created
        if (::mBinding.isInitialized) {
            mBinding.content.text = coachPage.content
            addQuizButtons()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach_quiz, container, false)
        // Kept so addQuizButtons can inflate buttons on later setCoachPage calls. A null inflater
        // would make the cast there throw.
        this.inflater = inflater
        initView()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.backButton.setOnClickListener { coachActivity?.onBackPressed() }

        if (coachPage != null) {
            mBinding.content.text = coachPage?.content
            addQuizButtons()
        }
    }

    private fun addQuizButtons() {
        coachPage?.quizItems?.let {
            // Clears earlier buttons so that rendering a page again does not append duplicates.
            if (mBinding.quizButtonLayout.childCount > 0) {
                mBinding.quizButtonLayout.removeAllViews()
            }

            for (quizItem in it) {
                val button = inflater?.inflate(R.layout.session_selection_button, mBinding.quizButtonLayout, false) as SessionSelectionButton
                button.setSingleSelectionMode(true)
                // Selected only when an activity is attached and it reports this item's id as
                // chosen.
                button.isSelected = coachActivity != null && coachActivity?.checkSelectionAnswers(quizItem.id) == true
                button.setTitle(quizItem.title)
                button.setOnClickListener { coachActivity?.quizAnswerSelected(quizItem) }
                mBinding.quizButtonLayout.addView(button)
            }

        }
    }

    companion object {
        fun newInstance(): CoachQuizFragment {
            val fragment = CoachQuizFragment()

            return fragment
        }
    }
}
