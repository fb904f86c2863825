/*
 * Wraps Android's calendar provider so the app can keep its own local calendar under the account
 * "Lasting", add events with a 15-minute alert reminder, delete events and reminders, and look up
 * events and reminders. Each method that talks to the provider first checks READ_CALENDAR or
 * WRITE_CALENDAR and returns -1, null, false, an empty list or nothing when that permission is
 * missing. getCalendarId is the shared lookup: createLocalCalendar inserts only when it reports
 * -1, and both createEvent overloads need its id to attach events. storeEvent and
 * getEventIDForSeries keep a per-user map from series id to event id through DataController under
 * the key "Events".
 */
package com.cyletix.lasting.legacy.controllers

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication.Companion.context
import com.cyletix.lasting.data.GoogleCalendar
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.v2.extensions.TAG
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.TimeZone
import timber.log.Timber

object CalendarController {
    /**
     * The same account name is used both when creating the calendar and when looking it up, so
     * getCalendarId can only find the calendar createLocalCalendar made if the two stay equal.
     */
    private const val ACCOUNT_NAME = "Lasting"
    /**
     * Returns the _ID of the first calendar whose account name and type match, or -1 when
     * READ_CALENDAR is missing, no row matches, or the query throws SecurityException; the cursor
     * is closed in finally either way.
     */
    private fun getCalendarId(): Long {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            var calendarId = -1L
            val context = context
            val projection = arrayOf(BaseColumns._ID)
            val selection = (CalendarContract.Calendars.ACCOUNT_NAME + " = ?"
                    + " AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ")
            // The arguments bind to the two "?" placeholders in order: account name first, then
            // the local account type.
            val selectionArguments = arrayOf(ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL)
            var query: Cursor? = null
            try {
                query = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                        projection, selection, selectionArguments, null)
                // An empty cursor makes moveToFirst false and leaves -1; if several calendars
                // match, only the first row's id is used.
                if (query != null && query.moveToFirst())
                    calendarId = query.getLong(0)
            } catch (e: SecurityException) {
                Timber.w("Calendar permission error: ${e.message}")
            } finally {
                query?.close()
            }
            return calendarId
        }
        return -1
    }

    /**
     * Creates the app's local calendar if it does not exist yet.
     */
    fun createLocalCalendar() {
        // The insert only runs when the lookup returns -1, so calling this repeatedly does not add
        // duplicate calendars once one is found.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            if (getCalendarId() == -1L) {
                val context = context
                val contentValues = ContentValues()
                contentValues.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                contentValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                contentValues.put(CalendarContract.Calendars.NAME, context.getString(R.string.app_name))
                contentValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, context.getString(R.string.app_name))
                contentValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                contentValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1)

                // The provider accepts inserts into the Calendars table only from a sync adapter,
                // so the URI carries CALLER_IS_SYNCADAPTER=true together with the matching account
                // name and type.
                var builder = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                builder = builder.appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                builder = builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                        CalendarContract.ACCOUNT_TYPE_LOCAL)
                builder = builder.appendQueryParameter(
                        CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                try {
                    // Any failure is logged and swallowed; callers learn whether it worked only by
                    // calling getCalendarId again.
                    context.contentResolver.insert(builder.build(), contentValues)
                } catch (e: Exception) {
                    Timber.tag(TAG()).w(e)
                }

            }
        }
    }

    /**
     * Creates a zero-length event at the start of the hour containing timestamp and returns the
     * new event id, or -1 when permission is missing, no app calendar exists, or the insert yields
     * no id. Unlike the workshop overload, it does not create the calendar when it is missing.
     */
    fun createEvent(timestamp: Long, text: String): Long {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context
            val calendarId = getCalendarId()
            if (calendarId == -1L) return -1L
            val startDateCalender = GregorianCalendar()
            startDateCalender.timeInMillis = timestamp
            startDateCalender.timeZone = TimeZone.getDefault()
            // Clearing minute, second and millisecond rounds down to the local hour: a timestamp
            // at 14:37:22.500 local time becomes 14:00:00.000.
            startDateCalender.set(Calendar.MINUTE, 0)
            startDateCalender.set(Calendar.SECOND, 0)
            startDateCalender.set(Calendar.MILLISECOND, 0)

            val startDate = startDateCalender.timeInMillis
            // Start and end are the same instant, so the event has no duration.
            val endDate = startDate // same
            val values = ContentValues()
            values.put(CalendarContract.Events.DTSTART, startDate)
            values.put(CalendarContract.Events.DTEND, endDate)
            values.put(CalendarContract.Events.TITLE, text)
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            // The provider requires EVENT_TIMEZONE on every event insert; the device's default
            // zone is used, matching the zone used for rounding.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            values.put(CalendarContract.Events.DESCRIPTION, text)

            values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT)
            values.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, CalendarContract.Events.STATUS_CONFIRMED)
            values.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, 1)
            values.put(CalendarContract.Events.GUESTS_CAN_MODIFY, 1)
            values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            try {

                val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                // The returned content URI ends in the new row's id, which is parsed to a Long;
                // only SecurityException is caught around this block.
                if (uri != null && uri.lastPathSegment != null) {
                    val eventID = uri.lastPathSegment?.toLong() ?: -1L
                    if (eventID != -1L) {
                        // The reminder is attached only once a real event id is known.
                        addReminderToEvent(eventID)
                    }

                    return eventID
                }
            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }

        return -1L
    }

    /**
     * Creates an event spanning the workshop event's start and end times and returns its id, or
     * null. Both times must be non-null, because the !! operators throw otherwise. When no app
     * calendar exists, it starts creating one and returns null without adding the event, so the
     * caller has to call again.
     */
    fun createEvent(workshop: Workshop, workshopEvent: WorkshopEvent): Long? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context
            val calendarId = getCalendarId()
            if (calendarId == -1L) {
                createLocalCalendar()
                return null
            }
            // Setting the time zone after the millis does not change the instant, so startDate and
            // endDate equal the workshop event's times exactly, with no rounding.
            val startDateCalender = GregorianCalendar()
            startDateCalender.timeInMillis = workshopEvent.startTime?.time!!
            startDateCalender.timeZone = TimeZone.getDefault()
            val startDate = startDateCalender.timeInMillis
            val endDateCalender = GregorianCalendar()
            endDateCalender.timeInMillis = workshopEvent.endTime?.time!!
            endDateCalender.timeZone = TimeZone.getDefault()
            val endDate = endDateCalender.timeInMillis
            val values = ContentValues()
            values.put(CalendarContract.Events.DTSTART, startDate)
            values.put(CalendarContract.Events.DTEND, endDate)
            values.put(CalendarContract.Events.ORGANIZER, "Lasting")
            // Title and description come from string resources formatted with the workshop's title
            // and description.
            values.put(CalendarContract.Events.TITLE, context.getString(R.string.lasting_workshop_p_label, workshop.title))
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            values.put(CalendarContract.Events.DESCRIPTION, context.getString(R.string.join_workshop_calendar_p_desc_label, workshop.description))
            values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            // These flags record that the device user is neither the organizer nor tracked as an
            // attendee, and that guests cannot invite others.
            values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, false)
            values.put(CalendarContract.Events.IS_ORGANIZER, false)
            values.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, false)
            try {
                val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                // Stays null when the insert returns no URI, so null is returned in that case as
                // well.
                var eventID: Long? = null
                if (uri != null && uri.lastPathSegment != null) {
                    eventID = uri.lastPathSegment?.toLong()
                    if (eventID != null) {

                        addReminderToEvent(eventID)
                    }
                }

                return eventID
            } catch (e: SecurityException) {
                Timber.w(e)
            }

        }

        return null
    }

    /**
     * Removes the event row identified by eventId and returns true only when at least one row was
     * deleted; it sends the same delete request as deleteEvent.
     */
    fun updateEvent(eventId: Long): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context
            try {
                val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                val rows = context.contentResolver.delete(deleteUri, null, null)
                Timber.tag(TAG()).i("Rows updated: $rows" + " -> Has calendar event been updated: ${(rows > 0)}")
                return rows > 0
            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }
        return false
    }

    fun deleteEvent(eventId: Long): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context
            try {
                val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                val rows = context.contentResolver.delete(deleteUri, null, null)
                Timber.tag(TAG()).i("Rows deleted: $rows" + " -> Has calendar event been deleted: ${rows > 0}")
                return rows > 0

            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }

        return false
    }

    /**
     * Takes a reminder row id, not an event id; getReminderEventId returns such an id for a given
     * event.
     */
    fun deleteReminderOnEvent(reminderId: Long): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context
            try {
                val deleteUri = ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, reminderId)
                val rows = context.contentResolver.delete(deleteUri, null, null)
                Timber.tag(TAG()).i("Rows deleted: $rows" + " -> Has reminder event been deleted: ${rows > 0}")

                return rows > 0

            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }

        return false
    }

    /**
     * Adds one alert reminder 15 minutes before the event's start; the inserted URI is ignored and
     * a SecurityException is only logged.
     */
    private fun addReminderToEvent(eventId: Long) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            val context = context

            val values = ContentValues()
            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            values.put(CalendarContract.Reminders.MINUTES, 15)
            try {
                context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }
    }

    /**
     * Reads every event from every calendar on the device, because the selection is null, and maps
     * each row to a GoogleCalendar. Any exception, including AssertionError, discards the rows
     * already read and returns an empty list.
     */
    fun getCalendarEvents(): List<GoogleCalendar> {
        var googleCalendars: MutableList<GoogleCalendar> = ArrayList()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            var cur: Cursor? = null
            val cr = context.contentResolver
            val uri = Uri.parse("content://com.android.calendar/events")

            val selection = null
            try {

                cur = cr.query(uri,
                        arrayOf(CalendarContract.Events._ID, CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.ORGANIZER, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND),
                        selection,
                        null,
                        null)
                if (cur != null && cur.count > 0) {
                    while (cur.moveToNext()) {
                        // Columns are read by position, so indices 0 to 7 must keep following the
                        // projection order; DTSTART and DTEND are read as strings rather than
                        // longs.
                        val eventID = cur.getInt(0)
                        val calendarID = cur.getInt(1)
                        val title = cur.getString(2)
                        val description = cur.getString(3)
                        val timeZone = cur.getString(4)
                        val organizer = cur.getString(5)
                        val dtStart = cur.getString(6)
                        val dtEnd = cur.getString(7)

                        val googleCalendar = GoogleCalendar(eventID, calendarID, title, description, timeZone, organizer, dtStart, dtEnd)

                        googleCalendars.add(googleCalendar)
                        Timber.d("$googleCalendar Size = ${googleCalendars.size}")
                    }
                }
            } catch (e: AssertionError) {
                googleCalendars = ArrayList()
                e.printStackTrace()
            } catch (e: Exception) {
                googleCalendars = ArrayList()
                e.printStackTrace()
            } finally {
                cur?.close()
            }
        }
        return googleCalendars
    }

    /**
     * Returns the id of an event whose title contains eventTitle as a substring, or null. All
     * events from all calendars are scanned, and each match overwrites the previous one, so the
     * last matching row wins. For example, searching "Yoga" over "Yoga" (id 5) followed by "Yoga
     * Plus" (id 9) returns 9.
     */
    fun getCalenderEventID(eventTitle: String): Long? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) return null

        val uri = Uri.parse("content://com.android.calendar/events")

        // The projection array only supplies column names for getColumnIndex; the query itself
        // passes a null projection and so returns all columns.
        val projection = arrayOf(BaseColumns._ID, CalendarContract.Events.TITLE)
        val title = projection[1]
        val id = projection[0]

        val calendarCursor = context.contentResolver.query(uri,
                null, null, null, null)

        fun getCalendarCursorEventId(pTitle: String): Long? {
            var eventID: Long? = null
            if (calendarCursor != null) {

                // moveToFirst returns true if there is data
                if (calendarCursor.moveToFirst()) {
                    var eventTitle: String?
                    var recordID: String
                    val titleColumn = calendarCursor.getColumnIndex(title)
                    val idColumn = calendarCursor.getColumnIndex(id)

                    do {
                        eventTitle = calendarCursor.getString(titleColumn)
                        recordID = calendarCursor.getString(idColumn)

                        if (eventTitle != null && eventTitle.contains(pTitle)) {
                            eventID = recordID.toLong()
                        }
                    } while (calendarCursor.moveToNext())
                }

            }
            return eventID
        }

        // try/finally closes the cursor even when the scan throws, for example if an id string
        // fails to parse.
        try {
            return getCalendarCursorEventId(eventTitle)
        } finally {
            calendarCursor?.close()
        }
    }

    /**
     * Returns the _ID of a reminder attached to eventId, or null when it has none; if there are
     * several, the last row read wins.
     */
    fun getReminderEventId(eventId: Long): Long? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) return null

        val context = context

        var result: Long? = null
        val projection = arrayOf(BaseColumns._ID, CalendarContract.Reminders.METHOD, CalendarContract.Reminders.MINUTES)
        val cursor = CalendarContract.Reminders.query(context.contentResolver, eventId, projection)
        while (cursor!= null && cursor.moveToNext()) { result = cursor.getLong(0) }
        cursor?.close()
        return result
    }

    /**
     * Records which calendar event belongs to a series by reading the stored map, setting the
     * series id entry and writing the whole map back. Both keys and values are strings: series 42
     * with event 1001 is stored as "42" -> "1001". A null series does nothing.
     */
    fun storeEvent(eventID: Long, series: Series?) {
        if (series == null) return
        var calendarIDMap: HashMap<String, String>? = DataController.shared().getPersistentDataForUser("Events", HashMap::class.java) as HashMap<String, String>?

        if (calendarIDMap == null) calendarIDMap = HashMap<String, String>()

        // An existing entry for the same series is overwritten, so only the most recent event id
        // is kept.
        calendarIDMap!![series.id.toString()] = eventID.toString()

        DataController.shared().storePersistentDataForUser("Events", calendarIDMap)
    }


    /**
     * Reverses storeEvent: for series 42 with "42" -> "1001" stored, it returns 1001. It returns
     * -1 when the series is null, no map has been stored, or the series has no entry.
     */
    fun getEventIDForSeries(series: Series?): Long {

        if (series == null) return -1
        val calendarIDMap = DataController.shared().getPersistentDataForUser("Events", HashMap<String, String>().javaClass) as HashMap<String, String>?
        var eventID: Long = -1
        if (calendarIDMap != null) {
            val eventIDString = calendarIDMap[series.id.toString()]
            if (eventIDString != null) {
                eventID = eventIDString.toLong()
            }
        }
        return eventID
    }
}
