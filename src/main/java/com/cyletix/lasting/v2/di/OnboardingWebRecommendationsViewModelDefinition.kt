/*
 * Supplies Koin with an OnboardingWebRecommendationsViewModel by fetching its user, series,
 * session, logout and analytics dependencies from the Scope and constructing it in one call.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebRecommendationsViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin can invoke this singleton object like a lambda because it implements Function2 over Scope
 * and DefinitionParameters.
 */
internal object OnboardingWebRecommendationsViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingWebRecommendationsViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebRecommendationsViewModel {
        // Each call creates a new view model, and every dependency is looked up at that moment, so
        // a type missing from the scope makes scope.get fail.
        return OnboardingWebRecommendationsViewModel( 
scope.get<FetchUserUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<FetchSeriesByIdUseCase>(), 
scope.get<FetchSessionByIdUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
