/*
 * Shows a series' sessions as a vertical journey list over a full-screen background image. The
 * series comes either as a sticky EventBus event or from a deep-link URI holding a series id and a
 * session id. In the deep-link case, validateSeriesInfo, validateUserSeriesInfo and
 * validateSeriesAndSessionInfo run in that order. Each one fetches any session or user-series data
 * that DataController lacks, and the chain finishes the activity when it cannot continue. setup
 * then fills the list through getSessions, which merges cached and fetched sessions and scrolls to
 * a target session. The sessions list and sessionID are shared between these steps and onResume.
 */
package com.cyletix.lasting.legacy.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.databinding.FragmentSeriesJourneyBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.adapters.SeriesJourneyAdapter
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.util.DispatchGroup
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SeriesJourneyFragment : BaseFragment() {

    lateinit var binding: FragmentSeriesJourneyBinding
    private var series: Series? = null
    var adapter: SeriesJourneyAdapter? = null
    private var skipValidation = false
    /**
     * Passed by reference to the adapter when it is created; getSessions may later replace it with
     * a new list and hand that list to the adapter through setSessions.
     */
    var sessions = arrayListOf<Session>()
    /**
     * -1 means there is no target session. It is set from the deep link or from the first
     * incomplete session, and it is reset to -1 once the list has scrolled to that session.
     */
    var sessionID = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? PlainActivity)?.setOverridingExitAnimation(R.anim.enter_from_left, R.anim.exit_to_right)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series_journey, container, false)
        binding.header.setShowHeader(true)
        (binding.header.root as Header).let {
            it.setTransparentHeaderTheme()
            it.hideProgressBar()
            it.showBackButton()
        }

        // Builds the adapter only if series is already set, for example through setSeriesValue;
        // otherwise getSessions builds it after the sessions load.
        setupJourneySessions()

        val root: View = binding.root

        this.series = EventBus.getDefault().getStickyEvent(Series::class.java)
        if (this.series != null) {
            // Removing the sticky event means a later getStickyEvent call no longer returns this
            // series.
            EventBus.getDefault().removeStickyEvent(Series::class.java)
            setup()
        } else {
            skipValidation = activity?.intent?.getBooleanExtra("SKIP_VALIDATION_EXTRA", false) ?: false
            activity?.intent?.data?.let { uri ->
                try {
                    // Deep link: the first path segment is the series id, the third the session id
                    val pathSegments = uri.pathSegments
                    // For a path such as 12/x/34, seriesID is 12 and sessionID is 34; a missing
                    // segment or a non-numeric value throws and ends in the catch, which finishes
                    // the activity.
                    val seriesID = pathSegments[0].toInt()
                    sessionID = pathSegments[2].toInt()
                    DataController.shared().getSeriesWithDetail(seriesID)?.let {
                        series = it
                        validateSeriesInfo()
                    } ?: run {
                        showLoading(true)
                        SeriesHandler.getSeriesById(seriesID, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                            override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                                // The series is read again from DataController whether or not the
                                // fetch reported an error; a null result is handled further down
                                // the chain, which finishes the activity.
                                series = DataController.shared().getSeriesWithDetail(seriesID)
                                validateSeriesInfo()
                            }
                        })
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                    activity?.finish()
                }
            } ?: run {
                activity?.finish()
            }
        }
        return root
    }

    private fun validateSeriesInfo() {
        // A cached session goes straight to the next step; otherwise the fetch callback continues
        // the chain, and the return stops the synchronous path from running it twice.
        DataController.shared().getSession(sessionID) ?: run {
            SessionsHandler.getSession(sessionID, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    // Only a SessionResponse continues the chain; any other result finishes the
                    // activity.
                    if (response is SessionResponse) {
                        validateUserSeriesInfo(series, DataController.shared().getSession(sessionID))
                    } else {
                        hideLoading()
                        activity?.finish()
                    }
                }
            })
            return
        }

        validateUserSeriesInfo(series, DataController.shared().getSession(sessionID))
    }

    private fun validateUserSeriesInfo(series: Series?, session: Session?) {
        series?.let { series ->
            DataController.shared().getUserSeries(series.id) ?: run {
                // Fetches the user's whole series list, stores it in DataController, then looks
                // this series up again.
                UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
                    override fun handleResponse(response: List<UserSeriesDataResponse>?, error: ErrorResponse?) {
                        DataController.shared().handleUserSeriesListResponse(response)
                        response?.let {
                            DataController.shared().getUserSeries(series.id)?.let {
                                hideLoading()
                                setup()
                            } ?: run {
                                // Even when the user has no record of this series, the flow can
                                // still reach setup if the session is known.
                                validateSeriesAndSessionInfo(series, session)
                            }
                        } ?: run{
                            hideLoading()
                            activity?.finish()
                        }
                    }
                })
                return
            }

            validateSeriesAndSessionInfo(series, session)
        } ?: run{
            hideLoading()
            activity?.finish()
        }
    }

    /**
     * The first two branches both end in setup, so the result depends only on whether session is
     * non-null; a null session finishes the activity.
     */
    internal fun validateSeriesAndSessionInfo(series: Series, session: Session?) {
        if (DataController.shared().getUserSeries(series.id) == null && session != null) {
            hideLoading()
            setup()
        } else if (DataController.shared().getUserSeries(series.id) != null && session != null) {
            hideLoading()
            setup()
        } else {
            hideLoading()
            activity?.finish()
        }
    }

    internal fun setup() {
        // Started before the image load; the list fills in once the session lookups complete.
        getSessions(series)

        context?.let { context ->
            val color = ContextCompat.getColor(requireContext(), R.color.placeholder_grey)
            binding.backgroundImage.setBackgroundColor(color)
        }

        // Glide is given the application context, and the load is skipped if the fragment is no
        // longer attached.
        if (isAdded) {
            GlideApp.with(ReduxLastingApplication.context)
                .load(series?.fullScreenUrl)
                .into(binding.backgroundImage)
        }

        binding.series = series
    }

    fun setSeriesValue(series: Series?) {
        this.series = series
    }

    /**
     * Sessions already in DataController go into sessionsTemp at once; missing ones are fetched,
     * with enter and leave on the group around each fetch, and the notify block merges both sets.
     */
    private fun getSessions(series: Series?) {
        if (series != null) {
            val sessionsTemp = arrayListOf<Session>()
            showLoading(false)
            val group = DispatchGroup()
            // The list is reset only when loading the fragment's own series, so a refresh from
            // onResume does not keep stale entries.
            if (this.series?.id == series.id) {
                sessions = arrayListOf()
            }
            for (i in 0 until series.sessionIds.size) {
                val id: Int = series.sessionIds[i].toInt()
                DataController.shared().getSession(id)?.let {
                    sessionsTemp.add(it)
                } ?: run {
                    group.enter()
                    SessionsHandler.getSession(id, object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            // Responses that arrive after the fragment has switched to another
                            // series are dropped.
                            if (this@SeriesJourneyFragment.series?.id == series.id && response is SessionResponse) {
                                response.session?.let { sessions.add(it) }
                            }
                            group.leave()
                        }
                    })
                }
            }

            group.notify {
                if (this.series?.id == series.id) {
                    sessions.addAll(sessionsTemp)
                    // Ordering follows Session's own comparison, so cached and fetched sessions
                    // end up interleaved correctly.
                    sessions.sort()

                    series.sessions.clear()
                    series.sessions.addAll(sessions)
                    // The list is shown only when every session loaded. For example, with a
                    // sessionCount of 5 and one failed fetch, the list has 4 entries, so it is
                    // cleared and an alert naming the series is shown.
                    if (sessions.size == series.sessionCount) {
                        // Without a deep-link target, the first incomplete session in sorted order
                        // becomes the target; if every session is complete, sessionID stays -1 and
                        // no scroll happens.
                        if (sessionID == -1) {
                            for (session in sessions) {
                                if (!session.isCompleted) {
                                    sessionID = session.id.toInt()
                                    break
                                }
                            }
                        }
                        adapter?.let {
                            it.setSeries(series)
                            it.setSessions(sessions)
                            it.notifyDataSetChanged()

                            if (sessionID != -1) {
                                for (i in 0 until sessions.size) {
                                    if (sessions[i].id == sessionID) {
                                        // Cleared before scrolling so that a later refresh from
                                        // onResume does not jump back to this session.
                                        sessionID = -1
                                        binding.recyclerView.scrollToPosition(i)
                                        break
                                    }
                                }
                            }
                        } ?: run {
                            // No adapter existed yet, so it is created here from the now-filled
                            // sessions list before scrolling.
                            setupJourneySessions()

                            if (sessionID != -1) {
                                for (i in 0 until sessions.size) {
                                    if (sessions[i].id == sessionID) {
                                        sessionID = -1
                                        binding.recyclerView.scrollToPosition(i)
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        sessions.clear()
                        adapter?.notifyDataSetChanged()
                        context?.let { context ->
                            AlertPopup.showAlert(
                                context,
                                null,
                                getString(R.string.session_loaded_error, series.title)
                            )
                        }
                    }
                }
                // Runs whether or not the series matched, so the loading state started in
                // getSessions always ends.
                hideLoading()
            }
        }
    }

    private fun setupJourneySessions() {
        if (context.isAvailable() && series != null) {
            // series is passed with !! after the null check in the condition above.
            adapter = SeriesJourneyAdapter(requireContext(), series!!, sessions)
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            binding.recyclerView.layoutManager = mLayoutManager
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only after a first load has filled the list, so an empty list triggers no
        // extra fetch.
        if (sessions.isNotEmpty()) {
            getSessions(series)
        }
    }

    companion object {
        private const val TAG = "SeriesJourneyFragment"
    }
}
