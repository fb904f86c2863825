/*
 * Gson request body that nests an optional subscription code inside a user object for an update.
 */
package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

data class UpdateOrganisationCodeRequest (
    val user : UserUpdate

) {
    data class UserUpdate(
        @SerializedName("subscription_code") var subscriptionCode: String? = null



        )
}
