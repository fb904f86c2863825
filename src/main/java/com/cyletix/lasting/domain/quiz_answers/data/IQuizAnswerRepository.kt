/*
 * Declares the two quiz answer lookups used by the side effects; results come back through the
 * handler rather than as a return value.
 */
package com.cyletix.lasting.domain.quiz_answers.data

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.quiz_answers.QuizAnswerActions

interface IQuizAnswerRepository {
    fun fetchQuizAnswer(
        sessionId: Long,
        resultHandler: DomainResult<QuizAnswerActions.FetchAllResult, QuizAnswerActions.Error>
    )

    fun fetchSharedQuizAnswer(
        sessionId: Long,
        resultHandler: DomainResult<QuizAnswerActions.FetchSharedResult, QuizAnswerActions.Error>
    )
}
