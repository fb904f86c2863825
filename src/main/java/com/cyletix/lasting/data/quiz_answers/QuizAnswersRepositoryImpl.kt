/*
 * Adapts the callback-based quiz answers source to the domain repository contract. Each fetch
 * passes the session id to the source and converts its reply. A non-null map becomes a domain
 * success result, a null map becomes an Unknown error, and a source error is wrapped in
 * QuizAnswerActions.Error.
 */
package com.cyletix.lasting.data.quiz_answers

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.quiz_answers.QuizAnswerActions
import com.cyletix.lasting.domain.quiz_answers.data.IQuizAnswerRepository
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.quiz_answers.models.SessionQuizAnswers
import com.cyletix.lasting.state.quiz_answers.models.SharedSessionQuizAnswers

class QuizAnswersRepositoryImpl(
    private val mQuizAnswersSource: IQuizAnswersSource
): IQuizAnswerRepository {

    override fun fetchQuizAnswer(
        sessionId: Long,
        resultHandler: DomainResult<QuizAnswerActions.FetchAllResult, QuizAnswerActions.Error>
    ) {
        mQuizAnswersSource.fetchQuizAnswer(sessionId, object : DataResult<Map<Long, Map<Long, SessionQuizAnswers>>?, ErrorResult.Error> {
            override fun success(result: Map<Long, Map<Long, SessionQuizAnswers>>?) {
                // A successful call that carries a null map is still reported to the domain as a
                // failure, so callers see missing data only through the error path.
                result?.apply {
                    resultHandler.success(QuizAnswerActions.FetchAllResult(this))
                } ?: run {
                    resultHandler.error(QuizAnswerActions.Error(ErrorResult.Unknown("There was a problem trying to fetch the session quiz answers")))
                }
            }

            override fun error(error: ErrorResult.Error?) {
                error?.apply {
                    resultHandler.error(QuizAnswerActions.Error(this))
                }
            }
        })
    }

    override fun fetchSharedQuizAnswer(
        sessionId: Long,
        resultHandler: DomainResult<QuizAnswerActions.FetchSharedResult, QuizAnswerActions.Error>
    ) {
        mQuizAnswersSource.fetchSharedQuizAnswers(sessionId, object : DataResult<Map<Long, Map<Long, List<SharedSessionQuizAnswers>>>?, ErrorResult.Error> {
            override fun success(result: Map<Long, Map<Long, List<SharedSessionQuizAnswers>>>?) {
                result?.apply {
                    // The outer map's entry for sessionId is passed along with the whole map. That
                    // entry is null when the key is absent: a map keyed only by 7, with sessionId
                    // 5, yields null plus the full map.
                    resultHandler.success(QuizAnswerActions.FetchSharedResult(this.get(sessionId), this))
                } ?: run {
                    resultHandler.error(QuizAnswerActions.Error(ErrorResult.Unknown("There was a problem trying to fetch the shared session quiz answers")))
                }
            }

            override fun error(error: ErrorResult.Error?) {
                error?.apply {
                    resultHandler.error(QuizAnswerActions.Error(this))
                }
            }
        })
    }
}
