/*
 * Builds a reminder's display line from its description, an optional cadence phrase and a padded
 * time, and sets it on a TextView through Util.createBackgroundText. After layout, it rebuilds the
 * text with a line break before "at" when the last rendered line lacks that substring. The cadence
 * comes from the user's reminder settings when they have one, otherwise from the reminder's
 * defaults. A second adapter switches a cadence tab between bold black and normal unselected
 * styling.
 */
package com.cyletix.lasting.v2.scenes.main.library.binding

import android.graphics.Typeface
import android.text.Layout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.cyletix.lasting.R
import com.cyletix.lasting.data.extensions.getDateOrdinal
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.extensions.toProperCase
import com.cyletix.lasting.legacy.util.Util
import java.util.Locale

class ReminderBindingHelper {

    companion object {
        @JvmStatic
        @BindingAdapter("bind:reminderText")
        fun setReminderText(textView: TextView, reminder: Reminder?) {
            reminder?.let {
                val reminderTimeString = reminder.reminderTime?.getDateTimeString("h:mm a")
                    ?.lowercase(Locale.getDefault())
                // The padded time is both embedded in the text and passed as
                // createBackgroundText's second argument, so the two uses must stay identical.
                val reminderTextSpaced = "  $reminderTimeString  "

                val description = reminder.description
                // The user's cadence wins, with its day and dayNumber. If it is null,
                // defaultCadence is used with defaultDay and defaultDayNumber. If userReminder
                // itself is null, the phrase is empty rather than the default.
                val cadenceText: String = reminder.userReminder?.let { userReminder ->
                    userReminder.cadence?.let { cadence ->
                        getCadenceText(
                            cadence = cadence,
                            day = userReminder.day,
                            dayNumber = userReminder.dayNumber
                        )
                    } ?: reminder.defaultCadence?.let { cadence ->
                        getCadenceText(
                            cadence = cadence,
                            day = reminder.defaultDay,
                            dayNumber = reminder.defaultDayNumber
                        ) ?: ""
                    } ?: ""
                } ?: ""

                // Example: description "Take meds", cadence "every Monday" and time "9:05 pm" give
                // "Take meds every Monday at    9:05 pm  ". A blank cadence also drops its leading
                // space.
                val text: String =
                    "$description${if (cadenceText.isNotBlank()) " $cadenceText" else ""} at  $reminderTextSpaced"

                textView.text = Util.createBackgroundText(
                    text,
                    reminderTextSpaced,
                    0
                )

                // Once laid out, move "at <time>" onto its own line if the last line doesn't contain it
                textView.post {
                    // The layout is null until the view is measured; posting defers this check
                    // until after layout, and a still-null layout leaves the first text as is.
                    val layout: Layout? = textView.layout
                    layout?.let {
                        val lastLineIndex = it.lineCount - 1
                        val lastLineStart = it.getLineStart(lastLineIndex)
                        val lastLineEnd = it.getLineEnd(lastLineIndex)
                        val lastLineText =
                            textView.text.toString().subSequence(lastLineStart, lastLineEnd).toString()

                        // This is a plain substring test on the last rendered line's characters;
                        // only when it fails is the whole text rebuilt with "\nat".
                        if (!lastLineText.contains("at")) {
                            textView.text = Util.createBackgroundText(
                                "$description${if (cadenceText.isNotBlank()) " $cadenceText" else ""} \nat  $reminderTextSpaced",
                                reminderTextSpaced,
                                0
                            )
                        }
                    }
                }

            }
        }

        private fun getCadenceText(
            cadence: CadenceType,
            day: String?,
            dayNumber: Int?
        ): String {
            // WEEKLY yields e.g. "every Monday" from the proper-cased day, MONTHLY yields "every"
            // plus dayNumber's ordinal and "of the month", and any other type yields "", so no
            // phrase is added.
            return when (cadence) {
                CadenceType.WEEKLY -> {
                    "every ${day?.toProperCase()}"
                }
                CadenceType.MONTHLY -> {
                    "every ${dayNumber?.getDateOrdinal()} of the month"
                }
                else -> {
                    ""
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:cadenceSelected")
        fun setTabSelected(textView: TextView, selected: Boolean = false) {
            // Unselected tabs get a NORMAL typeface created from the current one, which clears the
            // bold applied by the selected branch.
            if (selected) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.unselected_text))
                textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
            }
        }
    }

}
