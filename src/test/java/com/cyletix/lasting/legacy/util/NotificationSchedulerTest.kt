/*
 * Tests NotificationScheduler's next-fire-time rule and its setReminder path. nextTime takes a
 * LocalReminder whose time of day is 20:30, plus a "now", and returns the next matching moment for
 * the reminder's cadence. setReminder is checked on two counts: it stores a LocalReminder under
 * the current user's id in ReminderController, and it schedules a repeating alarm at the time
 * nextTime gives for that stored reminder.
 */
package com.cyletix.lasting.legacy.util

import android.app.AlarmManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.model.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationSchedulerTest {

    /**
     * Minute precision with a fixed locale, so parsing and formatting give the same strings on any
     * machine.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * The reminder's stored date lies before every "now" used below, so only its 20:30 time of
     * day, cadence, day name and day number shape the result.
     */
    private fun next(cadence: CadenceType, day: String?, dayNumber: Int?, now: String) = format.format(
        NotificationScheduler.nextTime(LocalReminder(1, null, "Check in", format.parse("2026-01-01 20:30")!!, cadence, day, dayNumber, true), format.parse(now)!!))

    @Test
    fun nextTimeFollowsTheCadence() {
        // Before 20:30, a daily reminder fires on the same day.
        assertEquals("2026-12-16 20:30", next(CadenceType.DAILY, null, null, "2026-12-16 09:00"))
        // Past 20:30, it rolls over to the next day.
        assertEquals("2026-12-17 20:30", next(CadenceType.DAILY, null, null, "2026-12-16 21:00"))
        // 2026-12-16 is a Wednesday
        assertEquals("2026-12-21 20:30", next(CadenceType.WEEKLY, "Monday", null, "2026-12-16 09:00"))
        // A monthly reminder for day 31 fires on the 31st in a month that has one.
        assertEquals("2026-12-31 20:30", next(CadenceType.MONTHLY, null, 31, "2026-12-16 09:00"))
        // Once that moment has passed and the next month is shorter, the day is clamped to that
        // month's last day, the 28th here.
        assertEquals("2027-02-28 20:30", next(CadenceType.MONTHLY, null, 31, "2027-01-31 21:00"))
    }

    @Test
    fun setReminderKeepsItAndSetsAWeeklyAlarm() {
        val context: Context = RuntimeEnvironment.getApplication()
        // setReminder files the reminder under the current user's id, so user 3 is set first and
        // read back by id 3 below.
        DataController.shared().setCurrentUser(User().apply { id = 3; token = "t" })
        val reminder = Reminder().apply { id = 12; description = "Check in" }
        // Only hour and minute are set, so the date is today and the weekly rule picks the next
        // Monday from it.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 30) }

        NotificationScheduler.setReminder(context, at, reminder, CadenceType.WEEKLY, "Monday", null)

        val stored = ReminderController.shared().getStoredLocalReminders(3).single()
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The expected trigger is recomputed from the stored reminder and the current time, so the
        // check does not depend on the day the test runs.
        assertEquals(NotificationScheduler.nextTime(stored, java.util.Date()).time, alarm.triggerAtTime)
        // A weekly cadence repeats every seven days.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
    }
}
