/*
 * Defaults recorded when RemoteConfig's delegates are provided; getters read Firebase instead.
 */
package com.cyletix.lasting.data_source.common.remote_config

object RemoteConfigValues {
    const val USE_RETRY_LOGIC = true
    const val RETRY_COUNT = 3
    val RECOMMENDATIONS: List<Int> = listOf(88, 89, 90)
}
