/*
 * Thin entry points for coach-session requests, exposed as static methods for Java callers. Each
 * method builds a CoachService through the base handler's createService and enqueues a single
 * call. The outcome is delivered to the given handler through getDefaultCallback, never through a
 * return value. No state is kept between calls, so they can be made in any order.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.model.CoachQuizItem
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.coach.CoachAnswersRequest
import com.cyletix.lasting.legacy.webservice.data.coach.CoachRequest
import com.cyletix.lasting.legacy.webservice.services.CoachService

object CoachHandler : BaseHandler()
{
    @JvmStatic fun requestCurrentCoachSession(handler: WebserviceResponseHandler?)
    {
        createService(CoachService::class.java).getCurrentCoachSession(CoachRequest.make())
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * The id is forwarded unchanged as the session identifier for the service call, as it is in
     * markCoachSessionCompleted.
     */
    @JvmStatic fun markCoachSessionOpened(id: Int, handler: WebserviceResponseHandler?)
    {
        createService(CoachService::class.java).markCoachSessionOpened(id)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun markCoachSessionCompleted(id: Int, handler: WebserviceResponseHandler?)
    {
        createService(CoachService::class.java).markCoachSessionCompleted(id)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun getCoachingSessionCompletedCount(handler: WebserviceResponseHandler?)
    {
        createService(CoachService::class.java).getCoachingSessionCompletedCount()
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * The answers are turned into a request body first; the service is created before the null
     * check, but nothing is sent without a body.
     */
    @JvmStatic fun saveCoachAnswers(id: Int, answers: ArrayList<CoachQuizItem>, handler: WebserviceResponseHandler?) {
        val request = CoachAnswersRequest.make(answers)
        val service = createService(CoachService::class.java)
        // When make returns null, or the service returns no call, the method returns without
        // enqueuing anything, so the handler is never invoked.
        if (request != null) {
            service.saveCoachAnswers(id, request)?.enqueue(getDefaultCallback(handler))
        }
    }
}
