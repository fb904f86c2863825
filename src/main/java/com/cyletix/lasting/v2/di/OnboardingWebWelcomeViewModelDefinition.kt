/*
 * Creates an OnboardingWebWelcomeViewModel for Koin, pulling the same six dependencies as the
 * other onboarding web definitions from the Scope.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a Function2<Scope, DefinitionParameters, T>, this object can be registered directly as the
 * Koin definition for the welcome view model.
 */
internal object OnboardingWebWelcomeViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingWebWelcomeViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel {
        // The arguments are resolved one by one in constructor order, and the first type missing
        // from the scope makes scope.get fail.
        return OnboardingWebWelcomeViewModel( 
scope.get<FetchUserUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<FetchSeriesByIdUseCase>(), 
scope.get<FetchSessionByIdUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
