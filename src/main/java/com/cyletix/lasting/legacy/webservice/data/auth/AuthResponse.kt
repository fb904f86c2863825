/*
 * Copies the top-level "jwt" token onto the parsed user, then converts the user's raw subscription
 * status into a SubscriptionStatus value.
 */
package com.cyletix.lasting.legacy.webservice.data.auth

import com.cyletix.lasting.legacy.model.SubscriptionStatus
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class AuthResponse : BaseResponse() {

    @SerializedName("jwt")
    var token: String? = null
    @JvmField
    var user: User? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        user?.token = token
        // Skipped when the user, its subscription info or the raw status is null, so
        // subscriptionStatus is left as parsed.
        user?.subscriptionInfo?.status?.let {
            user?.subscriptionInfo?.subscriptionStatus = SubscriptionStatus.fromValue(it)
        }
    }
}
