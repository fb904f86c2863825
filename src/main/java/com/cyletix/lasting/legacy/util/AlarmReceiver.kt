/*
 * Handles two kinds of broadcasts. After device boot it reschedules the current user's stored
 * local reminders. For any other intent it posts a notification with the intent's BODY_EXTRA text
 * under its REQUEST_CODE id, and tapping it starts MainActivity in a fresh task.
 */
package com.cyletix.lasting.legacy.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.extensions.TAG
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        // The action is compared ignoring case; the boot branch returns early so no notification
        // is posted for it.
        if(intent.action?.equals(Intent.ACTION_BOOT_COMPLETED, true) == true) {
            Timber.tag(TAG()).d("onReceive: BOOT_COMPLETED")
            // With no current user, reminders stays null and nothing is rescheduled.
            val reminders = DataController.shared().getCurrentUser()?.id?.let { userId ->
                ReminderController.shared().getStoredLocalReminders(userId)
            }
            reminders?.forEach {
                NotificationScheduler.scheduleReminder(context, it)
            }
            return
        }

        // Intents without REQUEST_CODE all share 1001, so their notifications replace each other.
        val notificationId = intent.getIntExtra("REQUEST_CODE", 1001)
        val message = intent.getStringExtra("BODY_EXTRA")

        Timber.tag(TAG()).d("onReceive: $message")

        // A null or blank body posts nothing.
        if (!message.isNullOrBlank()) {
            val tapIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK
                // drops any existing task first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            val notification = NotificationScheduler.createForegroundNotification(
                context,
                "Healthy Relationship Coach",
                message,
                tapIntent
            )

            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }


    }
}
