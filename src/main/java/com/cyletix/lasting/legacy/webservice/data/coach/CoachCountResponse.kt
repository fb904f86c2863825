package com.cyletix.lasting.legacy.webservice.data.coach

import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

/**
 * The number of coach sessions the signed-in user has completed, kept on the stored user.
 */
class CoachCountResponse : BaseResponse() {

    var count: Int? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        val user = DataController.shared().currentUser
        if (count != null && user != null) {
            user.numberOfCoachSessionsComplete = count!!
            DataController.shared().storeUser()
        }
    }
}
