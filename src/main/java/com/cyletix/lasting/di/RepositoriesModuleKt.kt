/*
 * Declares a Koin module that binds each repository interface to a remote implementation built
 * around an API service. Every definition follows one pattern: it resolves the matching service
 * from the container with get(), then passes it to the implementation's constructor. Because each
 * definition is a single, Koin builds one instance lazily on first request and gives that same
 * object to every later caller for the lifetime of the Koin application.
 */
package com.cyletix.lasting.di

import com.cyletix.lasting.data.auth.AuthRepository
import com.cyletix.lasting.data.coaching.CoachingRepository
import com.cyletix.lasting.data.device.DeviceRepository
import com.cyletix.lasting.data.key_concepts.KeyConceptRepository
import com.cyletix.lasting.data.reminders.RemindersRepository
import com.cyletix.lasting.data.series.SeriesRepository
import com.cyletix.lasting.data.session.SessionRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.data.user_session.UserSessionRepository
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data_source.remote.auth.AuthApiService
import com.cyletix.lasting.data_source.remote.auth.AuthRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.coaching.CoachingApiService
import com.cyletix.lasting.data_source.remote.coaching.CoachingRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.device.DeviceApiService
import com.cyletix.lasting.data_source.remote.device.DeviceRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.key_concepts.KeyConceptApiService
import com.cyletix.lasting.data_source.remote.key_concepts.KeyConceptsRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.reminders.RemindersApiService
import com.cyletix.lasting.data_source.remote.reminders.RemindersRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.series.SeriesApiService
import com.cyletix.lasting.data_source.remote.series.SeriesRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.session.SessionApiService
import com.cyletix.lasting.data_source.remote.session.SessionRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.user.UserApiService
import com.cyletix.lasting.data_source.remote.user.UserRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.user_series.UserSeriesApiService
import com.cyletix.lasting.data_source.remote.user_series.UserSeriesRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.user_session.UserSessionApiService
import com.cyletix.lasting.data_source.remote.user_session.UserSessionRemoteRepositoryImpl
import com.cyletix.lasting.data_source.remote.workshops.WorkshopApiService
import com.cyletix.lasting.data_source.remote.workshops.WorkshopsRemoteRepositoryImpl

import org.koin.dsl.module

/**
 * The module only holds definitions. Nothing is constructed until the module is loaded, for
 * example with startKoin or loadKoinModules, and a repository is requested.
 */
val repositoriesModule = module {
    // The type argument is the only key this definition is registered under, so callers must
    // inject AuthRepository. Asking for AuthRemoteRepositoryImpl directly finds no definition.
    single<AuthRepository> {
        // The declared type on the local tells get() which definition to look up. If no loaded
        // module provides an AuthApiService, resolution throws when this repository is first
        // requested, not when the module loads.
        val authApiService: AuthApiService = get()
        AuthRemoteRepositoryImpl(authApiService)
    }
    // The order of definitions within the module does not matter, since each lambda runs only when
    // its repository is first resolved.
    single<CoachingRepository> {
        val apiService: CoachingApiService = get()
        CoachingRemoteRepositoryImpl(apiService)
    }

    single<DeviceRepository> {
        val deviceApiService: DeviceApiService = get()
        DeviceRemoteRepositoryImpl(deviceApiService)
    }

    single<KeyConceptRepository> {
        val apiService: KeyConceptApiService = get()
        KeyConceptsRemoteRepositoryImpl(apiService)
    }

    single<RemindersRepository> {
        val apiService: RemindersApiService = get()
        RemindersRemoteRepositoryImpl(apiService)
    }

    single<SeriesRepository> {
        val apiService: SeriesApiService = get()
        SeriesRemoteRepositoryImpl(apiService)
    }

    single<SessionRepository> {
        val sessionApiService: SessionApiService = get()
        SessionRemoteRepositoryImpl(sessionApiService)
    }

    single<UserRepository> {
        val userApiService: UserApiService = get()
        UserRemoteRepositoryImpl(userApiService)
    }

    single<UserSeriesRepository> {
        val apiService: UserSeriesApiService = get()
        UserSeriesRemoteRepositoryImpl(apiService)
    }

    single<UserSessionRepository> {
        val apiService: UserSessionApiService = get()
        UserSessionRemoteRepositoryImpl(apiService)
    }

    // Koin looks definitions up by exact class. The local's type must therefore be the singular
    // WorkshopApiService, the type the implementation takes, even though the repository name is
    // plural.
    single<WorkshopsRepository> {
        val apiService: WorkshopApiService = get()
        WorkshopsRemoteRepositoryImpl(apiService)
    }
}
