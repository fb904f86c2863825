package com.cyletix.lasting.data.quiz_answers.data

import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The answers the user and the partner gave in one session, one group per user.
 */
data class SharedQuizAnswersResponse(
    val data: List<SharedQuizAnswersData>?
) : BaseResponse() {

    data class SharedQuizAnswersData(
        @SerializedName("user_id") val userId: Long,
        @SerializedName("quiz_answers") val quizAnswers: List<QuizAnswer>?
    )

    data class QuizAnswer(
        val id: Long?,
        @SerializedName("quiz_type") val quizType: String?,
        val answer: MutableList<String?>?,
        val selections: MutableList<Long?>?,
        @SerializedName("page_id") val pageId: Long
    )
}
