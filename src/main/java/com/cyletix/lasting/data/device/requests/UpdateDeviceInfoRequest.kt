/*
 * Request data holding device details and the app version. Only deviceId and deviceToken are var,
 * so they can be changed after construction.
 */
package com.cyletix.lasting.data.device.requests

data class UpdateDeviceInfoRequest(
    var deviceId : String? = null,
    val deviceModel: String? = null,
    val deviceOS: String? = null,
    var deviceToken: String? = null,
    val platform: String? = null,
    val timezoneOffset: Long? = null,
    val appVersion: AppVersion? = null
) {
    /**
     * Groups the app's name, platform and version inside the request.
     */
    data class AppVersion(
        val name : String? = null,
        val platform : String? = null,
        val version: String? = null
    )
}
