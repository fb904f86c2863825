package com.cyletix.lasting.domain.reminders

import com.cyletix.lasting.data.reminders.RemindersRepository
import com.cyletix.lasting.data.reminders.UserReminder
import com.cyletix.lasting.data.reminders.params.UpdateUserReminderParams
import com.cyletix.lasting.domain.common.UseCase

/**
 * Changes the user's settings of a reminder (the user reminder with the given id).
 */
open class UpdateUserReminderUseCase(
    private val repository: RemindersRepository
) : UseCase<UpdateUserReminderParams, UserReminder>() {

    override fun execute(parameters: UpdateUserReminderParams): UserReminder =
        repository.updateReminder(parameters.id, parameters.request) ?: throw IllegalArgumentException("User reminder is invalid")
}
