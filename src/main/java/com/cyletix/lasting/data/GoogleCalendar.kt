package com.cyletix.lasting.data

/**
 * One event of a calendar on the device, as CalendarController reads it from the calendar provider.
 */
data class GoogleCalendar(
    val eventId: Int,
    val calendarId: Int,
    val title: String?,
    val description: String?,
    val timeZone: String?,
    val organizer: String?,
    val dtStart: String?,
    val dtEnd: String?
)
