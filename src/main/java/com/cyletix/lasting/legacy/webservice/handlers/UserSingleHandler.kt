package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.services.UserSingleService

/**
 * Single sessions (outside any series); the result reaches DataController's user singles.
 */
object UserSingleHandler : BaseHandler() {

    @JvmStatic fun markUserSingleComplete(sessionId: Int, handler: WebserviceResponseHandler?) {
        createService(UserSingleService::class.java).markUserSingleComplete(sessionId)
            .enqueue(getDefaultCallback(handler))
    }
}
