/*
 * Callback-based source of a session's quiz answers. It reports nested maps keyed by Long, or an
 * error, through DataResult handlers.
 */
package com.cyletix.lasting.data.quiz_answers

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.quiz_answers.models.SessionQuizAnswers
import com.cyletix.lasting.state.quiz_answers.models.SharedSessionQuizAnswers

interface IQuizAnswersSource {
    fun fetchQuizAnswer(
        sessionId: Long,
        resultHandler: DataResult<Map<Long, Map<Long, SessionQuizAnswers>>?, ErrorResult.Error>
    )
    /**
     * Same nesting as fetchQuizAnswer, but each inner entry holds a list of shared answers.
     */
    fun fetchSharedQuizAnswers(
        sessionId: Long,
        resultHandler: DataResult<Map<Long, Map<Long, List<SharedSessionQuizAnswers>>>?, ErrorResult.Error>
    )
}
