/*
 * Declares the Retrofit endpoints for quiz answers: the user's answer list, one session's answers,
 * the answers shared within a session, and creating or editing an answer. Each method only returns
 * a Call that the caller must run.
 */
package com.cyletix.lasting.data.sources.quiz_answers

import com.cyletix.lasting.data.quiz_answers.data.CreateQuizAnswerRequest
import com.cyletix.lasting.data.quiz_answers.data.QuizAnswersResponse
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QuizAnswersApiService {
    @GET("user_quiz_answers/quiz_answers")
    fun getQuizAnswers(
    ): Call<QuizAnswersResponse>

    @GET("session_quiz_answers/{id}")
    fun getQuizAnswerDetails(
        @Path("id") sessionID: Long
    ): Call<QuizAnswersResponse>

    @GET("shared_quiz_answers/{id}")
    fun getSharedQuizAnswers(
        @Path("id") sessionID: Long
    ): Call<SharedQuizAnswersResponse>

    @POST("user_quiz_answers")
    fun createQuizAnswer(
        @Body request: CreateQuizAnswerRequest
    ): Call<QuizAnswersResponse>

    /**
     * The path id here is named pageId, while the GET endpoints take a session id. The request
     * body has the same type as for creation.
     */
    @POST("user_quiz_answers/{id}")
    fun editQuizAnswer(
        @Path("id") pageId: Long,
        @Body request: CreateQuizAnswerRequest
    ): Call<QuizAnswersResponse>
}
