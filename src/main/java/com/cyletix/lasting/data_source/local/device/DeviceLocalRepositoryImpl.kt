/*
 * Holds the device info in memory for as long as this instance lives. Nothing is written to disk,
 * so a new instance answers null until setDeviceInfo is called, and passing null clears it.
 */
package com.cyletix.lasting.data_source.local.device

import com.cyletix.lasting.data.device.DeviceInfo
import com.cyletix.lasting.data.device.DeviceLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class DeviceLocalRepositoryImpl() : DeviceLocalRepository {

    //Local cache for the device info
    private var cachedDeviceInfo: DeviceInfo? = null

    override fun getDeviceInfo(): DeviceInfo? {
        Timber.tag(this.TAG()).i("getting device info from local cache")
        return cachedDeviceInfo
    }

    override fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        Timber.tag(this.TAG()).i("setting device info to local cache")
        cachedDeviceInfo = deviceInfo
    }
}
