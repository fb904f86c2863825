/*
 * Declares a Koin module that binds each local repository interface to its implementation as one
 * shared instance. Other code asks Koin for the interface type and gets the object built here, so
 * switching an implementation only touches this list. None of these constructors take arguments,
 * so these definitions resolve no other dependencies and can load in any order relative to other
 * modules.
 */
package com.cyletix.lasting.di

import com.cyletix.lasting.data.device.DeviceLocalRepository
import com.cyletix.lasting.data.key_concepts.KeyConceptLocalRepository
import com.cyletix.lasting.data.reminders.RemindersLocalRepository
import com.cyletix.lasting.data.series.SeriesLocalRepository
import com.cyletix.lasting.data.session.SessionLocalRepository
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository
import com.cyletix.lasting.data.user_session.UserSessionLocalRepository
import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data_source.local.device.DeviceLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.key_concepts.KeyConceptsConceptLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.reminders.RemindersLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.series.SeriesLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.session.SessionLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.user.UserLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.user_series.UserSeriesLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.user_session.UserSessionLocalRepositoryImpl
import com.cyletix.lasting.data_source.local.workshops.WorkshopsLocalRepositoryImpl
import org.koin.dsl.module

/**
 * Koin's single builds each instance lazily on first request and returns that same object
 * afterwards; binding the same interface type twice would clash with or override the earlier
 * definition.
 */
val localRepositoriesModule = module {
    single<RemindersLocalRepository> { RemindersLocalRepositoryImpl() }
    single<SeriesLocalRepository> { SeriesLocalRepositoryImpl() }
    single<SessionLocalRepository> { SessionLocalRepositoryImpl() }
    single<UserLocalRepository> { UserLocalRepositoryImpl() }
    single<UserSessionLocalRepository> { UserSessionLocalRepositoryImpl() }
    single<UserSeriesLocalRepository> { UserSeriesLocalRepositoryImpl() }
    single<DeviceLocalRepository> { DeviceLocalRepositoryImpl() }
    single<KeyConceptLocalRepository> { KeyConceptsConceptLocalRepositoryImpl() }
    single<WorkshopsLocalRepository> { WorkshopsLocalRepositoryImpl() }

}
