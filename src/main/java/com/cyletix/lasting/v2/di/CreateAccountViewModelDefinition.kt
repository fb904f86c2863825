/*
 * Builds a CreateAccountViewModel for Koin by resolving its six collaborators from the given Scope
 * and passing them straight to the constructor.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.CreateAccountUseCase
import com.cyletix.lasting.domain.auth.FacebookLoginUseCase
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.device.UpdateDeviceUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.login.vm.CreateAccountViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, DefinitionParameters, T> lets this object stand in wherever Koin
 * expects a definition lambda.
 */
internal object CreateAccountViewModelDefinition : Function2<Scope, DefinitionParameters, CreateAccountViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.login.vm.CreateAccountViewModel {
        // The arguments are positional, so their order must match the constructor's parameters,
        // and scope.get fails if the scope has no definition for one of these types.
        return CreateAccountViewModel( 
scope.get<CreateAccountUseCase>(), 
scope.get<FacebookLoginUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<UpdateDeviceUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
