/*
 * Resolves the six dependencies of SessionIntroViewModel from a Koin Scope and constructs the view
 * model from them.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin calls this object like a lambda because it implements Function2<Scope,
 * DefinitionParameters, SessionIntroViewModel>.
 */
internal object SessionIntroViewModelDefinition : Function2<Scope, DefinitionParameters, SessionIntroViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel {
        // A new SessionIntroViewModel is made on every invocation, and the arguments must stay in
        // the constructor's positional order.
        return SessionIntroViewModel( 
scope.get<FetchUserUseCase>(), 
scope.get<FetchUserSeriesUseCase>(), 
scope.get<FetchSeriesByIdUseCase>(), 
scope.get<FetchSessionByIdUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
