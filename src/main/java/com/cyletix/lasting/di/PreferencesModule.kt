/*
 * Registers one shared PreferenceStorage built from the running Android application.
 */
package com.cyletix.lasting.di

import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.data_source.prefs.PreferenceStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val preferencesModule = module {
    // androidApplication() resolves only when Koin was started with an Android context.
    single<PreferenceStorage> { PreferenceStorageImpl(androidApplication()) }
}
