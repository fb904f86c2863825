package com.cyletix.lasting.data.reminders

import java.util.Date

/**
 * A reminder with its defaults, and the user's own settings for it when there are any.
 */
data class Reminder(
    val id: Long,
    val title: String?,
    val text: String?,
    val description: String?,
    val defaultTime: Date?,
    val category: String?,
    val position: Int,
    val defaultCadence: CadenceType?,
    val defaultDay: String?,
    val defaultDayNumber: Int?,
    val userReminder: UserReminder?
) {
    /** The user's own time and cadence for this reminder, else its defaults (daily without one). */
    val reminderTime: Date? get() = userReminder?.time ?: defaultTime
    val reminderCadence: CadenceType get() = userReminder?.cadence ?: defaultCadence ?: CadenceType.DAILY
}
