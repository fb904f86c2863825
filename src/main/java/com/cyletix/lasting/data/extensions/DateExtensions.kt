/*
 * Extension helpers for java.util.Date, Joda LocalDate, String and Int that convert between types,
 * measure the gap between two instants, build relative-time and ordinal text, parse and format
 * strings, and move a date to the start or end of a period. The relative-time builders rely on
 * timeDifference, which gives the absolute gap to the current moment in whole units. Past the
 * first week they move to Joda-based week, month and year counts. The with overloads, endOfMonth
 * and the weekday checks all reuse one top-level Calendar. Each of them sets its time before
 * reading it, so no earlier call's state leaks in.
 */
package com.cyletix.lasting.data.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

/**
 * Joda builds the LocalDate from the epoch millis in the default time zone, so the same instant
 * can fall on different days in different zones.
 */
fun Date.convertToLocalDate(): LocalDate {
    return LocalDate(this.time)
}

fun Date.convertToLocalDateTime(): LocalDateTime {
    return LocalDateTime(this.time)
}

/**
 * Only the calendar day is compared, so any time earlier or later today counts as today.
 */
fun Date.isToday(): Boolean {
    return LocalDate.now().compareTo(this.convertToLocalDate()) == 0
}

fun LocalDate.isToday(): Boolean {
    return LocalDate.now().compareTo(this) == 0
}

fun LocalDate.isYesterday(): Boolean {
    // The receiver is copied into a new LocalDate before comparing; the result is the same as
    // comparing the receiver directly.
    return LocalDate.now().minusDays(1).compareTo(LocalDate(this)) == 0
}

fun LocalDate.isTomorrow(): Boolean {
    return LocalDate.now().plusDays(1).compareTo(this) == 0
}

/**
 * Measures the absolute gap between the receiver and the current moment and truncates it to the
 * unit. For example, 90 minutes gives 1 for HOURS, and a time in the future gives the same result
 * as one equally far in the past.
 */
fun Date.timeDifference(unit: TimeUnit): Long {
    val calendar1 = Calendar.getInstance()
    calendar1.time = this

    val calendar2 = Calendar.getInstance()
    val startTime = calendar1.timeInMillis
    val endTime = calendar2.timeInMillis
    val diffTime:Long
    if (endTime > startTime) {
        diffTime = endTime - startTime
    } else {
        diffTime = startTime - endTime
    }

    // The divisors fit in Int (86,400,000 for DAYS) and divide a Long. Units finer than
    // milliseconds fall to the else branch and give 0.
    return when (unit) {
        TimeUnit.MILLISECONDS -> diffTime
        TimeUnit.SECONDS -> diffTime / 1000
        TimeUnit.MINUTES -> diffTime / (1000 * 60)
        TimeUnit.HOURS -> diffTime / (1000 * 60 * 60)
        TimeUnit.DAYS -> diffTime / (1000 * 60 * 60 * 24)
        else -> 0
    }
}

@JvmName("timeDifferenceOf")
fun timeDifference(date: Date, unit: TimeUnit): Long = date.timeDifference(unit)

@JvmName("yearDifferenceOf")
fun getYearDifference(date: Date): Int = date.getYearDifference()

@JvmName("fullTimeDifferenceStringOf")
fun getFullTimeDifferenceString(date: Date, suffix: String = "ago"): String = date.getFullTimeDifferenceString(suffix)

@JvmName("dateTimeStringOf")
fun getDateTimeString(date: Date, format: String): String? = date.getDateTimeString(format)

@JvmName("utcDateTimeOf")
fun getUTCDateTime(text: String): Date? = text.getUTCDateTime()

/**
 * Same unit arithmetic as the one-argument overload, but measured against toDate instead of the
 * current moment.
 */
fun Date.timeDifference(toDate: Date, unit: TimeUnit): Long {
    val calendar1 = Calendar.getInstance()
    calendar1.time = this

    val calendar2 = Calendar.getInstance()
    calendar2.time = toDate

    val startTime = calendar1.timeInMillis
    val endTime = calendar2.timeInMillis
    val diffTime:Long
    if (endTime > startTime) {
        diffTime = endTime - startTime
    } else {
        diffTime = startTime - endTime
    }

    return when (unit) {
        TimeUnit.MILLISECONDS -> endTime - startTime
        TimeUnit.SECONDS -> diffTime / 1000
        TimeUnit.MINUTES -> diffTime / (1000 * 60)
        TimeUnit.HOURS -> diffTime / (1000 * 60 * 60)
        TimeUnit.DAYS -> diffTime / (1000 * 60 * 60 * 24)
        else -> 0
    }
}

fun Date.getWeekDifference(toDate: Date): Int {

    // Joda counts only whole weeks and returns a negative count when toDate is earlier, so the
    // swap yields the magnitude; 10 days apart gives 1.
    var diffDays = Weeks.weeksBetween(DateTime(this.time), DateTime(toDate.time)).weeks

    if (diffDays < 0) {
        diffDays = Weeks.weeksBetween(DateTime(toDate.time), DateTime(this.time)).weeks
    }
    return diffDays
}

fun Date.getMonthDifference(toDate: Date): Int {
    // Whole calendar months, made non-negative the same way as weeks; a gap of 45 days usually
    // gives 1.
    var diffDays = Months.monthsBetween(DateTime(this.time), DateTime(toDate.time)).months

    if (diffDays < 0) {
        diffDays = Months.monthsBetween(DateTime(toDate.time), DateTime(this.time)).months
    }
    return diffDays
}

fun Date.getYearDifference(toDate: Date): Int {
    // Whole years, made non-negative by the same swap.
    var diffDays = Years.yearsBetween(DateTime(this.time), DateTime(toDate.time)).years

    if (diffDays < 0) {
        diffDays = Years.yearsBetween(DateTime(toDate.time), DateTime(this.time)).years
    }
    return diffDays
}

fun Date.getYearDifference(): Int {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar2.time = this

    var fromDate = calendar1
    var toDate = calendar2

    // Orders the pair so the earlier instant comes first; the two-argument overload would also
    // accept them in either order.
    if (this.after(calendar1.time)) {
        fromDate = calendar2
        toDate = calendar1
    }


    return fromDate.time.getYearDifference(toDate.time)
}

/**
 * Inserts the quoted ordinal right after the day field ('dd' or 'd'). For example, "MMMM d, yyyy"
 * becomes "MMMM d'st', yyyy" for the 1st. Returns null when the pattern has no 'd' or the pattern
 * fails to apply.
 */
fun Date.getDateTimeStringWithOrdinal(format: String): String? {
    var format: String? = format
    // The pattern is applied again later once the ordinal has been inserted; this first
    // construction only parses the original pattern.
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    val ordinalPosition = this.getOrdinalIndicator()
    var dayIndex = -1
    // For "dd" the index points at the second d; for a lone "d" it points at that d. With "MMM dd
    // yyyy", indexOf gives 4, so dayIndex is 5, the prefix is "MMM dd" and the suffix is " yyyy".
    if (format!!.contains("dd")) {
        dayIndex = format.indexOf("dd") + 1
    } else if (format.contains("d")) {
        dayIndex = format.indexOf("d")
    }
    if (dayIndex != -1) {
        val prefix = format.substring(0, dayIndex + 1)
        val suffix = format.substring(dayIndex + 1)
        // Quoting the ordinal makes SimpleDateFormat output it as literal text rather than read it
        // as pattern letters.
        format = "$prefix'$ordinalPosition'$suffix"
        try {
            dateFormat.applyPattern(format)
            return dateFormat.format(this)
        } catch (exc: Exception) {
            return null
        }
    }
    return null
}

fun Date.getUTCDateTimeString():String? {
    try {
        // The pattern writes a literal Z, and setting the UTC zone makes the digits agree with
        // that suffix.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(this)
    } catch (exc: Exception) {
        return null
    }
}

fun String.getUTCDateTime():Date? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        // Only ParseException is caught; the result keeps the parsed hour, minute, second and
        // millisecond in UTC.
        val tempDate = dateFormat.parse(this)
        if (tempDate != null) {
            // Keep the parsed time of day on a fixed date
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.time = tempDate
            calendar.set(1970, 1, 1)
            return calendar.time
        }
        return null
    } catch (exc: ParseException) {
        null
    }
}

fun Date.getDateTimeString(format: String):String? {
    // A pattern SimpleDateFormat cannot parse throws in the constructor, which sits outside the
    // try, so that exception reaches the caller.
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return try {
        dateFormat.format(this)

    } catch (exc: Exception) {
        return null
    }
}

fun String.getDateTime(format: String):Date? {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return try {
        // DateFormat.parse reads from the start of the text and may ignore trailing characters;
        // text it cannot parse yields null.
        dateFormat.parse(this)

    } catch (exc: ParseException) {
        return null
    }
}

fun Date.getTimePassedString(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Each call reads the current time separately, so the four values can straddle a unit
    // boundary.
    val hours = calendar.time.timeDifference(TimeUnit.HOURS)
    val minutes = calendar.time.timeDifference(TimeUnit.MINUTES)
    val seconds = calendar.time.timeDifference(TimeUnit.SECONDS)
    val daysFromNow = calendar.time.timeDifference(TimeUnit.DAYS)

    var dateDifferenceString = ""

    // Results keep a leading space and are not trimmed. For example, 40 minutes earlier today
    // gives " 40 mins ago", and 3 days back gives " 3 days ago".
    if (this.convertToLocalDate().isToday()) {
        if (hours < 1) {
            if (minutes < 1) {
                if (seconds <= 1)
                    dateDifferenceString = " 1 second ago"
                else
                    dateDifferenceString = " %d seconds ago".format(seconds)
            } else {
                if (minutes == 1L)
                    dateDifferenceString = " 1 min ago"
                else
                    dateDifferenceString = " %d mins ago".format(minutes)
            }
        } else {
            if (hours == 1L)
                dateDifferenceString = " 1 hr ago"
            else
                dateDifferenceString = " %d hrs ago".format(hours)
        }
    } else {
        // A day 0 count means less than 24 hours apart but on a different calendar day, which is
        // still reported as one day. From 7 days on, the result is the long month name followed by
        // the day of the month.
        if (daysFromNow in 0..1) {
            dateDifferenceString = " 1 day ago"
        } else if (daysFromNow in 2..6) {
            dateDifferenceString = " %d days ago".format(daysFromNow)
        } else {
            dateDifferenceString =
                "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${calendar.get(
                    Calendar.DATE
                )}"
        }
    }

    return dateDifferenceString
}

/**
 * Compact form such as "5m ago", "2h ago", "3d ago", "2w ago" or "4mo ago", with the caller's
 * suffix after the number.
 */
fun Date.getShortTimeDifferenceString(suffix: String = "ago"): String {
    val calendar = Calendar.getInstance()
    calendar.time = this

    var dateDifferenceString = ""

    if (this.convertToLocalDate().isToday()) {
        val hours = timeDifference(TimeUnit.HOURS)
        val minutes = timeDifference(TimeUnit.MINUTES)
        // Same-day results are returned untrimmed
        if (hours < 1) {
            if (minutes < 1) {
                return "1m $suffix"
            } else {
                return minutes.toString() + "m " + suffix
            }
        } else {
            return hours.toString() + "h " + suffix
        }
    } else {
        val daysFromNow = this.timeDifference(TimeUnit.DAYS)

        // Past 6 days the result escalates from weeks to months to a plain date, each level
        // stepping in only when the coarser count is outside its range.
        if (daysFromNow in 0..1) {
            dateDifferenceString = "1d $suffix"
        } else if (daysFromNow in 2..6) {
            dateDifferenceString = daysFromNow.toString() + "d " + suffix
        }
        else {
            // The week count is made non-negative by getWeekDifference, so the result depends only
            // on how far apart the two dates are.
            val weeksFromNow = this.getWeekDifference(Date())
            if (weeksFromNow == 0) {
                dateDifferenceString = daysFromNow.toString() + "d " + suffix
            }
            else if (weeksFromNow in 1..3) {
                dateDifferenceString = "${weeksFromNow}w $suffix"
            } else {
                val monthsFromNow = this.getMonthDifference(Date())
                // A month count of 0 happens when four or more whole weeks have passed but not a
                // whole month. For example, 29 days gives 4 weeks and 0 months, so the result is
                // "4w ago".
                if (monthsFromNow == 0) {
                    dateDifferenceString = weeksFromNow.toString() + "w " + suffix
                } else if (monthsFromNow in 1..11) {
                    dateDifferenceString = "${monthsFromNow}mo $suffix"
                } else{
                    // From 12 months on, the output adds the year to the month name and day when
                    // at least one whole year separates the dates.
                    if (this.getYearDifference() > 0) {
                        dateDifferenceString =
                            "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${calendar.get(
                                Calendar.DATE
                            )}, ${calendar.get(Calendar.YEAR)}"
                    } else {
                        dateDifferenceString =
                            "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${calendar.get(
                                Calendar.DATE
                            )}"
                    }

                }
            }
        }
    }

    return dateDifferenceString.trim()
}

fun Date.getFullTimeDifferenceString(suffix: String = "ago"): String {
    val calendar = Calendar.getInstance()
    calendar.time = this

    var dateDifferenceString = ""

    // Uses the same thresholds as the short form but spells out the units. Results are trimmed, so
    // the returned text has no surrounding space.
    if (this.isToday()) {
        val hours = this.timeDifference(TimeUnit.HOURS)
        val minutes = this.timeDifference(TimeUnit.MINUTES)
        if (hours < 1) {
            if (minutes < 1) {
                dateDifferenceString = "1 minute $suffix"
            } else {
                dateDifferenceString = minutes.toString() + (if (minutes == 1L) " minute " else " minutes ") + suffix
            }
        } else {
            if (hours == 1L) {
                dateDifferenceString = hours.toString() + " hour " + suffix
            } else {
                dateDifferenceString = hours.toString() + " hours " + suffix
            }
        }
    } else {
        // From 12 months on, the result is the long month name and the day, without a year.
        val daysFromNow = this.timeDifference(TimeUnit.DAYS)

        if (daysFromNow in 0..1) {
            dateDifferenceString = "1 day $suffix"
        } else if (daysFromNow in 2..6) {
            dateDifferenceString = daysFromNow.toString() + " days " + suffix
        }
        else {
            // Exactly one week reads "1 week"; 2 or 3 weeks read "N weeks"; 4 or more move on to
            // the month count.
            val weeksFromNow = this.getWeekDifference(Date())
            if (weeksFromNow == 0) {
                dateDifferenceString = daysFromNow.toString() + " days " + suffix
            }
            else if (weeksFromNow == 1) {
                dateDifferenceString = "${weeksFromNow} week $suffix"
            }
            else if (weeksFromNow in 2..3) {
                dateDifferenceString = "${weeksFromNow} weeks $suffix"
            } else {
                val monthsFromNow = this.getMonthDifference(Date())
                if (monthsFromNow == 0) {
                    dateDifferenceString = weeksFromNow.toString() + " weeks " + suffix
                }
                else if (monthsFromNow == 1){
                    // This branch catches 1 before the 1..11 range below, so that range
                    // effectively handles 2 to 11 months.
                    dateDifferenceString = "${monthsFromNow}" + " month $suffix"
                }
                else if (monthsFromNow in 1..11) {
                    dateDifferenceString = "${monthsFromNow}" + " months $suffix"
                } else{
                    dateDifferenceString =
                        "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${calendar.get(
                            Calendar.DATE
                        )}"
                }
            }
        }
    }

    return dateDifferenceString.trim()
}

fun Date.getOrdinalIndicator(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // The day of month is 1 to 31. The mod-100 check sends 11, 12 and 13 to "th", and the last
    // digit picks from the table otherwise, so 21 gives "st" and 22 gives "nd".
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val suffixes = arrayOf("th", "st" ,"nd", "rd", "th", "th", "th", "th", "th", "th")
    return when (day % 100) {
        11, 12, 13 -> "th"
        else -> suffixes[day % 10]
    }

}

fun Int.getDateOrdinal(): String {
    val suffixes = arrayOf("th", "st" ,"nd", "rd", "th", "th", "th", "th", "th", "th")
    // Returns the number with its suffix. For example, 112 hits the 11-13 case and gives "112th",
    // and 101 gives "101st".
    return when (this % 100) {
        11, 12, 13 -> this.toString() + "th"
        else -> this.toString() + suffixes[this % 10]
    }
}

fun Date.isSameDay(date: Date?): Boolean {
    // Compares the formatted year, month and day in the default time zone; a null argument makes
    // the right side null, so the result is false.
    return this.getDateTimeString("yyyy-MM-dd") == date?.getDateTimeString("yyyy-MM-dd")
}

fun Date.add(field: Int, amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.add carries into larger fields, so adding 1 month to the 31st of a month whose next
    // month is shorter lands on that month's last day.
    calendar.add(field, amount)
    return calendar.time
}

fun Date.addYears(years: Int) = this.add(Calendar.YEAR, years)

fun Date.addMonths(months: Int) = this.add(Calendar.MONTH, months)

fun Date.addDays(days: Int) = this.add(Calendar.DATE, days)

fun Date.addHours(hours: Int) = this.add(Calendar.HOUR_OF_DAY, hours)

fun Date.addMinutes(minutes: Int) = this.add(Calendar.MINUTE, minutes)

fun Date.addSeconds(seconds: Int) = this.add(Calendar.SECOND, seconds)

/**
 * One Calendar is created on first use and shared by every caller of with, endOfMonth and the
 * weekday checks.
 */
val calendar: Calendar by lazy {
    Calendar.getInstance()
}

// A value of -1 (or a day below 1) leaves that field unchanged
fun Date.with(year: Int = -1, month: Int = -1, day: Int = -1, hour: Int = -1, minute: Int = -1, second: Int = -1, millisecond: Int = -1): Date {
    // The month is zero-based, as in Calendar, so 0 is January and 11 is December. Out-of-range
    // values roll over because the calendar is lenient by default.
    calendar.time = this
    if (year > -1)
        calendar.set(Calendar.YEAR, year)
    if (month > -1)
        calendar.set(Calendar.MONTH, month)
    if (day > 0)
        calendar.set(Calendar.DAY_OF_MONTH, day)
    if (hour > -1)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
    if (minute > -1)
        calendar.set(Calendar.MINUTE, minute)
    if (second > -1)
        calendar.set(Calendar.SECOND, second)
    if (millisecond > -1)
        calendar.set(Calendar.MILLISECOND, millisecond)
    return calendar.time
}

/**
 * DAY_OF_WEEK uses 1 for Sunday through 7 for Saturday, and the move stays within the calendar's
 * current week.
 */
fun Date.with(weekday: Int = -1): Date {
    calendar.time = this
    if (weekday > -1)
        calendar.set(Calendar.DAY_OF_WEEK, weekday)
    return calendar.time
}

val Date.beginningOfYear: Date
    get() = this.with(month = 0, day = 1, hour = 0, minute = 0, second = 0, millisecond = 0)

/**
 * Month 11 always has 31 days, so a fixed day of 31 always reaches the last day of the year.
 */
val Date.endOfYear: Date
    get() = this.with(month = 11, day = 31, hour = 23, minute = 59, second = 59, millisecond = 999)

val Date.beginningOfMonth: Date
    get() = this.with(day = 1, hour = 0, minute = 0, second = 0, millisecond = 0)

/**
 * Delegates to endOfMonth(), because the last day varies from month to month.
 */
val Date.endOfMonth: Date
    get() = this.endOfMonth()

val Date.beginningOfDay: Date
    get() = this.with(hour = 0, minute = 0, second = 0, millisecond = 0)

val Date.endOfDay: Date
    get() = this.with(hour = 23, minute = 59, second = 59, millisecond = 999)

val Date.beginningOfHour: Date
    get() = this.with(minute = 0, second = 0, millisecond = 0)

val Date.endOfHour: Date
    get() = this.with(minute = 59, second = 59, millisecond = 999)

val Date.beginningOfMinute: Date
    get() = this.with(second = 0, millisecond = 0)

val Date.endOfMinute: Date
    get() = this.with(second = 59, millisecond = 999)

fun Date.endOfMonth(): Date {
    calendar.time = this
    // getActualMaximum is read while the shared calendar holds the receiver, before with resets
    // it. A 30-day month therefore gets day 30.
    return this.with(day = calendar.getActualMaximum(Calendar.DATE), hour = 23, minute = 59, second = 59, millisecond = 999)
}

fun Date.toString(format: String): String {
    // Unlike getDateTimeString, an invalid pattern's exception reaches the caller instead of
    // producing null.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

fun Date.isSunday(): Boolean {
    calendar.time = this
    // The numbers 1 through 7 equal Calendar.SUNDAY through Calendar.SATURDAY, and each of the
    // checks below follows the same pattern.
    return calendar.get(Calendar.DAY_OF_WEEK) == 1
}

fun Date.isMonday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 2
}

fun Date.isTuesday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 3
}

fun Date.isWednesday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 4
}

fun Date.isThursday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 5
}

fun Date.isFriday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 6
}

fun Date.isSaturday(): Boolean {
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_WEEK) == 7
}
