/*
 * A serializable quiz answer tied to a user and a page by id, holding nullable lists of text
 * answers and selected ids.
 */
package com.cyletix.lasting.state.quiz_answers.models

import java.io.Serializable

data class SharedSessionQuizAnswers(
    val id: Long,
    val quizType: QuizType?,
    val userId: Long,
    val pageId: Long,
    val answer: MutableList<String?>?,
    val selections: MutableList<Long?>?
) : Serializable
