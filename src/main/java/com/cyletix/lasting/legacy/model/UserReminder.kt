/*
 * Holds one reminder's schedule and on/off state as public fields; Serializable, so Java object
 * serialization can carry it.
 */
package com.cyletix.lasting.legacy.model

import java.io.Serializable
import java.util.Date

class UserReminder : Serializable {
    @JvmField
    var cadence: String? = null
    @JvmField
    var reminderId: Long = 0
    @JvmField
    var day: String? = null
    @JvmField
    var dayNumber: Int? = null
    @JvmField
    var time: Date? = null
    @JvmField
    var active: Boolean = false
    @JvmField
    var id: Long = 0
    @JvmField
    var createdAt: Date? = null
}
