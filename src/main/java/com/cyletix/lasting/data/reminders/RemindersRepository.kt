/*
 * Lists reminders, and creates or updates (by userReminderId) the user's own setting for one; both
 * may return null.
 */
package com.cyletix.lasting.data.reminders

import com.cyletix.lasting.data.reminders.requests.UserReminderRequest

interface RemindersRepository {
    fun fetchReminders(): List<Reminder>
    fun saveReminder(request: UserReminderRequest): UserReminder?
    fun updateReminder(userReminderId: Long, request: UserReminderRequest): UserReminder?
}
