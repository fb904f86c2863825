/*
 * Contract for reading and writing one DeviceInfo locally, where null is allowed both ways.
 */
package com.cyletix.lasting.data.device

interface DeviceLocalRepository {
    fun getDeviceInfo(): DeviceInfo?

    fun setDeviceInfo(deviceInfo: DeviceInfo?)
}
