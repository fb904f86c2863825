package com.cyletix.lasting.v2.scenes.main.library.cells

import com.cyletix.lasting.data.reminders.Reminder

/**
 * The personalized advice reminder; allowedToViewCoach says whether the user may turn it on.
 */
data class ReminderCoachCell(
    val allowedToViewCoach: Boolean,
    val reminder: Reminder
) : BaseReminderCell()
