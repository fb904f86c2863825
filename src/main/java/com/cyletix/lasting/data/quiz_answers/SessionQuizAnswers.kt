/*
 * Mutable, serializable record of one quiz answer: its type, page, answer strings and selection
 * ids.
 */
package com.cyletix.lasting.data.quiz_answers

import com.cyletix.lasting.data.common.BaseModel
import java.io.Serializable

data class SessionQuizAnswers(
    override var id: Long,
    var quizType: QuizType? = null,
    var pageId: Long? = null,
    var answer: MutableList<String?>? = null,
    var selections: MutableList<Long?>? = null
): BaseModel(), Serializable
