package com.cyletix.lasting.data

/**
 * One event of the device's calendar, as CalendarContract gives it (start and end as epoch millis in text).
 */
data class GoogleCalendar(
    val eventID: Int,
    val calendarID: Int,
    val title: String?,
    val description: String?,
    val timeZone: String?,
    val organizer: String?,
    val dtStart: String?,
    val dtEnd: String?
)
