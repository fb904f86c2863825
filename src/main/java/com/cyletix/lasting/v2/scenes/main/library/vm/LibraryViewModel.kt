/*
 * Starts two fetches, one for series and one for reminders, when the observed lifecycle reaches
 * ON_CREATE. Each fetch runs in its own coroutine in viewModelScope, so neither waits for the
 * other, and both are cancelled when the view model is cleared. The fetch results are not read
 * here.
 */
package com.cyletix.lasting.v2.scenes.main.library.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.reminders.FetchRemindersUseCase
import com.cyletix.lasting.domain.series.FetchSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LibraryViewModel(
    private val fetchSeriesUseCase: FetchSeriesUseCase,
    private val fetchRemindersUseCase: FetchRemindersUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    // region Lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun initiate() {
        loadSeries()
        loadReminders()
    }
    // endregion

    private fun loadSeries() {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Fetching series")
            // The call runs on the IO dispatcher, so the coroutine that viewModelScope starts on
            // the main thread is not blocked while executeNow runs. It resumes once that call
            // returns.
            withContext(Dispatchers.IO) {
                fetchSeriesUseCase.executeNow(true)
            }
        }
    }

    private fun loadReminders() {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Fetching series")
            withContext(Dispatchers.IO) {
                fetchRemindersUseCase.executeNow(true)
            }
        }
    }
}
