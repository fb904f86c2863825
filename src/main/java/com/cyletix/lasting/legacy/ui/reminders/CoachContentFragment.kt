/*
 * Shows one coach page through data binding, with a back button and a throttled next button that
 * both call into the hosting coach activity. A page may arrive before or after the view exists:
 * setCoachPage binds it at once only when the binding is ready, and initView binds any page
 * already stored once onCreateView has inflated the layout.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentCoachContentBinding
import com.cyletix.lasting.legacy.model.CoachPage
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class CoachContentFragment : CoachBaseFragment() {

    private lateinit var mBinding: FragmentCoachContentBinding

    override fun setCoachPage(coachPage: CoachPage) {
        super.setCoachPage(coachPage)
        // The binding only exists once the view has been created
        if (::mBinding.isInitialized) {
            mBinding.page = coachPage
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach_content, container, false)
        initView()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mBinding.backButton.setOnClickListener { coachActivity?.onBackPressed() }
        // Clicks within 500 ms of an accepted click are dropped, so a quick double tap advances
        // only one page.
        mBinding.nextButtonInclude.nextButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { coachActivity?.showNextPage() }

        coachPage?.let { mBinding.page = it }
    }

    companion object {

        fun newInstance(): CoachContentFragment {
            val fragment = CoachContentFragment()
            return fragment
        }
    }
}
