/*
 * Base intro screen for one session: it binds the shared SessionIntroViewModel to the layout,
 * wires the header close and footer buttons, and watches the view model's session result. A
 * successful load retitles the header with the session length, and an error goes to handleError.
 * The close and "take later" taps run an optional hook (handleHeaderClose or handleTakeLater) and
 * then onClose. The start tap calls startSession only when the loaded session sits at the expected
 * position. Subclasses supply onClose and startSession.
 */
package com.cyletix.lasting.v2.scenes.session.fragments.common

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionIntroBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.core.Router
import com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel
import java.util.Locale

abstract class BaseSessionIntroFragment<RouterType: Router> :
        BaseViewModelFragment<RouterType, FragmentSessionIntroBinding, SessionIntroViewModel>(SessionIntroViewModel::class) {

    override fun getLayoutResourceId() = R.layout.fragment_session_intro

    override fun onInitialize() {
        super.onInitialize()

        mBinding.viewModel = mViewModel

        // The hyphenation setter exists only from API 23, so older devices skip this line; turning
        // hyphenation off keeps words in the intro text whole.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.text.hyphenationFrequency = android.text.Layout.HYPHENATION_FREQUENCY_NONE
        }

        // This first header has no title; setHeader swaps in a titled one once a session arrives.
        mBinding.headerLayout.bind(HeaderCell(showClose = true, closeListener = View.OnClickListener {
            handleHeaderClose()
            onClose()
        }))

        mBinding.footerLayout.takeLaterButton.setOnClickListener {
            handleTakeLater()
            onClose()
        }

        mBinding.footerLayout.startAssessmentButton.setOnClickListener {
            // Starts the session only if it is loaded and its position is sessionIndex + 1
            // (sessionIndex 1 needs position 2). Otherwise it reloads, and the observer only
            // updates the header, so the user must tap again.
            mViewModel.sessionResult().value?.data
                    ?.takeIf {
                        it.position == (mViewModel.sessionIndex + 1)
                    }
                    ?.let {
                        startSession(it)
                    }
                    ?: mViewModel.loadFoundationSeries(mViewModel.sessionIndex)
        }

        observerSessionResult()
    }

    private fun observerSessionResult() {
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        mViewModel.sessionResult().observe(viewLifecycleOwner, Observer<ViewState<Session>> {
            it?.apply {
                when (status) {
                    ViewState.Status.SUCCESS -> {
                        // Skips the header update when the fragment has no usable context.
                        if (context.isAvailable()) {
                            data?.apply {
                                setHeader(minutes)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> {
                        handleError(error)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * The observer always passes the session's minutes, so the default of 4 applies only to calls
     * with no argument; the title is uppercased in the device locale.
     */
    private fun setHeader(minutes: Int = 4) {
        val string = getString(R.string.session_length, minutes)

        mBinding.headerLayout.bind(HeaderCell(showClose = true, title = string.uppercase(Locale.getDefault()), closeListener = View.OnClickListener {
            handleHeaderClose()
            onClose()
        }))
    }


    /**
     * No-op hook that runs before onClose; subclasses override it to add behaviour.
     */
    open fun handleTakeLater() {

    }

    open fun handleHeaderClose() {

    }

    abstract fun onClose()
    abstract fun startSession(session: Session)
}
