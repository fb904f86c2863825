/*
 * Registers each use case with Koin so that callers can inject them instead of building them by
 * hand. Each entry is a factory whose lambda calls the use case's constructor and fills every
 * argument with get(). Koin resolves each get() by the parameter type at that position. Nothing is
 * built while the module is loaded: a use case and its dependencies are resolved only when
 * something requests it, and that request fails at runtime if any argument type has no definition
 * in a loaded module.
 */
package com.cyletix.lasting.di

import com.cyletix.lasting.domain.auth.CreateAccountUseCase
import com.cyletix.lasting.domain.auth.EmailLoginUseCase
import com.cyletix.lasting.domain.auth.FacebookLoginUseCase
import com.cyletix.lasting.domain.auth.ForgotPasswordUseCase
import com.cyletix.lasting.domain.auth.IsUserLoggedInUseCase
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.auth.ResetPasswordUseCase
import com.cyletix.lasting.domain.coaching.FetchCoachingUseCase
import com.cyletix.lasting.domain.device.GetDeviceInfoUseCase
import com.cyletix.lasting.domain.device.UpdateDeviceUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptByIdUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptsUseCase
import com.cyletix.lasting.domain.prefs.GetFirebaseTokenUseCase
import com.cyletix.lasting.domain.prefs.GetHasShownPairingOnceUseCase
import com.cyletix.lasting.domain.prefs.SetHasShownPairingOnceUseCase
import com.cyletix.lasting.domain.quiz_answers.FetchQuizAnswersUseCase
import com.cyletix.lasting.domain.reminders.FetchRemindersUseCase
import com.cyletix.lasting.domain.reminders.SaveUserReminderUseCase
import com.cyletix.lasting.domain.reminders.UpdateUserReminderUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.series.FetchSeriesUseCase
import com.cyletix.lasting.domain.session.FetchNextSessionUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionsUseCase
import com.cyletix.lasting.domain.user.DeleteUserUseCase
import com.cyletix.lasting.domain.user.ExportUserDataUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.UpdateDailyReflectionUseCase
import com.cyletix.lasting.domain.user.UpdateOrganisationCodeUseCase
import com.cyletix.lasting.domain.user.UpdatePartnerDetailsUseCase
import com.cyletix.lasting.domain.user.UpdatePartnerNotificationsUseCase
import com.cyletix.lasting.domain.user.ValidatePurchaseUseCase
import com.cyletix.lasting.domain.user.ValidateSubscriptionCodeUseCase
import com.cyletix.lasting.domain.user_series.AddUserSeriesUseCase
import com.cyletix.lasting.domain.user_series.CompleteUserSessionUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.domain.user_series.RemoveUserSeriesUseCase
import com.cyletix.lasting.domain.user_session.FetchUserSessionByIdUseCase
import com.cyletix.lasting.domain.user_session.MarkUserSessionStartedUseCase
import com.cyletix.lasting.domain.workshops.BookWorkshopEventUseCase
import com.cyletix.lasting.domain.workshops.FetchPurchasedWorkshopsUseCase
import com.cyletix.lasting.domain.workshops.FetchWorkshopEventsUseCase
import com.cyletix.lasting.domain.workshops.FetchWorkshopsWithEventsUseCase
import com.cyletix.lasting.domain.workshops.RemoveWorkshopEventUseCase
import org.koin.dsl.module

/**
 * This value only declares definitions and must be passed to Koin's module loading before any of
 * these use cases is injected. The order of entries does not matter, because lookup happens at
 * request time and not when each line runs.
 */
val useCaseModule = module {
    // factory gives every injection point its own new instance rather than a shared one. Any state
    // kept inside a use case therefore lasts only as long as the object that received it.
    factory { GetHasShownPairingOnceUseCase(get()) }
    factory { SetHasShownPairingOnceUseCase(get()) }
    factory { GetFirebaseTokenUseCase(get()) }
    factory { IsUserLoggedInUseCase(get()) }
    // The number of get() calls must match the constructor's parameter count. Here two calls fill
    // two parameters, and each is resolved separately by type. If two parameters shared a type,
    // both would receive the same definition unless a qualifier were added.
    factory { CreateAccountUseCase(get(), get()) }
    factory { EmailLoginUseCase(get(), get()) }
    factory { FacebookLoginUseCase(get(), get()) }
    factory { ForgotPasswordUseCase(get(), get()) }
    factory { ResetPasswordUseCase(get()) }
    factory { LogoutUseCase(get()) }
    factory { FetchCoachingUseCase(get()) }
    // Three-argument constructors like this one need three separate definitions to resolve. If one
    // of them is missing, only requesting this use case fails, not loading the module.
    factory { UpdateDeviceUseCase(get(), get(), get()) }
    factory { GetDeviceInfoUseCase(get()) }
    factory { FetchKeyConceptByIdUseCase(get(), get()) }
    factory { FetchKeyConceptsUseCase(get(), get()) }
    factory { FetchQuizAnswersUseCase(get()) }
    factory { FetchRemindersUseCase(get(), get()) }
    factory { SaveUserReminderUseCase(get()) }
    factory { UpdateUserReminderUseCase(get()) }
    factory { FetchSeriesByIdUseCase(get()) }
    factory { FetchSeriesUseCase(get(), get()) }
    factory { FetchNextSessionUseCase(get()) }
    factory { FetchSessionByIdUseCase(get()) }
    factory { FetchSessionsUseCase(get()) }
    // Changing a use case's constructor signature means changing its get() count here too. A
    // mismatch is a compile error because the constructor call is ordinary Kotlin.
    factory { DeleteUserUseCase(get()) }
    factory { ExportUserDataUseCase(get()) }
    factory { FetchUserUseCase(get(), get()) }
    factory { UpdateDailyReflectionUseCase(get(), get(), get()) }
    factory { UpdatePartnerNotificationsUseCase(get(), get(), get()) }
    factory { UpdatePartnerDetailsUseCase(get(), get(), get()) }
    factory { UpdateOrganisationCodeUseCase(get(), get(), get()) }
    factory { ValidatePurchaseUseCase(get(), get(), get()) }
    factory { ValidateSubscriptionCodeUseCase(get()) }
    // Registering the same use case type twice in loaded modules would make the definitions clash.
    // Each class should appear once.
    factory { AddUserSeriesUseCase(get(), get()) }
    factory { CompleteUserSessionUseCase(get(), get()) }
    factory { FetchUserSeriesUseCase(get(), get()) }
    factory { RemoveUserSeriesUseCase(get(), get()) }
    factory { FetchUserSessionByIdUseCase(get()) }
    factory { MarkUserSessionStartedUseCase(get()) }
    factory { FetchWorkshopsWithEventsUseCase(get(), get()) }
    factory { FetchWorkshopEventsUseCase(get(), get()) }
    factory { FetchPurchasedWorkshopsUseCase(get(), get()) }
    factory { BookWorkshopEventUseCase(get()) }
    // New use cases need an entry here before they can be injected.
    factory { RemoveWorkshopEventUseCase(get(), get()) }
}
