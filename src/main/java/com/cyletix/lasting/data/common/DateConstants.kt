/*
 * Date and time pattern strings for formatting and parsing dates, kept as compile-time constants
 * so they can be shared across the app.
 */
package com.cyletix.lasting.data.common

object DateConstants {

    const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    /**
     * The quoted 'Z' is literal text, not a zone offset, so output only means UTC if the
     * formatter's own time zone is set to UTC.
     */
    const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val FULL_DAY_FORMAT = "EEEE"
    const val SHORT_DAY_FORMAT = "E"
    const val MESSAGE_DELIMITER_FORMAT = "MMMM dd"
    const val REMINDER_TIME_FORMAT = "h:mm a"
    const val COMPLETED_SESSION_DATE_TIME_FORMAT = "dd MMM, yyyy"
    const val WORKSHOP_TIME_FORMAT = "h:mma"
    const val WORKSHOP_DATE_FORMAT = "EEEE, MMM dd"
    const val WORKSHOP_DATE_TIME_FORMAT = "EEEE, MMM dd 'at' h:mma"
    const val WORKSHOP_SHORT_DATE_TIME_FORMAT = "EEE, MMM dd, h:mma"
    const val SHARE_WORKSHOP_FORMAT = "MMM d"
    const val MIX_PANEL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val WEDDING_DATE_FORMAT = "MMMM d, yyyy"

}
