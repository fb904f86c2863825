/*
 * Gson model of the side-by-side answers document: data.shared_quiz_answers lists one QuizAnswer
 * per page, each pairing the user's fields with the partner's.
 */
package com.cyletix.lasting.data.quiz_answers.data

import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A session's answers of the user beside the partner's, one entry per quiz page.
 */
data class SharedQuizAnswersResponseNew(
    val data: SharedQuizData?
) : BaseResponse() {

    data class SharedQuizData(
        @SerializedName("shared_quiz_answers") val sharedQuizAnswers: List<QuizAnswer>?
    ) {
        /**
         * Only pageId and pageTitle are typed non-null, but Gson does not check Kotlin
         * nullability, so a missing page_title still arrives as null. Selections here are strings,
         * unlike the Long selections elsewhere.
         */
        data class QuizAnswer(
            @SerializedName("page_id") val pageId: Long,
            @SerializedName("page_title") val pageTitle: String,
            @SerializedName("user_answer") val userAnswer: List<String>?,
            @SerializedName("partner_answer") val partnerAnswer: List<String>?,
            @SerializedName("user_selections") val userSelections: List<String>?,
            @SerializedName("partner_selections") val partnerSelections: List<String>?,
            @SerializedName("user_tags") val userTags: List<String>?,
            @SerializedName("partner_tags") val partnerTags: List<String>?
        )
    }
}
