package com.cyletix.lasting.data.quiz_answers.data

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"user_quiz_answer": {...}} to save the answer given on one page.
 */
data class CreateQuizAnswerRequest(
    @SerializedName("user_quiz_answer") val userQuizAnswer: QuizAnswer
) {
    data class QuizAnswer(
        @SerializedName("page_id") val pageId: Long,
        @SerializedName("quiz_type") val quizType: String?,
        val answer: List<String?>? = null,
        val selections: List<Long?>? = null
    )
}
