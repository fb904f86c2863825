/*
 * Models one user reminder parsed by Gson, with optional schedule attributes and a link to a
 * reminder record nested as relationships.reminder.data.
 */
package com.cyletix.lasting.data.reminders.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserReminderData(
    val attributes: UserReminderAttributes?,
    val relationships: UserReminderRelationships
) : BaseDataResponse() {

    data class UserReminderRelationships(
        val reminder: Reminder
    ) {
        data class Reminder(
            val data: ReminderData
        ) {
            /**
             * Declares no fields of its own, so everything it carries comes from BaseDataResponse.
             */
            class ReminderData : BaseDataResponse()
        }
    }

    data class UserReminderAttributes(
        var active: Boolean = false,
        @SerializedName("default-cadence")
        var cadence: String? = null,
        var time: Date? = null,
        var day: String? = null,
        @SerializedName("day-number")
        var dayNumber: Int? = null
    )
}
