/*
 * Stand-in for Play Core's in-app updates (com.google.android.play:core, not served here). There is no app store
 * on this machine, so no update is ever available and no update flow can start.
 */
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context

interface AppUpdateManager {
    /** True when the store's update screen was started. */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int) = false
    }
}
