package com.cyletix.lasting.domain.reminders

import com.cyletix.lasting.data.reminders.RemindersRepository
import com.cyletix.lasting.data.reminders.UserReminder
import com.cyletix.lasting.data.reminders.requests.UserReminderRequest
import com.cyletix.lasting.domain.common.UseCase

/**
 * Sets the user's own time and cadence for a reminder that has none yet.
 */
open class SaveUserReminderUseCase(
    private val repository: RemindersRepository
) : UseCase<UserReminderRequest, UserReminder>() {

    override fun execute(parameters: UserReminderRequest): UserReminder =
        repository.saveReminder(parameters) ?: throw IllegalArgumentException("User reminder is invalid")
}
