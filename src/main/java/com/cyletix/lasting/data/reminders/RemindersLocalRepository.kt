/*
 * A readable and writable local copy of the reminder list.
 */
package com.cyletix.lasting.data.reminders

interface RemindersLocalRepository {
    var reminders: List<Reminder>
}
