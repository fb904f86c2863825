/*
 * Deprecated reminder list cell. As a data class, its equality and copy cover the reminder, the
 * optional local reminder and the title flag.
 */
package com.cyletix.lasting.legacy.ui.reminders

import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.v2.scenes.main.library.cells.BaseReminderCell

@Deprecated(message = "Use newer reminder cell")
data class LegacyReminderCell(var showTitle : Boolean = false, var reminder: Reminder,
                              var localReminder: LocalReminder? = null)
    : BaseReminderCell()
