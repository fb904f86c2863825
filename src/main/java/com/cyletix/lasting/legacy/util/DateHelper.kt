package com.cyletix.lasting.legacy.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date formatting for the older screens. Strings with a 'Z' pattern are read and written in UTC.
 */
object DateHelper {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        if (pattern.contains("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getDateTimeString(date: Date?, pattern: String): String? = date?.let { format(pattern).format(it) }

    fun getUTCDateTime(text: String?, pattern: String): Date? =
        try { text?.let { format(pattern).parse(it) } } catch (e: Exception) { null }

    /**
     * A reminder's time of day in the device's zone, e.g. "8:00 PM".
     */
    fun getReminderTime(date: Date?): String = date?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: ""

    /**
     * Whole units by which the first time lies after the second, in milliseconds since the epoch.
     */
    fun getTimeDifference(time: Long, since: Long, unit: TimeUnit): Long = unit.convert(time - since, TimeUnit.MILLISECONDS)
}
