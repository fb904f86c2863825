package com.cyletix.lasting.legacy.webservice.data.user_singles

import com.cyletix.lasting.legacy.model.UserSession
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

/**
 * The user's progress in a single session, from its JSON:API envelope.
 */
class UserSinglesResponse : BaseResponse() {
    var data: Data? = null
    var userSession: UserSession? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        userSession = UserSession().apply {
            id = data?.id
            sessionID = data?.id
        }
    }
}
