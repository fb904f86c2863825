package com.cyletix.lasting.di

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.auth.ForgotPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds ForgotPasswordUseCase from the scope. The definition parameters are
 * ignored.
 */
internal object ForgotPasswordUseCaseFactory : Function2<Scope, DefinitionParameters, ForgotPasswordUseCase> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ForgotPasswordUseCase {
        // Both dependencies resolve with no qualifier and no parameters, in constructor order.
        val param1 = scope.get<PreferenceStorage>(null, null)
        val param2 = scope.get<AuthRepository>(null, null)
        return ForgotPasswordUseCase(param1, param2)
    }
}
