/*
 * Read-only contract for the remote settings, implemented by RemoteConfig.
 */
package com.cyletix.lasting.data_source.common.remote_config

interface RemoteConfigHelper {
    val useRetryLogic: Boolean
    val retryCount: Int
    val recommendations: List<Int>
}
