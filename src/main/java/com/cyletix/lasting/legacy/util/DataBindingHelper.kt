/*
 * Holds data binding adapters that map layout attributes to view changes: two visibility switches,
 * session button and intro texts, and reminder sentences. Both reminder adapters build the text as
 * description, optional cadence, then "at" and a padded time passed on for background styling.
 * After layout, each posts a check that moves the time onto its own line when the last line lacks
 * "at". The two-attribute reminder adapter reads time and cadence from a LocalReminder with
 * Reminder defaults as fallback; the one-attribute adapter reads reminder.userReminder instead.
 */
package com.cyletix.lasting.legacy.util

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.getDateOrdinal
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.getUTCDateTime
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.extensions.createRoundedBackgroundText
import com.cyletix.lasting.extensions.toProperCase
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import java.util.Date

object DataBindingHelper {
    @BindingAdapter("bind:invisibility")
    @JvmStatic
    fun setInvisibility(view: View, show: Boolean) {
        // INVISIBLE keeps the view's space in the layout, unlike setVisibility below.
        view.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Binds the framework android:visibility attribute to a Boolean; false maps to GONE.
     */
    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(view: View, show: Boolean) {
        view.visibility = if(show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("bind:sessionButtonText")
    @JvmStatic
    fun setSessionButtonText(textView: TextView, text: String?) {
        // Null or empty text leaves whatever the view already shows.
        if(!text.isNullOrEmpty()) {
            textView.text = Util.toCamelCase(text)
        }
    }

    @BindingAdapter("bind:introText")
    @JvmStatic
    fun setIntroText(textView: TextView, position: Int) {
        // Positions outside 0 to 2 leave the text unchanged.
        when(position) {
            0 -> textView.text = ReduxLastingApplication.context.getString(R.string.login_intro_1)
            1 -> textView.text = ReduxLastingApplication.context.getString(R.string.login_intro_2)
            2 -> textView.text = ReduxLastingApplication.context.getString(R.string.login_intro_3)
        }
    }

    /**
     * Chosen when both attributes are bound; without a local time, reminder.defaultTime is turned
     * into a UTC ISO-8601 string and parsed back into a Date.
     */
    @BindingAdapter("bind:reminderText", "bind:localReminder")
    @JvmStatic
    fun setReminderText(textView: TextView, reminder: Reminder?, localReminder: LocalReminder?) {
        reminder?.let {
            val time = localReminder?.time ?: reminder.defaultTime?.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()
            updateReminderDateCopy(textView, reminder, localReminder?.cadenceType, localReminder?.day, localReminder?.dayNumber, time)
        }

    }

    private fun updateReminderDateCopy(textView: TextView, reminder: Reminder, cadenceType: CadenceType?, day: String?, dayNumber: Int?, reminderDate: Date?) {
        // Hour and minutes with a lowercased meridiem, e.g. 14:05 becomes "2:05 pm".
        val time = reminderDate?.getDateTimeString("h:mm a")?.replace("AM", "am")?.replace("PM", "pm")
        // Two spaces on each side pad the background; the same string is passed to
        // createRoundedBackgroundText to locate the styled part.
        val formattedStart = "  $time  "
        val description = reminder.description

        // A local cadenceType takes priority; DAILY adds no cadence text, and day or dayNumber
        // come only from the local reminder.
        val cadence = when {
            cadenceType != null -> {
                when (cadenceType) {
                    CadenceType.DAILY -> ""
                    CadenceType.WEEKLY -> "every ${day?.toProperCase()}"
                    CadenceType.MONTHLY -> "every ${(dayNumber ?: 0).getDateOrdinal()} of the month"
                }
            }
            // Without a local cadence the reminder's defaults are used; weekly with no default
            // day, and any other value, add no cadence.
            reminder.defaultCadence != null -> {
                when (reminder.defaultCadence) {
                    "weekly" -> if (!reminder.defaultDay.isNullOrEmpty())
                        "every ${reminder.defaultDay?.toProperCase()}"
                    else ""

                    "monthly" -> "every ${(reminder.defaultDayNumber ?: 0).getDateOrdinal()} of the month"
                    else -> ""
                }
            }
            else -> ""
        }

        // With an empty cadence and a 9:00 time, this is description followed by " at    9:00 am
        // ".
        val reminderText = description + (if(cadence.isEmpty()) "" else " $cadence") + " at  $formattedStart"
        textView.text = reminderText.createRoundedBackgroundText(formattedStart, 0)

        // If the time did not fit on the last line, move it onto a line of its own
        textView.post {
            // Runs after the view has been laid out so line breaks are known; if layout is still
            // null the text is left as set.
            val layout = textView.layout
            if (layout != null) {
                val lastLineIndex = layout.lineCount - 1
                val start = layout.getLineStart(lastLineIndex)
                val end = layout.getLineEnd(lastLineIndex)
                val lastLineText = textView.text.subSequence(start, end).toString()

                // When the last line lacks "at", the text is rebuilt with a line break before "at"
                // so the time stays with its prefix.
                if(!lastLineText.contains("at")) {
                    val reminderText = description + (if(cadence.isEmpty()) "" else " $cadence") + " \n" + "at  $formattedStart"
                    textView.text = reminderText.createRoundedBackgroundText(formattedStart, 0)
                }
            }
        }

    }

    @BindingAdapter("bind:reminderText")
    @JvmStatic
    fun setReminderText(textView: TextView, reminder: Reminder?) {
        reminder?.let {
            // The user's own reminder time and cadence win over the defaults; a user cadence other
            // than weekly or monthly gives no cadence text rather than falling back. The time is
            // round-tripped through DateHelper as a UTC ISO-8601 date before getReminderTime
            // formats it.
            val time = reminder.userReminder?.time ?: reminder.defaultTime
            val formattedStart = "  ${DateHelper.getReminderTime(DateHelper.getDateTimeString(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").let { DateHelper.getUTCDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") })}  "
            val description = reminder.description

            val cadence = if(reminder.userReminder?.cadence != null) {
                when(reminder.userReminder?.cadence) {
                    "weekly" -> "every ${reminder.userReminder?.day?.let { Util.toProperCase(it) }}"
                    "monthly" -> "every ${(reminder.userReminder?.dayNumber ?: 0).getDateOrdinal()} of the month"
                    else -> ""
                }
            } else {
                when (reminder.defaultCadence) {
                    "weekly" -> if(!reminder.defaultDay.isNullOrEmpty()) "every ${reminder.defaultDay?.let { Util.toProperCase(it) }}" else ""
                    "monthly" -> "every ${(reminder.defaultDayNumber ?: 0).getDateOrdinal()} of the month"
                    else -> ""
                }
            }


            val reminderText = description + (if(cadence.isEmpty()) "" else " $cadence") + " at  $formattedStart"
            // Same sentence shape as updateReminderDateCopy, but styled through
            // Util.createBackgroundText with formattedStart.
            textView.text = Util.createBackgroundText(reminderText, formattedStart, 0)

            // If the time did not fit on the last line, move it onto a line of its own
            textView.post {
                val layout = textView.layout
                if (layout != null) {
                    val lastLineIndex = layout.lineCount - 1
                    val start = layout.getLineStart(lastLineIndex)
                    val end = layout.getLineEnd(lastLineIndex)
                    val lastLineText = textView.text.subSequence(start, end).toString()

                    if(!lastLineText.contains("at")) {
                        val reminderText = description + (if(cadence.isEmpty()) "" else " $cadence") + " \n" + "at  $formattedStart"
                        textView.text = Util.createBackgroundText(reminderText, formattedStart, 0)
                    }
                }
            }
        }

    }

}
