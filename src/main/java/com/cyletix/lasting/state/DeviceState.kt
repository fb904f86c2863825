package com.cyletix.lasting.state

import java.io.Serializable

/**************************************************************************************************
 * This state keeps track of the identifiers of the user device
 */
data class DeviceState(val deviceId: String? = null, val advertisingId: String? = null) :
    Serializable
