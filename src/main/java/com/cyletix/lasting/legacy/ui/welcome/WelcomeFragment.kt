/*
 * Shows the welcome screen; tapping its button opens the login intro and fetches the user's series
 * in the background. The user series response goes to DataController first, and only then does
 * fetchFirstSession read DataController's shared userSeriesList, foundationUserSeries and
 * foundationSeries to choose what to request next. Later series and session requests pass null
 * handlers or ignore errors, so they only preload data. Failures are shown only for the first user
 * series request.
 */
package com.cyletix.lasting.legacy.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentWelcomeBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginIntroFragment
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.legacy.ui.base.BaseFragment

class WelcomeFragment: BaseFragment() {
    private lateinit var mBinding: FragmentWelcomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)
        mBinding.welcomeButton.setOnClickListener {
            startIntroFlow()
        }


        return mBinding.root
    }

    private fun startIntroFlow() {
        hideLoading()
        // Navigation happens at once without waiting for the request; if baseActivity is null no
        // fragment is added, but the request below still runs.
        baseActivity?.addFragment(LoginIntroFragment())
        UserSeriesHandler.getUserSeries(object: WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
            override fun handleResponse(response: List<UserSeriesDataResponse>?, error: ErrorResponse?) {
                // The response is handed to DataController before branching, so fetchFirstSession
                // sees the updated shared lists.
                DataController.shared().handleUserSeriesListResponse(response)

                if(null != response) {
                    fetchFirstSession()
                } else if (context?.isAvailable() == true) {
                    ErrorResponse.handleCommonErrors(context, error)
                }
            }
        })
    }

    private fun fetchFirstSession() {
        // Nothing is fetched unless the user has series and a foundation user series exists.
        if(DataController.shared().userSeriesList.isNotEmpty()) {
            val foundationUserSeries = DataController.shared().foundationUserSeries
            if(null != foundationUserSeries) {
                val foundationSeries = DataController.shared().foundationSeries
                // When the foundation series is already known, its first session id is used
                // directly and both requests run without callbacks.
                if(null != foundationSeries) {
                    val sessionId = foundationSeries.sessionIds.first()
                    SeriesHandler.getSeriesById(foundationSeries.id, false, null)
                    SessionsHandler.getSession(sessionId, null)
                } else {
                    // Otherwise the series is fetched by the user series' seriesID, and inside the
                    // callback the first session id is read from DataController by the response's
                    // id.
                    SeriesHandler.getSeriesById(foundationUserSeries.seriesID, false, object: WebserviceResponseHandlerAzure<SeriesDataResponse> {
                        override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                            if(response != null) {
                                val series = DataController.shared().getSeries(response.id.toInt())
                                // sessionId stays null when the series is not found or has no
                                // sessions, and then no session is requested.
                                val sessionId = series?.sessionIds?.firstOrNull()
                                SeriesHandler.getSeriesById(foundationUserSeries.seriesID, false, null)
                                if(null != sessionId) {
                                    SessionsHandler.getSession(sessionId, null)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
