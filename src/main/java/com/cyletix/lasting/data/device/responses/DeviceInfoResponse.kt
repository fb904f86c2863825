/*
 * Models a device-info reply as a BaseResponse whose fields are all nullable and default to null.
 */
package com.cyletix.lasting.data.device.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class DeviceInfoResponse(
    val name: String? = null,
    val platform: String? = null,
    val version: String? = null,
    val status: Int? = null,
    val message: String? = null
) : BaseResponse()
