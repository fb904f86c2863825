package com.cyletix.lasting.v2.scenes.main.library.cells

/**
 * A row of the reminders list: the header, the coach (personalized advice) reminder or a reminder.
 */
abstract class BaseReminderCell
