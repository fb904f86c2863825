/*
 * Fetches one session's quiz answers from the remote API, turns them into state models and reports
 * the outcome through a DataResult callback. Both methods take the same steps in order: check
 * connectivity, build the API service with the inherited auth token, fetch, reject a null or empty
 * data list, then build the result. The result is a map keyed by session id that holds one inner
 * map. That inner map groups the session's own answers by page id, or shared answers by user id.
 * Failures, including exceptions thrown while fetching or mapping, go to resultHandler.error and
 * are not propagated.
 */
package com.cyletix.lasting.data.sources.quiz_answers

import android.content.Context

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.quiz_answers.IQuizAnswersSource
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.isConnected
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.quiz_answers.models.QuizType
import com.cyletix.lasting.state.quiz_answers.models.SessionQuizAnswers
import com.cyletix.lasting.state.quiz_answers.models.SharedSessionQuizAnswers

/**
 * The context and token go to BaseDataSource, and the methods read them back as context and
 * authToken.
 */
class QuizAnswersRemoteDataSource(
    context: Context,
    mAuthToken: String? = null
): BaseDataSource(context, mAuthToken), IQuizAnswersSource {

    override fun fetchQuizAnswer(sessionId: Long, resultHandler: DataResult<Map<Long, Map<Long, SessionQuizAnswers>>?, ErrorResult.Error>) {
        // When offline, a Network error is reported and the method returns before any request is
        // built.
        if(!context.isConnected()) {
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
            return
        }

        try {
            // A new service client is created on every call, using the token held by the base
            // class.
            val apiClient = BaseApiClient(authToken).createService(QuizAnswersApiService::class.java)
            val createPageResponse = apiClient.getQuizAnswerDetails(sessionId).fetch()
            val quizAnswersMap: MutableMap<Long, SessionQuizAnswers> = mutableMapOf()
            val quizAnswersSessionMap: MutableMap<Long, Map<Long, SessionQuizAnswers>> = mutableMapOf()
            // A null response or an empty data list counts as a failure and returns early, so
            // success is never reported for an empty list.
            if (createPageResponse?.data.isNullOrEmpty()) {
                resultHandler.error(
                    ErrorResult.Unknown(
                        "There was a problem trying to fetch the session quiz answers"
                    )
                )
                return
            }

            createPageResponse?.data?.forEach {
                // Answers without a page are skipped
                val quizAnswer = it.relationships?.page?.data?.id ?: return@forEach
                // A missing id throws here, and the catch below turns it into an error result, so
                // one bad entry fails the whole fetch.
                val sessionQuizAnswerId: Long = it.id!!
                // The quiz type text is matched to a QuizType name ignoring case. Text that
                // matches no name leaves quizType null and does not fail.
                val quizType = it.attributes?.quizType?.let { type -> QuizType.values().find { it.name.equals(type, ignoreCase = true) } }

                // Answers are keyed by page id, so if two answers name the same page, the later
                // one overwrites the earlier one.
                quizAnswersMap[quizAnswer] = SessionQuizAnswers(
                    id = sessionQuizAnswerId,
                    quizType = quizType,
                    quizAnswer = quizAnswer,
                    answer = it.attributes?.answer,
                    selections = it.attributes?.selections
                )
            }
            // The outer map holds a single entry, keyed by the requested session id.
            quizAnswersSessionMap[sessionId] = quizAnswersMap

            resultHandler.success(quizAnswersSessionMap)
        } catch (e: Exception) {
            resultHandler.error(getError(e.logException()))
        }
    }

    override fun fetchSharedQuizAnswers(
        sessionId: Long,
        resultHandler: DataResult<Map<Long, Map<Long, List<SharedSessionQuizAnswers>>>?, ErrorResult.Error>
    ) {
        if(!context.isConnected()) {
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
            return
        }

        try {
            val apiClient = BaseApiClient(authToken).createService(QuizAnswersApiService::class.java)
            val sharedQuizAnswersResponse = apiClient.getSharedQuizAnswers(sessionId).fetch()

            val quizAnswersMap: MutableMap<Long, List<SharedSessionQuizAnswers>> = mutableMapOf()
            val quizAnswersSessionMap: MutableMap<Long, Map<Long, List<SharedSessionQuizAnswers>>> = mutableMapOf()
            // As in fetchQuizAnswer, a null or empty data list ends with an Unknown error and no
            // success call.
            if (sharedQuizAnswersResponse?.data.isNullOrEmpty()) {
                resultHandler.error(
                    ErrorResult.Unknown(
                        "There was a problem trying to fetch the shared quiz answers"
                    )
                )
                return
            }

            val data = sharedQuizAnswersResponse?.data
            data?.forEach { sharedQuizData ->
                val userId: Long = sharedQuizData.userId
                val quizAnswersList: MutableList<SharedSessionQuizAnswers> = mutableListOf()
                // A user whose quizAnswers is null still gets an entry, holding an empty list.
                sharedQuizData.quizAnswers?.forEach { quizAnswers ->
                    val id: Long = quizAnswers.id!!
                    val quizType = quizAnswers.quizType?.let { type -> QuizType.values().find { it.name.equals(type, ignoreCase = true) } }
                    val answer= quizAnswers.answer
                    val selections = quizAnswers.selections
                    val pageId: Long = quizAnswers.pageId

                    quizAnswersList.add(SharedSessionQuizAnswers(
                        id = id,
                        quizType = quizType,
                        userId = userId,
                        pageId = pageId,
                        answer = answer,
                        selections = selections
                    ))
                }

                // Lists are keyed by user id, so a user id that appears twice in the data replaces
                // the earlier list.
                quizAnswersMap[userId] = quizAnswersList

            }


            // Like fetchQuizAnswer, the result wraps the per-user map under the requested session
            // id only.
            quizAnswersSessionMap[sessionId] = quizAnswersMap

            resultHandler.success(quizAnswersSessionMap)
        } catch (e: Exception) {
            resultHandler.error(getError(e.logException()))
        }
    }

}
