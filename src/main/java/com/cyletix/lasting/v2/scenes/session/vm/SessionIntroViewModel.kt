/*
 * Intro view model that records which foundation-series session to show and whether the user came
 * from web onboarding. It asks the base onboarding view model to load that session each time a
 * lifecycle it observes starts.
 */
package com.cyletix.lasting.v2.scenes.session.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.onboarding.vm.BaseOnboardingViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

class SessionIntroViewModel(fetchUserUseCase: FetchUserUseCase,
                            fetchUserSeriesUseCase: FetchUserSeriesUseCase,
                            fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
                            fetchSessionByIdUseCase: FetchSessionByIdUseCase,
                            logoutUseCase: LogoutUseCase,
                            analyticsTracking: AnalyticsTracking) : BaseOnboardingViewModel(fetchUserUseCase, fetchUserSeriesUseCase, fetchSeriesByIdUseCase, fetchSessionByIdUseCase, logoutUseCase, analyticsTracking) {

    /**
     * The fragment expects a session at position sessionIndex + 1, so the default 0 expects
     * position 1.
     */
    var sessionIndex: Int = 0

    var fromWebOnboarding = false

    /**
     * Runs on every ON_START of a lifecycle this object is registered with, so a returning screen
     * reloads using the current sessionIndex.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun getIntroSession()
    {
        loadFoundationSeries(sessionIndex)
    }

}
