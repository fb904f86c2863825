/*
 * Marks a user session as started by id, pairing the default UserSessionService with the Azure
 * callback, which carries no body (Void).
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.services.UserSessionService

object UserSessionHandler : BaseHandler() {

    @JvmStatic fun markUserSessionAsStarted(sessionID: Int, handler: WebserviceResponseHandlerAzure<Void>?)
    {
        createService(UserSessionService::class.java).markUserSessionAsStarted(sessionID)
            .enqueue(getDefaultCallbackAzure(handler))
    }

}
