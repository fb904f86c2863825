/*
 * Builds the request body that reports the answers to one coaching page. The body holds the page
 * id, the ids of the chosen quiz items in list order, and the date of answering. The JSON field
 * names come from the serialized names.
 */
package com.cyletix.lasting.legacy.webservice.data.coach

import com.cyletix.lasting.legacy.model.CoachQuizItem
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CoachAnswersRequest {

    @SerializedName("answered_at")
    var answeredAt: String? = null

    @SerializedName("coaching_page_id")
    var coachingPageId: Int = 0

    @SerializedName("coaching_quiz_item_ids")
    var coachingQuizItemIds: IntArray? = null

    companion object {
        // Returns null when there are no answers; the page id is taken from the first answer
        fun make(answers: ArrayList<CoachQuizItem>): CoachAnswersRequest? =
                if (answers.isNotEmpty()) {
                    val request = CoachAnswersRequest()
                    // This takes all answers to belong to one page; only the first item's page is
                    // sent.
                    request.coachingPageId = answers[0].coachPageID
                    // Ids keep the list order, e.g. answers with ids 7 and 9 give [7, 9].
                    val ids = IntArray(answers.size)
                    for (i in ids.indices) {
                        ids[i] = answers[i].id
                    }
                    request.coachingQuizItemIds = ids
                    val cal = Calendar.getInstance()
                    // Sends the device's current local date, without a time.
                    request.answeredAt = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
                    request
                } else {
                    null
                }
    }
}
