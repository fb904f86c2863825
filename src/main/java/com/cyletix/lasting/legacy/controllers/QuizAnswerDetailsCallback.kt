package com.cyletix.lasting.legacy.controllers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import com.cyletix.lasting.legacy.webservice.handlers.BaseHandler
import retrofit2.Callback

/**
 * One session's answers: posted (QuizController stores them), then handed to the handler.
 */
class QuizAnswerDetailsCallback(handler: WebserviceResponseHandler?) :
    Callback<UserQuizResponse?> by BaseHandler.getDefaultCallback(handler)
