/*
 * Gson model of the quiz-answer list, where each entry names its page only through the bare
 * reference under relationships.page.data.
 */
package com.cyletix.lasting.data.quiz_answers.data

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The user's quiz answers, each tied to its page.
 */
data class QuizAnswersResponse(
    val data: List<QuizAnswerData>?
) : BaseResponse() {

    data class QuizAnswerData(
        val attributes: Attributes?,
        val relationships: Relationships?
    ) : BaseDataResponse()

    /**
     * answer carries text and selections carry numeric ids; both lists are mutable and may hold
     * nulls.
     */
    data class Attributes(
        @SerializedName("quiz-type") val quizType: String?,
        val answer: MutableList<String?>?,
        val selections: MutableList<Long?>?
    )

    data class Relationships(val page: Page?) {
        data class Page(val data: PageData?)
        class PageData : BaseDataResponse()
    }
}
