/*
 * Loads the current user, the user's series list, a session and a series for the onboarding intro
 * screen, and exposes the first three as read-only LiveData of ViewState. Each load first posts a
 * LOADING state that keeps the previous data, then runs its use case on the IO dispatcher and
 * posts the result mapped by mapResultToViewResult. The user load starts itself on the ON_CREATE
 * event of an observed lifecycle. The other loads run only when the screen calls them.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingIntroViewModel(
  private val fetchUserUseCase: FetchUserUseCase,
  private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
  private val fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
  private val fetchSessionByIdUseCase: FetchSessionByIdUseCase,
  logoutUseCase: LogoutUseCase,
  analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

  /**
   * This is public and mutable, so callers can replace the default of 3 pages.
   */
  var pageCount = 3 // default for onboarding

  private val userResult = MutableLiveData<ViewState<User>>()
  private val userSeriesResult = MutableLiveData<ViewState<List<UserSeries>>>()
  private val sessionResult = MutableLiveData<ViewState<Session>>()

  fun userResult(): LiveData<ViewState<User>> = userResult

  fun userSeriesResult(): LiveData<ViewState<List<UserSeries>>> = userSeriesResult

  fun sessionResult(): LiveData<ViewState<Session>> = sessionResult

  /**
   * This runs only when the view model is registered as an observer of a lifecycle, and it is
   * called when that lifecycle reaches ON_CREATE.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  private fun onValidateUser() {
    viewModelScope.launch {
      // Reusing the current data keeps the last user visible while the reload runs.
      userResult.postValue(ViewState(ViewState.Status.LOADING, userResult.value?.data))
      withContext(Dispatchers.IO) {
        val result = fetchUserUseCase.executeNow(true)
        // postValue is needed here because this line runs on an IO thread, where setting a
        // LiveData value directly is not allowed.
        userResult.postValue(mapResultToViewResult<User>(result))
      }
    }
  }

  fun fetchUserSeries() {
    viewModelScope.launch {
      userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
      withContext(Dispatchers.IO) {
        val result = fetchUserSeriesUseCase.executeNow(true)
        userSeriesResult.postValue(mapResultToViewResult<List<UserSeries>>(result))
      }
    }
  }

  /**
   * A null id returns without posting anything, so observers get no LOADING state.
   */
  fun fetchSession(sessionId: Long?) {
    viewModelScope.launch {
      if (sessionId != null) {
        sessionResult.postValue(ViewState(ViewState.Status.LOADING, sessionResult.value?.data))
        withContext(Dispatchers.IO) {
          val result = fetchSessionByIdUseCase.executeNow(sessionId)
          sessionResult.postValue(mapResultToViewResult<Session>(result))
        }
      }
    }
  }

  /**
   * No LiveData is updated here; the use case result is discarded, and a null id does nothing.
   */
  fun fetchSeries(seriesId: Long?) {
    viewModelScope.launch {
      if (seriesId != null) {
        withContext(Dispatchers.IO) {
          fetchSeriesByIdUseCase.executeNow(seriesId)
        }
      }
    }
  }
}
