package com.cyletix.lasting.v2.scenes.main.library.cells

/**
 * The heading row at the top of the reminders list.
 */
class ReminderHeaderCell : BaseReminderCell()
