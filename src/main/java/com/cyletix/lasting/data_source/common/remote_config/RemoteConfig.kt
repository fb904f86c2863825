/*
 * Exposes the retry and recommendation settings as live Firebase reads, using the one-hour fetch
 * interval since devMode is false.
 */
package com.cyletix.lasting.data_source.common.remote_config

/**
 * Provides methods and objects to properly integrate Firebase Remote Config.
 */
object RemoteConfig: BaseRemoteConfig(
        false
) , RemoteConfigHelper {


    override val useRetryLogic: Boolean by boolean(RemoteConfigValues.USE_RETRY_LOGIC, RemoteConfigKeys.USE_RETRY_LOGIC)

    override val retryCount: Int by int(RemoteConfigValues.RETRY_COUNT, RemoteConfigKeys.RETRY_COUNT)

    /**
     * Parsed from JSON on every read; unparseable text yields an empty list.
     */
    override val recommendations: List<Int> by array(RemoteConfigValues.RECOMMENDATIONS, RemoteConfigKeys.RECOMMENDATIONS)
}
