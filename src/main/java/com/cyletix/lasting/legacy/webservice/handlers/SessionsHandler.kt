/*
 * Fetches one session by numeric id from SessionsService and reports the result to the handler
 * through the default callback.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.services.SessionsService

object SessionsHandler : BaseHandler() {
    @JvmStatic
    fun getSession(sessionID: Int, handler: WebserviceResponseHandler?) {
        createService(SessionsService::class.java).getSession(sessionID)
            .enqueue(getDefaultCallback(handler))
    }
}
