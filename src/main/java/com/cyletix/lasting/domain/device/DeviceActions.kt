/*
 * Actions that carry a device identifier or an advertising identifier as plain strings.
 */
package com.cyletix.lasting.domain.device

import net.fenronix.redux.Action

sealed class DeviceActions: Action {
    data class SetDeviceId(val deviceId: String): DeviceActions()
    data class SetAdvertisingId(val advertisingId:String): DeviceActions()
}
