/*
 * Declares the single Retrofit GET that reads a QuizAnswersResponse from
 * user_quiz_answers/quiz_answers.
 */
package com.cyletix.lasting.data_source.remote.quiz_answers

import com.cyletix.lasting.data.quiz_answers.data.QuizAnswersResponse
import retrofit2.Call
import retrofit2.http.GET

interface QuizAnswersApiService {

    @GET("user_quiz_answers/quiz_answers")
    fun getQuizAnswers(): Call<QuizAnswersResponse>
}
