/*
 * Constructs an OnboardingWebViewModel for Koin from six use cases and services, each resolved
 * from the Scope by type.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This object is the factory function itself, with the signature Koin uses for definitions.
 */
internal object OnboardingWebViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingWebViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebViewModel {
        // The six arguments are passed in the constructor's parameter order, and a type Koin
        // cannot resolve aborts the construction.
        return OnboardingWebViewModel( 
scope.get<FetchUserUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<FetchSeriesByIdUseCase>(), 
scope.get<FetchSessionByIdUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
