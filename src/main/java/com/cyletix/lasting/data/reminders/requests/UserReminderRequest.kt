/*
 * Request body for a user reminder that Gson serializes under a "user_reminder" key, with
 * snake_case names for the reminder id and day number.
 */
package com.cyletix.lasting.data.reminders.requests

import com.google.gson.annotations.SerializedName

data class UserReminderRequest(
    @SerializedName("user_reminder")
    val userReminder: UserReminder
) {
    data class UserReminder(
        @SerializedName("reminder_id")
        val reminderId: Long,
        val cadence: String,
        val time: String,
        val active: Boolean,
        val day: String?,
        @SerializedName("day_number")
        val dayNumber: Int?
    )
}
