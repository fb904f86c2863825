/*
 * Stand-in for Play Core's Kotlin update states (com.google.android.play:core-ktx, not served here). Without an
 * app store the flow only ever says that no update is available.
 */
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

sealed class AppUpdateResult {
    object NotAvailable : AppUpdateResult()
    class Available(val updateInfo: AppUpdateInfo) : AppUpdateResult()
    class InProgress(val installState: InstallState) : AppUpdateResult()
    class Downloaded(private val complete: suspend () -> Unit) : AppUpdateResult() {
        suspend fun completeUpdate() = complete()
    }
}

fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = flowOf(AppUpdateResult.NotAvailable)
