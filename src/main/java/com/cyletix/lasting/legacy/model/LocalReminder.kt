/*
 * Models a reminder that Java can serialize and Gson can map, where the JSON key for active may be
 * "active" or "reminderSet". Equality, hashing and ordering use only id.
 */
package com.cyletix.lasting.legacy.model

import com.cyletix.lasting.data.reminders.CadenceType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class LocalReminder(
    var id: Long = 0,
    @JvmField var type: ReminderType? = null,
    var description: String? = null,
    var time: Date,
    var cadenceType: CadenceType = CadenceType.DAILY,
    var day: String? = null,
    var dayNumber: Int? = null,
    @JvmField
    @SerializedName(value = "active", alternate = ["reminderSet"])
    var active: Boolean? = null,
) : Serializable, Comparable<LocalReminder> {

    override fun compareTo(other: LocalReminder): Int {
        return id.compareTo(other.id)
    }

    /**
     * Reminders that both keep the default id of 0 count as equal even when their time differs,
     * while copy and toString still use every field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalReminder

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
