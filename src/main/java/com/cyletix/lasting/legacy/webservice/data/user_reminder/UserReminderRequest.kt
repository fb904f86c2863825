/*
 * Builds the user-reminder save body through two make overloads, one setting a day name and one a
 * day number, so a body carries at most one of the two.
 */
package com.cyletix.lasting.legacy.webservice.data.user_reminder

import com.google.gson.annotations.SerializedName

/**
 * Body of a user-reminder save: {"user_reminder":{...}}. Null fields are left out.
 */
class UserReminderRequest private constructor(@SerializedName("user_reminder") val userReminder: Fields) {

    class Fields(
        @SerializedName("user_id") val userId: Int,
        @SerializedName("reminder_id") val reminderId: Int,
        val cadence: String,
        val time: String,
        val active: Boolean,
        val day: String? = null,
        @SerializedName("day_number") val dayNumber: Int? = null
    )

    companion object {
        fun make(userId: Int, reminderId: Int, cadence: String, time: String, active: Boolean, day: String? = null) =
            UserReminderRequest(Fields(userId, reminderId, cadence, time, active, day = day))

        /**
         * Here dayNumber has no default, so a call that passes no sixth argument goes to the
         * overload above.
         */
        fun make(userId: Int, reminderId: Int, cadence: String, time: String, active: Boolean, dayNumber: Int?) =
            UserReminderRequest(Fields(userId, reminderId, cadence, time, active, dayNumber = dayNumber))
    }
}
