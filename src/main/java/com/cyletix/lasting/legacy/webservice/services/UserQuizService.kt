/*
 * Declares the quiz-answer endpoints of the legacy API; each path id is a session id, except for
 * the save, whose id is a page id.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew
import com.cyletix.lasting.legacy.webservice.data.user_quiz.QuizAnswerRequest
import com.cyletix.lasting.legacy.webservice.data.user_quiz.QuizAnswerResponse
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserQuizService {
    @GET("user_quiz_answers/quiz_answers")
    fun getUserQuizAnswers(): Call<UserQuizResponse?>

    @GET("session_quiz_answers/{id}")
    fun getUserQuizAnswerDetails(@Path("id") sessionId: Int): Call<UserQuizResponse?>

    /**
     * Creates the page's answer, or replaces it when there is one.
     */
    @POST("user_quiz_answers/{id}")
    fun saveUpdateQuizAnswer(@Path("id") pageId: Int, @Body request: QuizAnswerRequest): Call<QuizAnswerResponse?>

    /**
     * UserQuizHandler hands this to getDefaultCallbackAlt, which passes the body on only if it is
     * a data.common BaseResponse.
     */
    @GET("shared_quiz_answers/{id}")
    fun getSessionComparisons(@Path("id") sessionId: Int): Call<SharedQuizAnswersResponseNew?>
}
