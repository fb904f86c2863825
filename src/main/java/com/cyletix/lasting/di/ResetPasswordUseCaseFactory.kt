package com.cyletix.lasting.di

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.domain.auth.ResetPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ResetPasswordUseCase. It resolves only an unqualified AuthRepository and
 * ignores the definition parameters.
 */
internal object ResetPasswordUseCaseFactory : Function2<Scope, DefinitionParameters, ResetPasswordUseCase> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordUseCase {
        val param1 = scope.get<AuthRepository>(null, null)
        return ResetPasswordUseCase(param1)
    }
}
