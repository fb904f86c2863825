package com.cyletix.lasting.data.device

interface DeviceLocalRepository {
    /**
     * Null when no DeviceInfo is held; assigning null is allowed.
     */
    var deviceInfo: DeviceInfo?
}
