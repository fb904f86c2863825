/*
 * Reports a reminder toggle together with the checked value it now has.
 */
package com.cyletix.lasting.v2.scenes.main.library.listeners

import com.cyletix.lasting.data.reminders.Reminder

interface ReminderListener {
    fun onReminderToggleClicked(reminder: Reminder, isChecked: Boolean)
}
