/*
 * Builds the requested ViewModel by reflection, passing the shared AppUpdateManager to its
 * one-argument constructor. A class without such a public constructor throws at creation.
 */
package com.cyletix.lasting.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManager

class UpdateViewModelProviderFactory(
    private val manager: AppUpdateManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(AppUpdateManager::class.java).newInstance(manager)
}
