/*
 * A user's own setting for a reminder; when present, Reminder takes its time and cadence over the
 * defaults.
 */
package com.cyletix.lasting.data.reminders

import java.util.Date

data class UserReminder(
    val id: Long,
    val fromReminderId: Long? = null,
    val fromUserId: Long? = null,
    val active: Boolean,
    val cadence: CadenceType? = null,
    val createdAt: Date? = null,
    val day: String? = null,
    val dayNumber: Int? = null,
    val time: Date? = null,
    val updatedAt: Date? = null
)
