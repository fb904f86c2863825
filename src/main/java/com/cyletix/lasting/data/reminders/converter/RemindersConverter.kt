/*
 * Converts nullable reminder API responses into the app's Reminder and UserReminder models. The
 * list overload maps each ReminderData through the single-reminder overload. That overload in turn
 * converts the user reminder nested in the reminder's attributes. A separate overload builds a
 * UserReminder from a standalone user-reminder response and takes its reminder id from the
 * relationships block. Cadence strings pass through CadenceType.fromValue, and a null id throws
 * through the !! assertions.
 */
package com.cyletix.lasting.data.reminders.converter

import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.UserReminder
import com.cyletix.lasting.data.reminders.responses.ReminderData
import com.cyletix.lasting.data.reminders.responses.ReminderListResponse
import com.cyletix.lasting.data.reminders.responses.UserReminderData
import com.cyletix.lasting.data.reminders.responses.UserReminderResponse
import java.util.Date

object RemindersConverter {

    fun fromResponse(
        response: ReminderListResponse?
    ): List<Reminder> = when (response?.data) {
        // A null response or null data gives an empty list rather than null, so callers can
        // iterate the result directly.
        null -> listOf()
        else -> response.data.map { fromResponse(it) }
    }

    /**
     * When attributes is null, every optional field becomes null, position falls back to -1 and
     * the nested user reminder converts to null.
     */
    fun fromResponse(
        data: ReminderData
    ): Reminder =
        Reminder(
            id = data.id!!,
            title = data.attributes?.title,
            text = data.attributes?.text,
            description = data.attributes?.description,
            defaultTime = data.attributes?.defaultTime,
            category = data.attributes?.category,
            position = data.attributes?.position ?: -1,
            defaultCadence = data.attributes?.defaultCadence?.let { CadenceType.fromValue(it) },
            defaultDay = data.attributes?.defaultDay,
            defaultDayNumber = data.attributes?.defaultDayNumber,
            userReminder = fromResponse(data.attributes?.userReminder)
        )

    fun fromResponse(
        userReminder: ReminderData.ReminderAttributes.UserReminder?
    ): UserReminder? = when (userReminder) {
        // A reminder with no attached user reminder maps to null rather than to an empty model.
        null -> null
        else -> UserReminder(
            id = userReminder.id!!,
            fromReminderId = userReminder.reminderId,
            fromUserId = userReminder.userId,
            active = userReminder.active,
            cadence = userReminder.cadence?.let { CadenceType.fromValue(it) },
            createdAt = userReminder.createdAt,
            day = userReminder.day,
            dayNumber = userReminder.dayNumber,
            time = userReminder.time,
            updatedAt = userReminder.updatedAt
        )
    }

    /**
     * Unlike the nested form, active defaults to false when missing, and fromUserId, createdAt and
     * updatedAt are not passed here.
     */
    fun fromResponse(
        response: UserReminderResponse?
    ): UserReminder? = with(response?.data) {
        // Inside with, this is response.data, so a null response and a null data both return null.
        if (this == null) {
            null
        } else {
            UserReminder(
                id = id!!,
                fromReminderId = relationships.reminder.data.id,
                active = attributes?.active ?: false,
                cadence = attributes?.cadence?.let { CadenceType.fromValue(it) },
                day = attributes?.day,
                dayNumber = attributes?.dayNumber,
                time = attributes?.time
            )
        }
    }
}
