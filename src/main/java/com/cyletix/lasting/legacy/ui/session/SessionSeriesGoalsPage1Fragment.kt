/*
 * Shows the first results page of a series-goals flow, with a goals sentence built from a count
 * and a button that closes the session. The button label reads Next or Finish depending on whether
 * the hosting SessionActivity has more result pages. The host is stored in the activity field,
 * which onActivityCreated sets. That callback runs after onCreateView, so the label and goals text
 * are filled only if the owner set the field before the view was created.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionSeriesGoalsPage1Binding
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class SessionSeriesGoalsPage1Fragment : BaseFragment() {

    @JvmField
    var activity: SessionActivity? = null
    private lateinit var mBinding: FragmentSessionSeriesGoalsPage1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_series_goals_page_1, container, false)

        // throttleFirst lets the first tap through and ignores the rest for 500 ms. For example,
        // taps at 0, 200 and 600 ms give two closeSession calls. The activity is looked up at tap
        // time, so taps still work once onActivityCreated has set it.
        mBinding.nextButtonLayout.nextButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe { activity?.closeSession() }

        if (activity != null) {
            if(activity?.hasMoreResultPagesToShow() == true){
                mBinding.nextButtonLayout.setButtonText(getString(R.string.next))
            } else {
                mBinding.nextButtonLayout.setButtonText(getString(R.string.finish))
            }
        }

        activity?.session?.let {
            // The count is the number of titles in the selection returned for "Weakness". For
            // example, 3 titles are formatted into the goal string, which is then parsed as HTML.
            // If there is no quiz data or no selection, goalsText keeps its layout text.
            val answers = QuizController.shared().getQuizDataForSessionID(it.id)?.getSelectionsForSession(it, "Weakness", true)

            answers?.also { answers ->
                mBinding.goalsText.text = Html.fromHtml(getString(R.string.goal_page_1_text, answers.titlesInOrder.size))
            }
        }

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (getActivity() is SessionActivity) {
            activity = getActivity() as SessionActivity?
        }
    }
}
