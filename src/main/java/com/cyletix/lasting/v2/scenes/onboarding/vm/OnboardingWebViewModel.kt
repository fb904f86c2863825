/*
 * Fetches the user's series list when a lifecycle is created and publishes each stage of the
 * request as a ViewState through LiveData. fetchUserSeries posts LOADING, then calls the legacy
 * UserSeriesHandler with a callback. The callback first stores the response in the shared
 * DataController. It then posts SUCCESS with DataController's list, or ERROR mapped by the base
 * class's mapLegacyErrorToViewError. The class is open so the welcome-screen variant can extend
 * it.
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
import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class OnboardingWebViewModel(
    fetchUserUseCase: FetchUserUseCase,
    fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseOnboardingViewModel(
    fetchUserUseCase,
    fetchUserSeriesUseCase, fetchSeriesByIdUseCase, fetchSessionByIdUseCase, logoutUseCase, analyticsTracking
) {

    /**
     * Only this class posts to this holder, and userSeriesResult() exposes it read-only to
     * observers.
     */
    private val userSeriesResult = MutableLiveData<ViewState<List<UserSeries>>>()

    fun userSeriesResult(): LiveData<ViewState<List<UserSeries>>> {
        return userSeriesResult
    }

    /**
     * The annotation runs this on ON_CREATE only when the view model is added as a lifecycle
     * observer. Each call starts a new request, and every request posts to the same LiveData.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun fetchUserSeries() {
        viewModelScope.launch {
            // Work runs on the IO dispatcher, so every update below uses postValue, which LiveData
            // accepts from any thread.
            withContext(Dispatchers.IO) {

                Timber.tag(TAG()).i("fetching user series")
                // LOADING keeps the previously held list so observers can go on showing it while
                // refreshing. On the first call value is null, so the data is null too.
                userSeriesResult.postValue(
                    ViewState(
                        ViewState.Status.LOADING,
                        userSeriesResult.value?.data,
                        null
                    )
                )

                UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
                    override fun handleResponse(response: List<UserSeriesDataResponse>?, error: ErrorResponse?) {

                        //Add user series to DataController.
                        DataController.shared().handleUserSeriesListResponse(response)

                        // The list is read after handleUserSeriesListResponse so that it reflects
                        // this response. SUCCESS posts DataController's list, not the raw response
                        // objects.
                        val userSeriesList = DataController.shared().userSeriesList

                        // A null response counts as an error, even when error is null, so the
                        // error view state may carry no legacy error. An empty list is a success.
                        if (response != null) {
                            userSeriesResult.postValue(
                                ViewState(
                                    ViewState.Status.SUCCESS,
                                    userSeriesList
                                )
                            )
                        } else {
                            userSeriesResult.postValue(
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
}
