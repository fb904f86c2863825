/*
 * Holds a device's name, platform, version, update status and message, all optional, and is
 * Serializable so it can be passed through Java serialization.
 */
package com.cyletix.lasting.data.device

import java.io.Serializable

data class DeviceInfo(
    val name : String? = null,
    val platform : String? = null,
    val version : String? = null,
    val status : DeviceStatus? = null,
    val message : String? = null
) : Serializable{
    /**
     * True only when message is exactly that text; a null message gives false, and status is not
     * checked.
     */
    fun isUpdateAvailable(): Boolean {
        return this.message?.let { it == "Update Available" } ?: false
    }
}
