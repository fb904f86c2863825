/*
 * Pushes device details to the server and turns the answer into DeviceInfo. The call from
 * DeviceApiService runs on the calling thread through fetch.
 */
package com.cyletix.lasting.data_source.remote.device

import com.cyletix.lasting.data.device.DeviceInfo
import com.cyletix.lasting.data.device.DeviceRepository
import com.cyletix.lasting.data.device.converter.DeviceConverter
import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class DeviceRemoteRepositoryImpl(private val deviceApiService: DeviceApiService) : DeviceRepository {

    /**
     * Errors from fetch reach the caller unchanged. The converter is given null when the answer
     * has no body.
     */
    override fun updateDeviceInfo(request: UpdateDeviceInfoRequest): DeviceInfo? {
        Timber.tag(TAG()).i("updating device info on remote server")
        return DeviceConverter.fromResponse(deviceApiService.updateDeviceInfo(request).fetch())
    }
}
