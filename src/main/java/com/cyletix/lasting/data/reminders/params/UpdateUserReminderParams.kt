/*
 * Pairs a user reminder id with the request that updates it.
 */
package com.cyletix.lasting.data.reminders.params

import com.cyletix.lasting.data.reminders.requests.UserReminderRequest

data class UpdateUserReminderParams(val id: Long, val request: UserReminderRequest)
