package com.cyletix.lasting.legacy.webservice.data.user_quiz

import com.google.gson.annotations.SerializedName

/**
 * Body of an answer save: {"user_quiz_answer":{...}} with the text answers and the ids of the
 * chosen quiz items.
 */
class QuizAnswerRequest(
    @SerializedName("user_quiz_answer") val quizAnswer: Fields
) {
    class Fields(
        @SerializedName("session_id") val sessionId: Int,
        @SerializedName("page_id") val pageId: Int,
        @SerializedName("quiz_type") val quizType: String,
        val answer: List<String>,
        val selections: List<Int>
    )
}
