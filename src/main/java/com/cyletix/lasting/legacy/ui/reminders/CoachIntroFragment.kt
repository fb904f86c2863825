/*
 * Shows an intro coach screen whose content text and next-button label come from public properties
 * set on the fragment. Its back and next buttons call into the hosting coach activity. The three
 * strings are written to the saved-state bundle and read back in onCreateView before initView
 * applies them, so they survive recreation.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentCoachIntroBinding
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class CoachIntroFragment : CoachBaseFragment() {
    private lateinit var mBinding: FragmentCoachIntroBinding
    var nextButtonText: String? = null
    var content: String? = ""
    var subtitle: String? = ""

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach_intro, container, false)

        // After recreation the saved values replace whatever the properties held, and a missing
        // key yields null.
        savedInstanceState?.run {
            nextButtonText = getString("nextButtonText")
            content = getString("content")
            subtitle = getString("subtitle")
        }

        initView()
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    protected fun initView() {
        mBinding.setContent(content)

        mBinding.backButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { coachActivity?.onBackPressed() }

        // A null label leaves the button text empty.
        mBinding.nextButtonInclude.nextButton.text = nextButtonText
        // Both buttons drop repeat clicks within 500 ms. Next asks the activity for the following
        // intro page rather than the following coach page.
        mBinding.nextButtonInclude.nextButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { coachActivity?.showNextIntroPage() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("nextButtonText", nextButtonText)
        outState.putString("content", content)
        outState.putString("subtitle", subtitle)
    }

    companion object {
        fun newInstance(): CoachIntroFragment {
            val fragment = CoachIntroFragment()

            return fragment
        }
    }
}
