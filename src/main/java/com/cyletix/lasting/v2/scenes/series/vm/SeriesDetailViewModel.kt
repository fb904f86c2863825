/*
 * Backs a series detail screen: it loads the user, the series and the user's own entry for that
 * series, and lets the screen add that entry to home, remove it, or start the series. Each kind of
 * data sits in its own MutableLiveData of ViewState. Every call first posts LOADING while keeping
 * the last data, then posts the outcome of a use case run on the IO dispatcher. Starting is a
 * chain: adding can call startSeries, which finds the user series and fetches its first session,
 * and that fetch then marks the user session as started. seriesId must be set before the ON_RESUME
 * methods or the actions run, or they return without doing anything.
 */
package com.cyletix.lasting.v2.scenes.series.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.AddUserSeriesUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.domain.user_series.RemoveUserSeriesUseCase
import com.cyletix.lasting.domain.user_session.FetchUserSessionByIdUseCase
import com.cyletix.lasting.domain.user_session.MarkUserSessionStartedUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Takes one use case per remote operation, plus the logout use case and analytics tracking that it
 * only passes on to BaseViewModelNew.
 */
class SeriesDetailViewModel(
    private val fetchUserUseCase: FetchUserUseCase,
    private val fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    private val addUserSeriesUseCase: AddUserSeriesUseCase,
    private val removeUserSeriesUseCase: RemoveUserSeriesUseCase,
    private val fetchUserSessionByIdUseCase: FetchUserSessionByIdUseCase,
    private val markUserSessionStartedUseCase: MarkUserSessionStartedUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Each private MutableLiveData is written only inside this class, and the screen reads it
     * through the LiveData-typed getter beside it.
     */
    private val userResult = MutableLiveData<ViewState<User>>()
    fun userResult(): LiveData<ViewState<User>> = userResult

    private val seriesResult = MutableLiveData<ViewState<Series>>()
    fun seriesResult(): LiveData<ViewState<Series>> = seriesResult

    private val userSeriesResult = MutableLiveData<ViewState<UserSeries>>()
    fun userSeriesResult(): LiveData<ViewState<UserSeries>> = userSeriesResult

    private val userSessionResult = MutableLiveData<ViewState<UserSession>>()
    fun userSessionResult(): LiveData<ViewState<UserSession>> = userSessionResult

    private val sessionResult = MutableLiveData<ViewState<Session>>()
    fun sessionResult(): LiveData<ViewState<Session>> = sessionResult

    /**
     * While this is null, the refreshes, startSeries and addSeriesToHome return at once, and
     * isFoundationSeries answers false.
     */
    var seriesId: Long? = null
    var isPartOfRecommendationsFlow: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshUser() {
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching user")
            // Posting LOADING with the old data lets the screen keep showing the last user while
            // the fetch runs.
            userResult.postValue(ViewState(ViewState.Status.LOADING, userResult.value?.data))
            withContext(Dispatchers.IO) {
                val result = fetchUserUseCase.executeNow(true)
                userResult.postValue(mapResultToViewResult(result))
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshSeries() {
        // Returns before launching anything, so a resume that comes before seriesId is set loads
        // no series.
        val id = seriesId ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching series details: [$id]")
            seriesResult.postValue(ViewState(ViewState.Status.LOADING, seriesResult.value?.data))
            withContext(Dispatchers.IO) {
                val result = fetchSeriesByIdUseCase.executeNow(id)
                // The fetch result wraps the series, so the mapped state is rebuilt as a ViewState
                // of Series with the same status and error.
                seriesResult.postValue(mapResultToViewResult(result).run { ViewState(status, data?.series, error) })
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshUserSeries() {
        val id = seriesId ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching user series: [$id]")
            userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
            withContext(Dispatchers.IO) {
                val result = fetchUserSeriesUseCase.executeNow(true)
                // If the fetch fails or the user has no entry for this series, nothing is posted
                // after LOADING.
                if (result.succeeded) {
                    // Searches the user's whole series list for this series id; if there are
                    // duplicates, the first match wins.
                    val userSeries =
                        (result as Result.Success).data.firstOrNull {
                            it.seriesId == id
                        }
                    if (userSeries != null) {
                        // On a miss, the LiveData stays in LOADING but still holds whatever data
                        // it had before.
                        userSeriesResult.postValue(ViewState(ViewState.Status.SUCCESS, userSeries))
                    }
                }
            }
        }
    }

    private fun startSession(sessionId: Long?) {
        // A null session id, meaning no first session was found, posts nothing.
        val id = sessionId ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Starting series - fetching session details: [$id]")
            sessionResult.postValue(ViewState(ViewState.Status.LOADING, sessionResult.value?.data))
            withContext(Dispatchers.IO) {
                val fetchSessionResult = fetchSessionByIdUseCase.executeNow(id)
                if (fetchSessionResult.succeeded) {
                    // markSessionAsStarted starts its own coroutine and is not awaited, so
                    // userSessionResult and sessionResult may update in either order.
                    markSessionAsStarted(id)
                }
                sessionResult.postValue(mapResultToViewResult(fetchSessionResult))
            }
        }
    }

    /**
     * The answer depends on loaded series data. For example, with seriesId 5 it is false until
     * refreshSeries has posted a Series, and then it is true only if that series' position equals
     * the foundation position.
     */
    fun isFoundationSeries(): Boolean {
        val id = seriesId ?: return false
        // An id of -1 counts as not a foundation series, whatever series data is loaded.
        if (id == -1L) {
            return false
        }

        val seriesViewState = seriesResult.value ?: return false
        val series = seriesViewState.data ?: return false
        return series.position == AppConstants.Index.FOUNDATION_SERIES_POSITION
    }

    fun startSeries() {
        val id = seriesId ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Starting series - fetching user series: [$id]")
            // startSeries posts no final state to userSeriesResult itself; that state comes from
            // the refresh or add that runs around it.
            userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
            withContext(Dispatchers.IO) {
                // Fetches the list again instead of reading userSeriesResult, so an entry that
                // addSeriesToHome has just created can be found.
                val result = fetchUserSeriesUseCase.executeNow(true)
                if (result.succeeded) {
                    val userSeries = (result as Result.Success).data.firstOrNull { it.seriesId == id }
                    if (userSeries != null) {
                        // A null or empty sessionIds list skips the start.
                        startSession(userSeries.sessionIds?.firstOrNull())
                    }
                }
            }
        }
    }

    fun addSeriesToHome(shouldStartSeries: Boolean = false) {
        val id = seriesId ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Adding user series: [$id]")
            userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
            withContext(Dispatchers.IO) {
                val result =
                    addUserSeriesUseCase.executeNow(UserSeriesRequest(UserSeriesRequest.UserSeries(id)))
                if (result.succeeded && shouldStartSeries) {
                    // startSeries starts in a separate coroutine that is not awaited, so the add
                    // result below is posted without waiting for the series to start.
                    startSeries()
                }
                // A failed add is also posted here, mapped to its error state. Starting is
                // attempted only when the add succeeded and shouldStartSeries is true.
                userSeriesResult.postValue(mapResultToViewResult(result))
            }
        }
    }

    fun removeSeriesFromHome() {
        // The server removes a user series by its own id, not by the series id
        val id = userSeriesResult.value?.data?.id ?: return
        viewModelScope.launch {
            Timber.tag(TAG).i("Removing user series: [$id]")
            userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
            withContext(Dispatchers.IO) {
                val result = removeUserSeriesUseCase.executeNow(id)
                if (result.succeeded) {
                    // Success clears the data to null, so a second removeSeriesFromHome returns
                    // early until a refresh or add posts a new entry. A failure leaves the state
                    // at LOADING.
                    userSeriesResult.postValue(ViewState(ViewState.Status.SUCCESS, null))
                }
            }
        }
    }

    /**
     * Adds the series and, if the add succeeds, starts it through startSeries.
     */
    fun addAndStartSeries() = addSeriesToHome(true)

    /**
     * Reads the user session first, so it only writes a start time when none exists yet.
     */
    private fun markSessionAsStarted(sessionId: Long) {
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching user session: [$sessionId]")
            userSessionResult.postValue(ViewState(ViewState.Status.LOADING, userSessionResult.value?.data))
            withContext(Dispatchers.IO) {
                val fetchUserSessionResult = fetchUserSessionByIdUseCase.executeNow(sessionId)
                if (fetchUserSessionResult.succeeded) {
                    val userSession = (fetchUserSessionResult as Result.Success).data
                    // A session is marked as started only once
                    if (userSession.startAt == null) {
                        Timber.tag(TAG).i("Marking session as started: [$sessionId]")
                        withContext(Dispatchers.IO) {
                            userSessionResult.postValue(
                                mapResultToViewResult(
                                    markUserSessionStartedUseCase.executeNow(sessionId)
                                )
                            )
                        }
                    } else {
                        // The session has already started, so the fetched user session is posted
                        // unchanged.
                        userSessionResult.postValue(mapResultToViewResult(fetchUserSessionResult))
                    }
                } else {
                    // A failed fetch is mapped and posted so the screen gets the error, and no
                    // start is attempted.
                    userSessionResult.postValue(mapResultToViewResult(fetchUserSessionResult))
                }
            }
        }
    }
}
