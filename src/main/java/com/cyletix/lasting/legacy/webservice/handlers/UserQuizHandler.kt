/*
 * The reads take caller-supplied Retrofit callbacks, which skip the default processing and
 * EventBus posting, while the save of one page's answers goes through getDefaultCallbackAlt. The
 * save reads the page from DataController and its current answers from QuizController, so both
 * must be filled before it runs.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAlt
import com.cyletix.lasting.legacy.webservice.data.user_quiz.QuizAnswerRequest
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import com.cyletix.lasting.legacy.webservice.services.UserQuizService
import retrofit2.Callback

/**
 * The user's quiz answers: fetched into QuizController, and saved page by page from its local
 * (not yet sent) answers.
 */
object UserQuizHandler : BaseHandler() {

    /**
     * The caller's Callback is used as is, so it must handle HTTP errors itself, and nothing is
     * posted to EventBus.
     */
    @JvmStatic fun getUserQuizAnswers(callback: Callback<UserQuizResponse?>) {
        createService(UserQuizService::class.java).getUserQuizAnswers().enqueue(callback)
    }

    @JvmStatic fun getUserQuizAnswerDetails(sessionId: Int, callback: Callback<UserQuizResponse?>) {
        createService(UserQuizService::class.java).getUserQuizAnswerDetails(sessionId).enqueue(callback)
    }

    /**
     * Sends the page's local text answers or selections; a page that isn't cached sends nothing.
     */
    @JvmStatic fun saveUpdateQuizAnswer(sessionId: Int, pageId: Int, handler: WebserviceResponseHandlerAlt?) {
        val page = DataController.shared().getPage(pageId) ?: return
        // Null answers or selections become empty lists, so both JSON arrays are always sent.
        val answers = QuizController.shared().getTextAnswers(page).orEmpty()
        val selections = QuizController.shared().getQuizSelection(page).orEmpty().map { it.id }
        // The quiz type depends only on text answers: with at least one it is Free Form, otherwise
        // Selection, even when there are no selections either.
        val request = QuizAnswerRequest(QuizAnswerRequest.Fields(sessionId, pageId,
            if (answers.isNotEmpty()) "Free Form" else "Selection", answers, selections))
        createService(UserQuizService::class.java).saveUpdateQuizAnswer(pageId, request)
            .enqueue(getDefaultCallbackAlt(handler))
    }

    @JvmStatic fun getSessionComparisons(sessionId: Int, handler: WebserviceResponseHandlerAlt?) {
        createService(UserQuizService::class.java).getSessionComparisons(sessionId)
            .enqueue(getDefaultCallbackAlt(handler))
    }
}
