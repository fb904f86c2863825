/*
 * Models one reminder parsed from JSON: an attributes block with the reminder's default schedule,
 * and nested within it the user's own schedule and active flag. Gson maps the hyphenated JSON keys
 * onto camel-case properties through @SerializedName.
 */
package com.cyletix.lasting.data.reminders.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReminderData(
    val attributes: ReminderAttributes?
) : BaseDataResponse() {

    data class ReminderAttributes(
        var title: String? = null,
        var text: String? = null,
        var description: String? = null,
        @SerializedName("default-time") var defaultTime: Date? = null,
        var category: String? = null,
        var position: Int = -1,
        @SerializedName("default-cadence") var defaultCadence: String? = null,
        @SerializedName("default-day") var defaultDay: String? = null,
        @SerializedName("default-day-number") var defaultDayNumber: Int? = null,
        @SerializedName("user-reminder") var userReminder: UserReminder? = null
    ) {
        /**
         * Left null on the attributes when the payload has no user-reminder key.
         */
        data class UserReminder(
            @SerializedName("user-id") var userId: Long? = null,
            @SerializedName("reminder-id") var reminderId: Long? = null,
            var time: Date? = null,
            var cadence: String? = null,
            var active: Boolean = false,
            @SerializedName("created-at") var createdAt: Date? = null,
            @SerializedName("updated-at") var updatedAt: Date? = null,
            var day: String? = null,
            @SerializedName("day-number") var dayNumber: Int? = null
        ) : BaseDataResponse()
    }
}
