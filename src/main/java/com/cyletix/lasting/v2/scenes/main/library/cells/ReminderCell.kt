package com.cyletix.lasting.v2.scenes.main.library.cells

import com.cyletix.lasting.data.reminders.Reminder

/**
 * showTitle marks the first reminder of its category, whose row shows the category.
 */
data class ReminderCell(
    val showTitle: Boolean,
    val reminder: Reminder
) : BaseReminderCell()
