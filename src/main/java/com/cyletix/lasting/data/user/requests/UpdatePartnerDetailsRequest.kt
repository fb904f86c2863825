/*
 * Gson request body that nests optional partner name, email and wedding date under a user key.
 */
package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

data class UpdatePartnerDetailsRequest(
    val user : UserUpdate

) {
    /**
     * A default Gson instance leaves out any field still null.
     */
    data class UserUpdate(
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
        var email: String? = null,
        @SerializedName("wedding_date") var weddingDate: Double? = null


    )
}
