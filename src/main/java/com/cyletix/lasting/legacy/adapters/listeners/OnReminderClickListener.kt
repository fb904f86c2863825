package com.cyletix.lasting.legacy.adapters.listeners

import java.util.Date

/**
 * A reminder row's switch and time picker, by the row's position.
 */
interface OnReminderClickListener {

    fun onReminderToggleClicked(position: Int, isChecked: Boolean)

    fun onReminderTimeClicked(position: Int, updatedTime: Date?, day: String?, dayNumber: Int?)
}
