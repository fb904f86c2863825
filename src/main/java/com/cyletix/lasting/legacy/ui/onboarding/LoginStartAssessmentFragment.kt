/*
 * Shows the pre-assessment screen inside a SessionIntroPlainActivity, where the user can start the
 * host's session or defer it. restoreState picks up the host activity and the editing flag before
 * the view is built, so onCreateView can show the session length. Starting checks DataController
 * for the session's series and fetches it through SeriesHandler when absent. startSession then
 * posts the session as a sticky EventBus event, loads the parent series if needed, and opens
 * SessionActivity. Both close and showSessionScreen finish the host activity.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLoginStartAssessmentBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionIntroPlainActivity
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.main.MainActivity
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.Locale

class LoginStartAssessmentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onResume and the network callbacks read it, so they must not run
     * before the view exists.
     */
    private lateinit var mBinding: FragmentLoginStartAssessmentBinding

    /**
     * Comes from saved state or the launching intent, and is forwarded to SessionActivity under
     * EDITING.
     */
    var isEditing = false
    /**
     * Stays null unless the host is a SessionIntroPlainActivity; startSession then returns at
     * once, while close still finishes the host.
     */
    protected var sessionActivity: SessionIntroPlainActivity? = null


    companion object {
        /**
         * The same key is used for the saved-state bundle and for intent extras in both
         * directions.
         */
        const val EDITING = "editing"
    }

    // Normal initialization.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate layout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_start_assessment, container, false)

        // Register listeners and tap handlers.
        mBinding.closeButton.setOnClickListener {
            analyticsTracker.trackEvent("Onboarding Interaction",
                mapOf("Position" to "Start Assessment Screen",
                    "action" to "Tap X",
                    "Location" to "Onboarding",
                    "screenName" to "Session Intro Screen").toList())
            close()
        }

        // Works because onCreate runs restoreState before onCreateView; for a 10-minute session
        // this shows the session_length text built from 10, in upper case.
        sessionActivity?.session?.also {
            mBinding.timeText.text = getString(R.string.session_length, it.minutes).uppercase(Locale.getDefault())
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.text.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        }

        mBinding.footerLayout.startAssessmentButton.setOnClickListener {
            // Disabling the footer and showing the spinner blocks repeated taps while a series
            // load or launch is pending; onResume undoes both.
            mBinding.footerLayout.enabled = false
            mBinding.smallProgressSpinner.visibility = View.VISIBLE
            // A series already cached in DataController skips the network fetch.
            val series = sessionActivity?.session?.let { DataController.shared().getSeries(it.seriesId) }
            if (series != null) {
                startSession()
            } else {
                sessionActivity?.session?.let { getSeries(it.seriesId) }
            }
        }

        mBinding.footerLayout.takeLaterButton.setOnClickListener {
            analyticsTracker.trackEvent("Onboarding Interaction",
                mapOf("Position" to "Start Assessment Screen",
                    "action" to "Tap Take Later",
                    "Location" to "Onboarding",
                    "screenName" to "Premium Screen").toList())
            mBinding.footerLayout.enabled = false
            close()
        }

        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so sessionActivity is set when the session length is filled
        // in.
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mBinding.footerLayout.enabled = true
        mBinding.smallProgressSpinner.visibility = View.GONE
    }

    // With a saved instance state.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores again from the same bundle, so sessionActivity and isEditing are set again once
        // the activity exists.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EDITING, isEditing)
    }

    // Restore the saved properties, falling back to the launching intent.
    private fun restoreState(savedInstanceState: Bundle?) {
        // Restore any previous instance state.
        if (activity is SessionIntroPlainActivity) {
            sessionActivity = activity as SessionIntroPlainActivity
            // A saved bundle wins, even over a true intent extra; with no bundle the intent extra
            // EDITING is used; false otherwise.
            isEditing = savedInstanceState?.getBoolean(EDITING, false)
                ?: (sessionActivity?.intent?.getBooleanExtra(EDITING, false) ?: false)
        }
    }

    fun close() {
        if (sessionActivity?.partOfOnboarding == true) {
            context?.let {
                val intent = Intent(it, MainActivity::class.java)
                intent.data = null
                // A negative request code means no result comes back, so this acts like
                // startActivity.
                startActivityForResult(intent, -1, null)
            }
        }
        if (activity != null) {
            activity?.finish()
            // Called after finish so these animations replace the default exit transition.
            activity?.overridePendingTransition(R.anim.appear, R.anim.slide_out)
        }
    }

    private fun getSeries(seriesId: Int) {
        SeriesHandler.getSeriesById(seriesId, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
            override fun handleResponse(seriesDataResponse: SeriesDataResponse?, responseError: ErrorResponse?) {
                // On failure the footer and spinner are restored so the user can retry, and the
                // error goes to the shared handler.
                hideLoading()
                if (seriesDataResponse != null) {
                    startSession()
                } else {
                    mBinding.footerLayout.enabled = true
                    mBinding.smallProgressSpinner.visibility = View.GONE
                    ErrorResponse.handleCommonErrors(this@LoginStartAssessmentFragment.context, responseError)
                }
            }
        })
    }

    private fun startSession() {
        if (sessionActivity == null) return
        if (sessionActivity?.partOfOnboarding == true) {
            analyticsTracker.trackEvent("Onboarding Interaction",
                mapOf("Position" to "Start Quiz Screen",
                    "action" to "Tap Start").toList())
        }
        // An existing sticky Session is kept; this posts only when none is present.
        if (EventBus.getDefault().getStickyEvent(Session::class.java) == null) {
            sessionActivity?.session?.also { EventBus.getDefault().postSticky(it) }
        }

        sessionActivity?.session?.also { session ->
            if (session.parentSeries == null) {
                showLoading(true)
                SeriesHandler.getSeriesById(session.seriesId, true, object :
                    WebserviceResponseHandlerAzure<SeriesDataResponse> {
                    override fun handleResponse(seriesDataResponse: SeriesDataResponse?, responseError: ErrorResponse?) {
                        showSessionScreen()
                    }
                })
            } else {
                showSessionScreen()
            }
        }

    }

    private fun showSessionScreen() {
        context?.let {
            val intent = Intent(it, SessionActivity::class.java)
            // The cast makes putExtra take the Serializable overload, so a null flag can still be
            // passed.
            intent.putExtra("onboarding", sessionActivity?.partOfOnboarding as Serializable?)
            intent.putExtra(EDITING, isEditing)
            intent.putExtra("LOCATION_EXTRA", "Onboarding")
            intent.data = null
            startActivityForResult(intent, -1, null)
            // Finishing the host keeps the intro screen off the back stack.
            activity?.finish()
        }
        // Runs after finish has been requested, so these animations apply to leaving the host
        // activity.
        sessionActivity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

}
