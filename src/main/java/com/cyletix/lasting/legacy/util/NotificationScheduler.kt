/*
 * Setting or cancelling a reminder runs in three steps: ReminderController saves the local copy,
 * the alarm is set or cancelled, then the server copy is created or updated. nextTime finds the
 * first firing instant from the reminder's time of day and cadence. cadenceOf and weekday fall
 * back to daily when a weekly day name or a monthly day number is missing or not recognised. The
 * alarm and its PendingIntent use the reminder id as request code, so a cancel rebuilds a matching
 * intent.
 */
package com.cyletix.lasting.legacy.util

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderRequest
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserReminderHandler
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Local reminder notifications: an alarm per reminder (request code = reminder id) that
 * AlarmReceiver turns into a notification. The reminders are kept by ReminderController, so they
 * can be scheduled again after a reboot, and saved on the server as the user's reminders.
 */
object NotificationScheduler {

    /**
     * Used both to create the channel on API 26+ and to build each notification, so the two stay
     * paired.
     */
    private const val CHANNEL_ID = "Lasting"

    fun setReminder(context: Context?, time: Calendar, reminder: Reminder, cadenceType: CadenceType, day: String?, dayNumber: Int?) {
        // If the controller returns no local reminder, the call stops before any alarm or server
        // request.
        val localReminder = ReminderController.shared()
            .saveLocalReminder(reminder, time.time, cadenceType, day, dayNumber, true) ?: return
        // Without a context only the server save runs and no alarm is set.
        context?.let { scheduleReminder(it, localReminder) }
        saveUserReminder(reminder, localReminder)
    }

    fun cancelReminder(context: Context?, reminder: Reminder) {
        // Saved with isSet false; the resulting copy drives both the alarm cancel and the server
        // update.
        val localReminder = ReminderController.shared().saveLocalReminder(reminder, isSet = false) ?: return
        context?.let { cancelLocalReminder(it, localReminder) }
        saveUserReminder(reminder, localReminder)
    }

    /**
     * The server keeps the user's reminders too (Home shows the active ones): the first save
     * creates the user reminder, later ones update it.
     */
    private fun saveUserReminder(reminder: Reminder, local: LocalReminder) {
        // With no current user nothing is sent to the server.
        val userId = DataController.shared().getCurrentUser()?.id ?: return
        // If the time cannot be formatted, no request is sent.
        val time = local.time.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: return
        val cadence = local.cadenceType.value()
        // Monthly reminders send the day number; daily and weekly ones send the day name.
        val request = if (local.cadenceType == CadenceType.MONTHLY) {
            // local.active == true sends false for a null active flag.
            UserReminderRequest.make(userId, reminder.id.toInt(), cadence, time, local.active == true, local.dayNumber)
        } else {
            UserReminderRequest.make(userId, reminder.id.toInt(), cadence, time, local.active == true, local.day)
        }
        // Stores the returned user reminder, so later saves find it and update instead of
        // creating.
        val handler = WebserviceResponseHandler { response, _ ->
            (response as? UserReminderResponse)?.userReminder?.let { ReminderController.shared().setUserReminder(it) }
        }
        // Prefers the reminder's own user reminder, then the controller's lookup by reminder id.
        val saved = reminder.userReminder ?: ReminderController.shared().getUserReminderById(reminder.id)
        if (saved == null) UserReminderHandler.saveUserReminder(request, handler)
        else UserReminderHandler.updateUserReminder(saved.id.toInt(), request, handler)
    }

    fun cancelLocalReminder(context: Context, reminder: LocalReminder) {
        // Matches the set alarm because pendingIntent rebuilds an equal intent with the same
        // request code.
        alarmManager(context).cancel(pendingIntent(context, reminder))
    }

    /**
     * Daily and weekly reminders repeat; a monthly one is set for its next date.
     */
    fun scheduleReminder(context: Context, reminder: LocalReminder) {
        // An inactive reminder, or one with a null active flag, sets no alarm.
        if (reminder.active != true) return
        // Only the first trigger comes from nextTime; repeats then follow a fixed interval.
        val at = nextTime(reminder, Date()).time
        val intent = pendingIntent(context, reminder)
        when (cadenceOf(reminder)) {
            CadenceType.DAILY -> alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, at, AlarmManager.INTERVAL_DAY, intent)
            CadenceType.WEEKLY -> alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, at, AlarmManager.INTERVAL_DAY * 7, intent)
            // A single alarm, because months differ in length and no fixed interval fits.
            CadenceType.MONTHLY -> alarmManager(context).set(AlarmManager.RTC_WAKEUP, at, intent)
        }
    }

    /**
     * The first time after now at the reminder's hour and minute: today or tomorrow (daily), on
     * its weekday (weekly), on its day of the month, or the month's last day when it is shorter
     * (monthly).
     */
    fun nextTime(reminder: LocalReminder, now: Date): Date {
        // Only the hour and minute of the stored time are used; its date is ignored.
        val at = Calendar.getInstance().apply { time = reminder.time }
        // Starts from today at that hour and minute, with seconds and milliseconds cleared.
        val next = Calendar.getInstance().apply {
            time = now
            set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, at.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        when (cadenceOf(reminder)) {
            // Example: at 21:00 a 20:00 reminder gives 20:00 tomorrow; at exactly 20:00 it also
            // moves on, because an equal time is not after now.
            CadenceType.DAILY -> if (!next.time.after(now)) next.add(Calendar.DAY_OF_MONTH, 1)
            CadenceType.WEEKLY -> {
                val weekday = weekday(reminder.day)
                // Steps a day at a time until both the weekday matches and the time is later than
                // now, at most seven steps. Example: a Monday reminder on a Monday after its time
                // lands on next Monday.
                while (next.get(Calendar.DAY_OF_WEEK) != weekday || !next.time.after(now)) next.add(Calendar.DAY_OF_MONTH, 1)
            }
            CadenceType.MONTHLY -> {
                // Not null here, because cadenceOf turns a null day number into DAILY.
                val day = reminder.dayNumber!!
                // Clamped to the month's length: day 31 in a 30-day month becomes the 30th.
                next.set(Calendar.DAY_OF_MONTH, minOf(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)))
                if (!next.time.after(now)) {
                    // Setting day 1 before adding a month keeps the step in the next month, whose
                    // length then clamps the day again. Example: day 31, on Jan 31 after the hour,
                    // gives Feb 1, then Feb 28 or 29.
                    next.set(Calendar.DAY_OF_MONTH, 1)
                    next.add(Calendar.MONTH, 1)
                    next.set(Calendar.DAY_OF_MONTH, minOf(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)))
                }
            }
        }
        return next.time
    }

    fun createForegroundNotification(context: Context, title: String, message: String, intent: Intent): Notification {
        // Notification channels exist from API 26; creating one again with the same id updates its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT: a later call with an equal intent replaces the
        // earlier extras.
        val contentIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    // A weekly reminder with no day, or a monthly one with no day number, repeats daily.
    private fun cadenceOf(reminder: LocalReminder): CadenceType = when {
        // weekday returns less than SUNDAY for a missing, short or unknown name.
        reminder.cadenceType == CadenceType.WEEKLY && weekday(reminder.day) < Calendar.SUNDAY -> CadenceType.DAILY
        reminder.cadenceType == CadenceType.MONTHLY && reminder.dayNumber == null -> CadenceType.DAILY
        else -> reminder.cadenceType
    }

    // Calendar's weekday for a day name ("Monday", "mon"), or less than SUNDAY for none
    private fun weekday(day: String?): Int {
        // Names shorter than three letters return -1, so "mo" matches nothing.
        val name = day?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.length >= 3 } ?: return -1
        val days = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
        // Prefix match on lowercase names: "mon" gives index 1 plus SUNDAY, which is MONDAY. No
        // match gives -1 plus SUNDAY, which is 0.
        return days.indexOfFirst { it.startsWith(name) } + Calendar.SUNDAY
    }

    private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(context: Context, reminder: LocalReminder): PendingIntent {
        // Extras play no part in PendingIntent matching, so the request code alone tells reminders
        // apart.
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("REQUEST_CODE", reminder.id.toInt())
            .putExtra("BODY_EXTRA", reminder.description)
        // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT refreshes the body extra of
        // an existing alarm.
        return PendingIntent.getBroadcast(context, reminder.id.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
