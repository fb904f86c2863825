/*
 * Immutable, serializable snapshot of quiz answers: a selected page's answers and a selected
 * user's shared answers, each beside a two-level map keyed by Long ids, plus loading and error
 * fields.
 */
package com.cyletix.lasting.state.quiz_answers

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.quiz_answers.models.SessionQuizAnswers
import com.cyletix.lasting.state.quiz_answers.models.SharedSessionQuizAnswers
import java.io.Serializable

/**
 * Defaults differ: selectedQuizPageAnswers starts null, but selectedUserSharedQuizAnswers starts
 * as an empty map even though it is nullable.
 */
data class QuizAnswersState(
    val selectedQuizPageAnswers: Map<Long, SessionQuizAnswers>? = null,
    val quizAnswers: Map<Long, Map<Long, SessionQuizAnswers>> = mutableMapOf(),

    val selectedUserSharedQuizAnswers: Map<Long, List<SharedSessionQuizAnswers>>? = mutableMapOf(),
    val sharedSessionQuizAnswers: Map<Long, Map<Long, List<SharedSessionQuizAnswers>>> = mutableMapOf(),

    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null
): Serializable
