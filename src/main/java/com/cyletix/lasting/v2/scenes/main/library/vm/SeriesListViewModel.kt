/*
 * Loads the series list and exposes it to the screen as a ViewState stream. On each ON_RESUME of
 * an observed lifecycle, it first posts a LOADING state, then fetches on the IO dispatcher and
 * posts the mapped result, so observers always see loading before each refresh outcome.
 */
package com.cyletix.lasting.v2.scenes.main.library.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SeriesListViewModel(
    private val fetchSeriesUseCase: FetchSeriesUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    private val seriesResult: MutableLiveData<ViewState<List<Series>>> = MutableLiveData()

    fun seriesResult(): LiveData<ViewState<List<Series>>> = seriesResult


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshSeries() {
        viewModelScope.launch {
            Timber.tag(TAG).i("fetching series")
            // The loading state carries over the last list so old items can stay visible during a
            // refresh; on the first resume there is no value yet, so data is null.
            seriesResult.postValue(
                ViewState(
                    ViewState.Status.LOADING,
                    seriesResult.value?.data
                )
            )
            // The fetch runs off the main thread, which is why postValue is used, since setValue
            // may only be called on the main thread.
            withContext(Dispatchers.IO) {
                val result = fetchSeriesUseCase.executeNow(true)
                seriesResult.postValue(result.mapResultToViewResult())
            }
        }
    }
}
