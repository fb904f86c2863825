/*
 * Shows the second goals page, which has only a throttled button that closes the session. The
 * button is labelled Next when the host SessionActivity has more result pages and Finish
 * otherwise. The host comes from the activity field, which onActivityCreated assigns only after
 * the view exists. So the label is set in onCreateView only if the owner set that field earlier.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionSeriesGoalsPage2Binding
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class SessionSeriesGoalsPage2Fragment : BaseFragment() {

    @JvmField
    var activity: SessionActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mBinding = DataBindingUtil.inflate<FragmentSessionSeriesGoalsPage2Binding>(inflater, R.layout.fragment_session_series_goals_page_2, container, false)

        // Extra taps within 500 ms of the first are dropped. The activity is read when the tap
        // arrives, not when the view is created.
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

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (getActivity() is SessionActivity) {
            activity = getActivity() as SessionActivity?
        }
    }
}
