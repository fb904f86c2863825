/*
 * Builds the list of recommended series from the user's onboarding quiz answer, adds to the user's
 * home any recommended series not yet added, and then refreshes the user-series list.
 * fetchRecommendations runs on resume. It finds a session id from the foundation series, loading
 * series 1 first when that series isn't cached, and fetches quiz answers when none are cached. It
 * then hands the first answer to getSeriesRecommendations. That method turns selections into
 * series ids, loads any series not cached, and once every lookup has finished calls
 * checkIfRecommendationsAreAddedToHome, which creates user series and waits on a latch. Every
 * stage reports through the single _seriesRecommendationsResult LiveData and reads the shared
 * DataController and QuizController singletons.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.UserQuizAnswer
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

// build environment instance type; "qa" selects the QA ids
private const val ENV_INSTANCE_TYPE = "live"

/**
 * Passes every dependency through to OnboardingWebViewModel unchanged and adds only the
 * recommendation flow.
 */
class OnboardingWebRecommendationsViewModel(
    fetchUserUseCase: FetchUserUseCase,
    fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking

) : OnboardingWebViewModel(fetchUserUseCase, fetchUserSeriesUseCase, fetchSeriesByIdUseCase, fetchSessionByIdUseCase, logoutUseCase, analyticsTracking) {

    /**
     * Written with postValue throughout, because updates come from IO and network-callback threads
     * rather than the main thread.
     */
    private val _seriesRecommendationsResult = MutableLiveData<ViewState<List<Series>>>()
    fun seriesRecommendationsResult(): LiveData<ViewState<List<Series>>> = _seriesRecommendationsResult

    /**
     * The ON_RESUME annotation means each resume starts a new fetch, so the whole chain can run
     * more than once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetchRecommendations() {
        viewModelScope.launch {
            Timber.tag(TAG).i("fetching recommendations")
            withContext(Dispatchers.IO) {
                // Keeps the previous data in the LOADING state, so an observer can go on showing
                // the last list while the fetch runs.
                _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.LOADING,
                    _seriesRecommendationsResult.value?.data))
                val foundationSeries = DataController.shared().foundationSeries
                // Answers are read from answersPerPage under this fixed key, separately from
                // sessionIdToUse, which is the id passed to getQuizAnswers.
                val sessionId = if (ENV_INSTANCE_TYPE == "qa") 54 else 1041
                if(foundationSeries != null) {
                    // get session id to use to get answers
                    val sessionIdToUse = if (foundationSeries.sessionIds.isNotEmpty()) foundationSeries.sessionIds.first() else null
                    if(sessionIdToUse != null) {
                        // A cached answer skips the network request entirely; only the first
                        // answer in the list is used.
                        val answer = QuizController.shared().answersPerPage[sessionId]?.first()
                        if(answer == null) {
                            QuizController.shared().getQuizAnswers(sessionIdToUse, object :
                                WebserviceResponseHandler {
                                override fun handleResponse(
                                    response: BaseResponse?,
                                    error: ErrorResponse?
                                ) {
                                    // Re-reads the cache after the request finishes and ignores
                                    // error; a null here leads to an empty SUCCESS list in
                                    // getSeriesRecommendations.
                                    val ans = QuizController.shared().answersPerPage[sessionId]?.first()
                                    getSeriesRecommendations(ans)
                                }
                            })
                        }
                        else {
                            getSeriesRecommendations(answer)
                        }
                    }
                }
                else {
                    //We fetch series from backend if foundation series is not present in local database.
                    SeriesHandler.getSeriesById(1, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                        override fun handleResponse(
                            response: SeriesDataResponse?,
                            error: ErrorResponse?
                        ) {
                            if(response != null) {
                                val series = DataController.shared().getSeries(response.id.toInt())
                                if(series != null) {
                                    val sessionIdToUse = if (series.sessionIds.isNotEmpty()) series.sessionIds.first() else null
                                    if(sessionIdToUse != null) {
                                        QuizController.shared().getQuizAnswers(sessionIdToUse, object :
                                            WebserviceResponseHandler {
                                            override fun handleResponse(
                                                response: BaseResponse?,
                                                error: ErrorResponse?
                                            ) {
                                                val ans = QuizController.shared().answersPerPage[sessionId]?.first()
                                                getSeriesRecommendations(ans)
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun getSeriesRecommendations(data:UserQuizAnswer?) {
        data?.run {
            if (!selections.isNullOrEmpty()) {
                // Series 1 always sits first in the list, so selectedToShow is never empty and its
                // size is at least 1.
                val entireLibrarySeriesId = 1
                var selectedToShow = mutableListOf(entireLibrarySeriesId)

                // map quiz answer ids to series ids
                val recommendedSeries = selections?.mapNotNull {
                    when (it) {
                        if (ENV_INSTANCE_TYPE == "qa") 194 else 3640 -> if (ENV_INSTANCE_TYPE == "qa") 2 else 3

                        if (ENV_INSTANCE_TYPE == "qa") 195 else 3641 -> if (ENV_INSTANCE_TYPE == "qa") 7 else 2

                        if (ENV_INSTANCE_TYPE == "qa") 196 else 3642 -> if (ENV_INSTANCE_TYPE == "qa") 5 else 4

                        if (ENV_INSTANCE_TYPE == "qa") 197 else 3643 -> if (ENV_INSTANCE_TYPE == "qa") 8 else 5

                        if (ENV_INSTANCE_TYPE == "qa") 201 else 3647 -> if (ENV_INSTANCE_TYPE == "qa") 9 else 12

                        else -> null
                    }
                }

                recommendedSeries?.let { seriesIds ->
                    selectedToShow.addAll(seriesIds)
                }

                // if none of the selections maps to a series, two default series are shown
                if (selectedToShow.size == 1) {
                    selectedToShow.add(if (ENV_INSTANCE_TYPE == "qa") 2 else 22)
                    selectedToShow.add(if (ENV_INSTANCE_TYPE == "qa") 3 else 23)
                }

                // Counts finished lookups, cached or fetched alike, because network callbacks may
                // arrive in any order; completion is detected when the count equals
                // selectedToShow.size.
                val counter = AtomicInteger(0)
                // Synchronized because callbacks from several getSeriesById requests add to this
                // list.
                val dataToPass: MutableList<Series> = Collections.synchronizedList(mutableListOf<Series>())
                for (id in selectedToShow) {
                    val series = DataController.shared().getSeries(id)
                    if (series == null) {
                        SeriesHandler.getSeriesById(
                            id,
                            false,
                            object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                                override fun handleResponse(
                                    response: SeriesDataResponse?,
                                    error: ErrorResponse?
                                ) {
                                    // A null response or an uncached series adds nothing, yet the
                                    // counter below still advances, so a failed lookup leaves that
                                    // series out without stalling completion.
                                    response?.run {
                                        val series = DataController.shared().getSeries(this.id.toInt())
                                        series?.run {
                                            dataToPass.add(this)
                                        }
                                    }
                                    if (counter.incrementAndGet() == selectedToShow.size) {
                                        // All series requests have completed
                                        if(dataToPass.size > 1) {
                                            // Sorting by id gives a stable order regardless of
                                            // which callback finished last.
                                            dataToPass.sortBy {it.id}
                                        }
                                        _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.SUCCESS, dataToPass))
                                        // Passes a copy, so later changes to dataToPass don't
                                        // affect the list being processed.
                                        checkIfRecommendationsAreAddedToHome(dataToPass.toList())
                                    }
                                }
                            })
                    }
                    else {
                        // When every id is cached, completion fires synchronously on the last pass
                        // of the loop.
                        dataToPass.add(series)
                        if (counter.incrementAndGet() == selectedToShow.size) {
                            // All series requests have completed
                            if(dataToPass.size > 1) {
                                dataToPass.sortBy {it.id}
                            }
                            _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.SUCCESS, dataToPass))
                            checkIfRecommendationsAreAddedToHome(dataToPass.toList())
                        }
                    }
                }
            }
        } ?: run {
            // Runs only when the answer itself is null; for a non-null answer the run block yields
            // Unit, so this branch is skipped even when selections is empty.
            _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.SUCCESS, emptyList()))
        }
    }

    /**
     * Posts LOADING with the final list, makes sure each series is added for the user, and posts
     * SUCCESS only after every create request has answered.
     */
    private fun checkIfRecommendationsAreAddedToHome(recommendations:List<Series>) {
        _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.LOADING, recommendations))
        // The count equals the list size, and each series counts down exactly once, either right
        // away or when its create call answers, whether or not that call succeeded.
        val latch = CountDownLatch(recommendations.size)
        recommendations.forEach {series->
            if(series.isAddedByUser == false) {
                UserSeriesHandler.createUserSeries(UserSeriesRequest.createUserSeries(series.id), object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        latch.countDown()
                    }
                })
            }
            else {
                latch.countDown()
            }
        }

        // The main-looper handler lets the follow-up work run on the main thread once waiting
        // ends.
        val handler = Handler(Looper.getMainLooper())
        // Waiting happens on a separate thread so the calling thread is not blocked by await; with
        // an empty list the latch starts at zero and returns at once.
        val thread = Thread {
            try {
                latch.await()
            } catch (e: InterruptedException) {
                // An interruption is only logged, and the flow still goes on to post SUCCESS.
                e.printStackTrace()
            }
            handler.post {
                _seriesRecommendationsResult.postValue(ViewState(ViewState.Status.SUCCESS, recommendations))
                // Reloads the user's series after the create calls, so the newly added
                // recommendations reach DataController.
                UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
                    override fun handleResponse(
                        response: List<UserSeriesDataResponse>?,
                        error: ErrorResponse?
                    ) {
                        // The response goes to DataController unchecked, including when error is
                        // set and response is null.
                        DataController.shared().handleUserSeriesListResponse(response)
                    }
                })

            }
        }
        thread.start()
    }
}
