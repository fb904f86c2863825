/*
 * Declares a welcome-screen variant of OnboardingWebViewModel that adds no members of its own. It
 * forwards the same six dependencies and inherits the ON_CREATE user-series fetch together with
 * its LiveData result.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

/**
 * The constructor arguments pass straight through in the order the parent constructor declares
 * them.
 */
class OnboardingWebWelcomeViewModel(
    fetchUserUseCase: FetchUserUseCase,
    fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : OnboardingWebViewModel(
    fetchUserUseCase,
    fetchUserSeriesUseCase, fetchSeriesByIdUseCase, fetchSessionByIdUseCase, logoutUseCase, analyticsTracking
)
