/*
 * Loads the user's series on the IO dispatcher and, when an entry sits at the foundation series
 * position with session ids, requests that series by id. Both fetches run as coroutines in
 * viewModelScope, so they are cancelled with the view model.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WelcomeViewModel(
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchUserSeriesByIdUseCase: FetchSeriesByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking,
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * The series-by-id request can only follow from here, after this first fetch reports success.
     */
    fun loadFoundationSeries() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("Fetching User Series")

            withContext(Dispatchers.IO) {
                fetchUserSeriesUseCase.executeNow(false).also {
                    // The cast is guarded by succeeded, so a failed result stops the flow here.
                    if (it.succeeded) checkUserSeries((it as Result.Success).data)
                }
            }
        }
    }

    /**
     * If several entries share the foundation position, find keeps the first in list order.
     */
    private fun checkUserSeries(userSeriesMap: List<UserSeries>) {
        if (userSeriesMap.isEmpty()) return

        // Only the foundation series with sessions is fetched
        userSeriesMap.find { series -> series.position == AppConstants.Index.FOUNDATION_SERIES_POSITION }
            ?.let {
                // A null or empty sessionIds list skips the second fetch even when the position
                // matches.
                if (!it.sessionIds.isNullOrEmpty()) {
                    // A new coroutine, so checkUserSeries returns before this fetch finishes.
                    viewModelScope.launch {
                        Timber.tag(TAG()).i("Fetching (Foundation) Series: [${it.seriesId}]")
                        withContext(Dispatchers.IO) { fetchUserSeriesByIdUseCase.executeNow(it.seriesId) }
                    }
                }
            }
    }
}
