/*
 * Declares the Retrofit call that sends device details to devices with PUT and answers with a
 * DeviceInfoResponse.
 */
package com.cyletix.lasting.data_source.remote.device

import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest
import com.cyletix.lasting.data.device.responses.DeviceInfoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface DeviceApiService {

    @PUT("devices")
    fun updateDeviceInfo(@Body request: UpdateDeviceInfoRequest): Call<DeviceInfoResponse>
}
