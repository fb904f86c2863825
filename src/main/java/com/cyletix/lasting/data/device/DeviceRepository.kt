/*
 * Sends updated device info and returns a DeviceInfo, which may be null.
 */
package com.cyletix.lasting.data.device

import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest

interface DeviceRepository {
    fun updateDeviceInfo(request: UpdateDeviceInfoRequest): DeviceInfo?
}
