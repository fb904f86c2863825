package com.cyletix.lasting.data.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateHelper {

    companion object {

        private const val TAG = "DateHelper"
        const val WORKSHOP_TIME_FORMAT = "h:mma"
        const val WORKSHOP_DATE_FORMAT = "EEEE, MMM dd"
        /**
         * Literal "at" and an hour without minutes, e.g. "Monday, Mar 05 at 3PM".
         */
        const val WORKSHOP_DATE_TIME_FORMAT = "EEEE, MMM dd 'at' ha"
        const val WORKSHOP_SHORT_DATE_TIME_FORMAT = "EEE, MMM dd, h:mma"
        const val COACHING_SESSION_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Milliseconds plus an RFC 822 offset such as +0000.
         */
        const val MESSAGE_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val MIXPANEL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

        /**
         * Use this method to convert a Date to a string. Pass in the SimpleDateFormat pattern you desire.
         * Returns an empty string for a null date or a failed formatting.
         */

        fun getDateTimeString(date: Date?, format: String): String {
            // An invalid pattern is caught too and yields an empty string.
            return try {
                if (date != null) {
                    SimpleDateFormat(format, Locale.getDefault()).format(date)
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }

        }

        fun getFirstDayOfWeek(format: String): String {
            val dateTimeFormat = SimpleDateFormat(format, Locale.getDefault())
            dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

            val localCalendar = Calendar.getInstance()
            // Moves within the current week to the locale's first day, whose local date is then
            // formatted in UTC.
            localCalendar[Calendar.DAY_OF_WEEK] = localCalendar.firstDayOfWeek
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(localCalendar[Calendar.YEAR], localCalendar[Calendar.MONTH], localCalendar[Calendar.DAY_OF_MONTH])
            return dateTimeFormat.format(calendar.time)
        }

        // Formats the first day of the current month in UTC with the given pattern.
        fun getFirstDayOfMonth(format: String): String {
            val dateTimeFormat = SimpleDateFormat(format, Locale.getDefault())
            dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

            val localCalendar = Calendar.getInstance()
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(localCalendar[Calendar.YEAR], localCalendar[Calendar.MONTH], 1)
            return dateTimeFormat.format(calendar.time)
        }

        // Parses a date string with the given pattern; returns null if it cannot be parsed.
         fun getDateTime(dateString: String?, format: String): Date? {
             // An invalid pattern throws here, outside the try.
             val dateTimeFormat = SimpleDateFormat(format, Locale.getDefault())
             return try {
                 dateString?.let { dateTimeFormat.parse(it) }
             } catch (e: ParseException) {
                 null
             }
         }

    }
}
