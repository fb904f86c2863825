/*
 * Loads the current user and one onboarding session, publishing each as a ViewState through its
 * own LiveData. loadFoundationSeries fetches the user's series, then either reads the foundation
 * series already held by DataController or fetches it first, and finally hands a session id to
 * fetchSessionById, which serves it from the DataController cache or the network. Every step
 * launches its own coroutine in viewModelScope, and results come back through callbacks that post
 * SUCCESS or ERROR to sessionResult. The DataController singleton and foundationSessionIndex carry
 * data between these steps.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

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
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.User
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
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

abstract class BaseOnboardingViewModel(
    private val fetchUserUseCase: FetchUserUseCase,
    protected val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    protected val fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {
	/**
	 * Posted to only by fetchUser; internal so code in the same module can read or post it
	 * directly.
	 */
	internal val userResult = MutableLiveData<ViewState<User>>()
	/**
	 * Protected so subclasses can post their own session results alongside the ones produced here.
	 */
	protected val sessionResult = MutableLiveData<ViewState<Session>>()

	@Volatile
	private var foundationSessionIndex = 0

	fun userResult(): LiveData<ViewState<User>> = this.userResult

	fun sessionResult(): LiveData<ViewState<Session>> = this.sessionResult

	/**
	 * Runs when an observed lifecycle reaches ON_CREATE; no request is made, and SUCCESS is posted
	 * with whatever DataController currently holds as the user.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun fetchUser() {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				// postValue is used because this runs on an IO thread, where setValue is not
				// allowed.
				userResult.postValue(ViewState(ViewState.Status.SUCCESS, DataController.shared().currentUser))
			}
		}
	}

	/**
	 * sessionPositionIndex selects an entry of the foundation series' sessionIds; the default 0
	 * picks the first.
	 */
	fun loadFoundationSeries(sessionPositionIndex: Int = 0) {
		viewModelScope.launch {
			Timber.tag(TAG()).i("Fetching User Series list")
			withContext(Dispatchers.IO) {
				UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
					override fun handleResponse(
						response: List<UserSeriesDataResponse>?,
						error: ErrorResponse?
					) {
						// DataController is updated before the checks below, so it receives null
						// responses too.
						DataController.shared().handleUserSeriesListResponse(response)
						val userSeriesList = DataController.shared().userSeriesList
						// An empty fetch posts nothing, so sessionResult keeps whatever value it
						// already had.
						if (response != null && userSeriesList.isNotEmpty()) {
							val foundationUserSeries = DataController.shared().foundationUserSeries
							// With no foundation user series, nothing is posted and the chain
							// stops here.
							if (foundationUserSeries != null) {
								val foundationSeries = DataController.shared().foundationSeries
								// Series already cached: go straight to the requested session
								if (foundationSeries != null) {
									// For example, sessionPositionIndex 2 with two sessionIds
									// throws instead of posting an error.
									fetchSessionById(foundationSeries.sessionIds[sessionPositionIndex])
								} else {
									// Stored before the request starts so the series callback can
									// read it when the response arrives.
									foundationSessionIndex = sessionPositionIndex
									fetchSeriesById(foundationUserSeries.seriesID)
								}
							}
						} else if (error != null) {
							sessionResult.postValue(
								ViewState(
									ViewState.Status.ERROR,
									error = mapLegacyErrorToViewError(error)
								)
							)
						}
					}
				})
			}
		}
	}

	private fun fetchSeriesById(seriesId: Int) {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				Timber.tag(TAG()).i("Fetching Series details [${seriesId}]")
				SeriesHandler.getSeriesById(seriesId, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
					override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
						// The series is read back from DataController instead of from the
						// response, so only a cached result continues. The session at the index
						// requested by loadFoundationSeries is used here, and it throws when that
						// index is outside sessionIds.
						val foundationSeries = DataController.shared().foundationSeries
						if (foundationSeries != null) {
							fetchSessionById(foundationSeries.sessionIds[foundationSessionIndex])
						} else if (error != null) {
							sessionResult.postValue(
								ViewState(
									ViewState.Status.ERROR,
									error = mapLegacyErrorToViewError(error)
								)
							)
						}
					}
				})
			}
		}
	}

	/**
	 * Checks the DataController cache first, so a session fetched earlier is posted without a
	 * network request.
	 */
	private fun fetchSessionById(sessionId: Int) {
		viewModelScope.launch {
			val cachedSession = DataController.shared().getSession(sessionId)
			if (cachedSession == null) {
				Timber.tag(TAG()).i("Fetching Session details [${sessionId}]")
				SessionsHandler.getSession(sessionId, object : WebserviceResponseHandler {
					override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
						if (response != null) {
							when (response) {
								is SessionResponse -> {
									// The return exits only handleResponse; when the session is
									// null, or the response is not a SessionResponse, nothing is
									// posted.
									response.session?.let {
										sessionResult.postValue(ViewState(ViewState.Status.SUCCESS, it))
										return
									}
								}
							}
						} else if (error != null) {
							sessionResult.postValue(
								ViewState(
									ViewState.Status.ERROR,
									error = mapLegacyErrorToViewError(error)
								)
							)
						}
					}
				})
			} else {
				// Cache hit: posted as SUCCESS just like a network result, so observers cannot
				// tell the two apart.
				sessionResult.postValue(ViewState(ViewState.Status.SUCCESS, cachedSession))
			}
		}
	}
}
