package com.cyletix.lasting.legacy.controllers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import com.cyletix.lasting.legacy.webservice.handlers.BaseHandler
import retrofit2.Callback

/**
 * All of the user's answers: posted (QuizController stores them), then handed to the handler.
 */
class QuizAnswersCallback(handler: WebserviceResponseHandler?) :
    Callback<UserQuizResponse?> by BaseHandler.getDefaultCallback(handler)
