/*
 * Models a quiz answer payload: a data object with optional attributes (quiz type, answers and
 * integer selections) and optional relationships that point to a page. Gson maps the JSON key
 * "quiz-type" to quizType.
 */
package com.cyletix.lasting.legacy.webservice.data.user_quiz

import com.cyletix.lasting.data.common.data.BaseDataResponse
import com.cyletix.lasting.data.common.data.BaseResponse
import com.google.gson.annotations.SerializedName

data class QuizAnswerResponse(
    val data: QuizAnswerDataResponse
) : BaseResponse() {

    data class QuizAnswerDataResponse(
        val attributes: AttributesResponse?,
        val relationships: RelationshipsResponse?
    ): BaseDataResponse() {

        data class AttributesResponse(
            @SerializedName ("quiz-type" ) val quizType: String,
            var answer: List<String>,
            var selections: List<Int>
        )

        data class RelationshipsResponse(
            val page: Page
        ) {
            data class Page(
                val data: PageData
            ) {
                /**
                 * PageData declares no fields beyond those it inherits from BaseDataResponse.
                 */
                class PageData: BaseDataResponse()
            }
        }
    }
}
