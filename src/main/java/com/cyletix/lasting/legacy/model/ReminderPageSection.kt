package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * A results-page section that offers one of the reminders.
 */
class ReminderPageSection : QuizResultsSection() {
    @SerializedName("reminder-id")
    var reminderId: Long = 0
}
