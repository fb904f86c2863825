/*
 * Stand-in for Play Core's AppUpdateInfo (com.google.android.play:core, not served here): what the store says
 * about a newer version.
 */
package com.google.android.play.core.appupdate

class AppUpdateInfo(
    private val allowedUpdateTypes: Set<Int>,
    private val clientVersionStalenessDays: Int?,
    private val updatePriority: Int
) {
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = appUpdateType in allowedUpdateTypes
    fun clientVersionStalenessDays(): Int? = clientVersionStalenessDays
    fun updatePriority(): Int = updatePriority
}
