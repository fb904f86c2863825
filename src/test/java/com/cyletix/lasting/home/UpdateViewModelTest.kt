/*
 * Calls the view model's immediate-update check on hand-built AppUpdateInfo values, using a
 * manager stub whose update flow never starts. The cases pin the edges. With both update types
 * allowed, 31 stale days or priority 5 passes, while 30 days with priority 4 fails. When the
 * immediate type is not allowed, the check fails even at 90 days and priority 5.
 */
package com.cyletix.lasting.home

import android.app.Activity
import com.cyletix.lasting.home.vm.UpdateViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The in-app update is forced only when the store allows it and the version is over 30 days stale or priority 5. */
class UpdateViewModelTest {
    private val viewModel = UpdateViewModel(object : AppUpdateManager {
        override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int) = false
    })
    private val both = setOf(AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE)

    @Test
    fun immediateUpdateOnlyWhenAllowedAndStaleOrUrgent() {
        assertTrue(viewModel.shouldLaunchImmediateUpdate(AppUpdateInfo(both, 31, 0)))
        assertTrue(viewModel.shouldLaunchImmediateUpdate(AppUpdateInfo(both, null, 5)))
        assertFalse(viewModel.shouldLaunchImmediateUpdate(AppUpdateInfo(both, 30, 4)))
        assertFalse(viewModel.shouldLaunchImmediateUpdate(AppUpdateInfo(setOf(AppUpdateType.FLEXIBLE), 90, 5)))
    }
}
