/*
 * Defines a closed set of UI events: toasts, navigation by fragment class name, feature install
 * prompts and errors, and app updates.
 */
package com.cyletix.lasting.events

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.splitinstall.SplitInstallSessionState

sealed class Event {
    data class ToastEvent(val message: String) : Event()
    data class NavigationEvent(val fragmentClass: String) : Event()
    data class InstallConfirmationEvent(val status: SplitInstallSessionState): Event()
    data class InstallErrorEvent(val status: SplitInstallSessionState): Event()
    data class StartUpdateEvent(val updateInfo: AppUpdateInfo, val immediate: Boolean): Event()
    /**
     * This open class carries no data and has no value equality, so two instances never compare
     * equal.
     */
    open class ShowManualUpdate: Event()
}
