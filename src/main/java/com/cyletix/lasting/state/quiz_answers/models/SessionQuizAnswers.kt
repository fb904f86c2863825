package com.cyletix.lasting.state.quiz_answers.models

import java.io.Serializable

/**
 * quizAnswer is the id of the quiz page that was answered.
 */
data class SessionQuizAnswers(
    val id: Long,
    val quizType: QuizType?,
    val quizAnswer: Long,
    val answer: MutableList<String?>?,
    val selections: MutableList<Long?>?
) : Serializable
