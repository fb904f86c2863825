/*
 * Builds a User from the data attributes in this response when doAdditionalProcessing runs, and
 * fills some defaults when the parsed user has no id.
 */
package com.cyletix.lasting.legacy.webservice.data.user

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.SubscriptionStatus
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class UserResponse : BaseResponse {
    var data: Data? = null
    @JvmField
    var user: User? = null
    var included = emptyList<Data?>()

    constructor() {}
    constructor(included: List<Data?>) {
        this.included = included
    }

    /**
     * Runs the base step first. If data or its attributes are missing, user stays as it was, and a
     * null parse result stops before any defaults are set.
     */
    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        if (data != null) {
            if (data?.attributes != null) {
                user = GsonHelper.gsonBuilder.fromJson(
                    data!!.attributes,
                    User::class.java
                )
            } else {
                return
            }
            if ((user == null)) return
            // Defaults are only filled in when the parsed user carries no id of its own
            if (user!!.id == null) {
                // The id comes from the data wrapper, and a missing weddingDate becomes 0.0, so
                // attributes without an id give user.id equal to data.id.
                user!!.id = data!!.id
                if (user?.weddingDate == null) {
                    user!!.weddingDate = 0.0
                }
                // The enum status is set from the raw status only when that status is present.
                val status = user?.subscriptionInfo?.status
                if (status != null) {
                    user?.subscriptionInfo?.subscriptionStatus =
                        SubscriptionStatus.fromValue(status)
                }
            }
        }
    }
}
