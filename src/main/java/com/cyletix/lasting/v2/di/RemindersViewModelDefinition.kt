/*
 * Builds a RemindersViewModel for Koin from eight dependencies resolved from the Scope. These
 * cover fetching, saving and updating reminders, updating the daily reflection, reading the user
 * and coaching data, logging out, and analytics.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.coaching.FetchCoachingUseCase
import com.cyletix.lasting.domain.reminders.FetchRemindersUseCase
import com.cyletix.lasting.domain.reminders.SaveUserReminderUseCase
import com.cyletix.lasting.domain.reminders.UpdateUserReminderUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.UpdateDailyReflectionUseCase
import com.cyletix.lasting.v2.scenes.main.library.vm.RemindersViewModel
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This object serves as the Koin definition function for RemindersViewModel via its Function2
 * signature.
 */
internal object RemindersViewModelDefinition : Function2<Scope, DefinitionParameters, RemindersViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): com.cyletix.lasting.v2.scenes.main.library.vm.RemindersViewModel {
        // The lookups follow the constructor's parameter order. Each scope.get must find a
        // registered definition, or construction stops with an error.
        return RemindersViewModel( 
scope.get<FetchRemindersUseCase>(), 
scope.get<UpdateDailyReflectionUseCase>(), 
scope.get<SaveUserReminderUseCase>(), 
scope.get<UpdateUserReminderUseCase>(), 
scope.get<FetchUserUseCase>(), 
scope.get<FetchCoachingUseCase>(), 
scope.get<LogoutUseCase>(), 
scope.get<AnalyticsTracking>()
)
    }
}
