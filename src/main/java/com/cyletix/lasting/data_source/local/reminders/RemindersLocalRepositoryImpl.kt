/*
 * Holds the reminders in memory only; each new instance starts empty, and assigning a list
 * replaces it whole.
 */
package com.cyletix.lasting.data_source.local.reminders

import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.RemindersLocalRepository

class RemindersLocalRepositoryImpl() : RemindersLocalRepository {

    //Local cache for reminders
    override var reminders: List<Reminder> = listOf()
}
