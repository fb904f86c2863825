/*
 * Produces an OnboardingWebWorkshopsViewModel for Koin by resolving ten dependencies from the
 * Scope. These are the six shared by the other onboarding web view models plus four workshop use
 * cases for listing workshops with events, reading purchased workshops, booking an event and
 * removing one.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.domain.workshops.BookWorkshopEventUseCase
import com.cyletix.lasting.domain.workshops.FetchPurchasedWorkshopsUseCase
import com.cyletix.lasting.domain.workshops.FetchWorkshopsWithEventsUseCase
import com.cyletix.lasting.domain.workshops.RemoveWorkshopEventUseCase
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Being a Function2 over Scope and DefinitionParameters lets this object be handed to Koin as the
 * definition body.
 */
internal object OnboardingWebWorkshopsViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingWebWorkshopsViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel {
        // The workshop use cases come after the shared ones to follow the constructor's positional
        // order. Each call builds a new view model, and a workshop type missing from the scope
        // fails the whole call.
        return OnboardingWebWorkshopsViewModel( 
scope.get<FetchUserUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<FetchSeriesByIdUseCase>(), 
scope.get<FetchSessionByIdUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>(), 
scope.get<FetchWorkshopsWithEventsUseCase>(), 
scope.get<FetchPurchasedWorkshopsUseCase>(), 
scope.get<BookWorkshopEventUseCase>(), 
scope.get<RemoveWorkshopEventUseCase>()
)
    }
}
