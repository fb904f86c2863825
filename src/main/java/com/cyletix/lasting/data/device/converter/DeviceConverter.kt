/*
 * Turns a nullable device response into a DeviceInfo. The text fields are copied unchanged, and
 * the numeric status becomes a DeviceStatus by its ordinal. A null response yields null.
 */
package com.cyletix.lasting.data.device.converter

import com.cyletix.lasting.data.device.DeviceInfo
import com.cyletix.lasting.data.device.DeviceStatus
import com.cyletix.lasting.data.device.responses.DeviceInfoResponse

object DeviceConverter {
    /**
     * mapping the DeviceInfoResponse to DeviceInfo
     **/
    fun fromResponse(response: DeviceInfoResponse?): DeviceInfo?{
        return response?.let {
            val name =  response.name
            val message = response.message
            // A status of 2 becomes UPDATE_REQUIRED, while a missing status stays null rather than
            // becoming NONE.
            val status = if (response.status != null){
                val statusResponse : Int? = response.status?.toInt()
                // Any value outside the enum's ordinals throws from fromOrdinal.
                DeviceStatus.fromOrdinal(statusResponse!!)
            } else null
            val platform = response.platform
            val version = response.version
            DeviceInfo(
                name = name,
                platform = platform,
                version = version,
                status = status,
                message = message
            )
        }
    }
}
