/*
 * Declares one PUT that sends a UserDevice and expects a DeviceInfoResponse.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.data.device.responses.DeviceInfoResponse
import com.cyletix.lasting.legacy.model.UserDevice
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface DeviceService {
    @PUT("devices")
    fun updateDeviceInfo(@Body device: UserDevice): Call<DeviceInfoResponse?>
}
