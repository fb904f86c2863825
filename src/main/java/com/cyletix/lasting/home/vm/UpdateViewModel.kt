/*
 * Turns the Play update-check flow into LiveData and, when asked, maps the latest update state to
 * one-off UI events or finishes a downloaded update. invokeUpdate reads only the current value of
 * updateStatus, so it acts only after that LiveData has been observed and has emitted. Events go
 * out through a broadcast channel, exposed as a Flow for the UI to collect.
 */
package com.cyletix.lasting.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.events.Event
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateViewModel(manager: AppUpdateManager) : ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has an active observer. The empty catch
     * ends the stream on an error without emitting, so the last value stays in place.
     */
    val updateStatus: LiveData<AppUpdateResult> = manager.requestUpdateFlow().catch { }.asLiveData()
    var isUpdateRequired = false

    /**
     * A broadcast channel gives each event to every current subscriber of events. With no
     * subscriber, a sent event is dropped, and a full buffer makes send suspend.
     */
    private val _events = BroadcastChannel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = _events.asFlow()

    /**
     * Determines if an immediate update should be launched:
     * immediate updates must be allowed, and the installed version must be stale
     * for more than 30 days or the update priority must be greater than 4
     */
    fun shouldLaunchImmediateUpdate(
        updateInfo: AppUpdateInfo
    ): Boolean {
        // A missing staleness value counts as 0. With immediate updates allowed, 31 stale days
        // gives true, while 30 days gives true only when the priority is 5.
        return updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                && ((updateInfo.clientVersionStalenessDays() ?: 0) > 30
                || updateInfo.updatePriority() > 4)
    }

    /**
     * Each branch works inside viewModelScope because send and completeUpdate suspend, and that
     * work is cancelled when the ViewModel is cleared.
     */
    fun invokeUpdate() {
        // A null status (nothing received yet) does nothing.
        when (val status = updateStatus.value) {
            AppUpdateResult.NotAvailable -> {
                viewModelScope.launch {
                    _events.send(Event.ToastEvent("No update available"))
                }
            }
            is AppUpdateResult.Available -> {
                Timber.tag(TAG).d("Update priority: ${status.updateInfo.updatePriority()}")
                //Display immediate update for high priority updates
                when {
                    shouldLaunchImmediateUpdate(status.updateInfo) -> {
                        viewModelScope.launch {
                            _events.send(Event.StartUpdateEvent(status.updateInfo , true ))
                        }
                    }
                    status.updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                        viewModelScope.launch {
                            _events.send(Event.ShowManualUpdate())
                        }
                    }
                    else -> {
                        viewModelScope.launch {
                            _events.send(Event.ShowManualUpdate())
                        }
                    }
                }
            }
            is AppUpdateResult.InProgress -> {
                viewModelScope.launch {
                    _events.send(Event.ToastEvent("Update already in progress"))
                }
            }
            null -> {}
            is AppUpdateResult.Downloaded -> {
                viewModelScope.launch() {
                    status.completeUpdate()
                }

            }
        }
    }
}
