/*
 * Prepares the onboarding intro by fetching the user's series on the IO dispatcher, picking the
 * one at the foundation position and taking its first session id. From there it launches separate
 * coroutines that fetch that series and that session by id. These run independently in
 * viewModelScope, and their results are not read here.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingWelcomeViewModel(
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    private val fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
): BaseViewModelNew(
    logoutUseCase,
    analyticsTracking
) {

    fun startIntroSession() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val fetchUserSeries = fetchUserSeriesUseCase.executeNow(true)
                if(fetchUserSeries.succeeded) {
                    // The cast is reached only after succeeded, so the result is treated as a
                    // Success holding the series list. If no series sits at the foundation
                    // position, nothing further happens.
                    val foundationSeries = (fetchUserSeries as Result.Success<List<UserSeries>>).data.firstOrNull {
                        it.position == AppConstants.Index.FOUNDATION_SERIES_POSITION
                    }

                    foundationSeries?.let {
                        // A null or empty sessionIds skips the start.
                        val firstSessionId = it.sessionIds?.firstOrNull()
                        firstSessionId?.let {
                            // Each call returns right after launching, so the series fetch and the
                            // session fetch run concurrently and neither waits for the other.
                            fetchSeriesById(foundationSeries.seriesId)
                            startIntroSession(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both coroutines belong to viewModelScope, so they are cancelled when the view model is
     * cleared.
     */
    private fun startIntroSession(sessionId: Long){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchSessionByIdUseCase.executeNow(sessionId)
            }
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchSessionByIdUseCase.executeNow(sessionId)
            }
        }
    }

    /**
     * Only the id is needed here; the fetched series is not read in this class.
     */
    private fun fetchSeriesById(seriesId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchSeriesByIdUseCase.executeNow(seriesId)
            }
        }
    }
}
