/*
 * Redux actions for quiz answers. Fetch and FetchShared request loading for a session. The result
 * actions carry the maps that QuizAnswerReducer copies into QuizAnswersState. Error carries a
 * failure to record.
 */
package com.cyletix.lasting.domain.quiz_answers

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.quiz_answers.models.SessionQuizAnswers
import com.cyletix.lasting.state.quiz_answers.models.SharedSessionQuizAnswers

import net.fenronix.redux.Action

sealed class QuizAnswerActions : Action {

    data class Fetch(
        val sessionId: Long
    ) : QuizAnswerActions()

    data class FetchShared(
        val sessionId: Long
    ) : QuizAnswerActions()

    /**
     * The nullable map becomes selectedQuizPageAnswers, and the map nested under two Long keys
     * becomes quizAnswers.
     */
    data class FetchResult(
        val sessionQuizAnswerMap: Map<Long, SessionQuizAnswers>?,
        val sessionQuizAnswersMap: Map<Long, Map<Long, SessionQuizAnswers>>
    ) : QuizAnswerActions()

    /**
     * QuizAnswerReducer has no branch for this action, so dispatching it leaves the state
     * unchanged.
     */
    data class FetchAllResult(
        val sessionQuizAnswerMap: Map<Long, Map<Long, SessionQuizAnswers>>
    ) : QuizAnswerActions()

    /**
     * Shared results hold lists per key, because several shared answer sets can exist for one id.
     */
    data class FetchSharedResult(
        val sharedUserQuizAnswerMap: Map<Long, List<SharedSessionQuizAnswers>>?,
        val sharedSessionQuizAnswersMap: Map<Long, Map<Long, List<SharedSessionQuizAnswers>>>
    ) : QuizAnswerActions()

    /**
     * A null error still ends loading and clears any error previously stored.
     */
    data class Error(
        val error: ErrorResult.Error?
    ) : QuizAnswerActions()
}
