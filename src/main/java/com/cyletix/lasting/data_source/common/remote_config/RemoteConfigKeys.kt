/*
 * Firebase parameter names that RemoteConfig passes explicitly in place of its property names.
 */
package com.cyletix.lasting.data_source.common.remote_config

object RemoteConfigKeys {

    // RemoteConfig
    const val USE_RETRY_LOGIC = "use_api_retry_logic"
    const val RETRY_COUNT = "api_retry_count"
    const val RECOMMENDATIONS = "recommendations"

}
