/*
 * Wraps a partner code in a user object that Gson writes under the partner_code key.
 */
package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

data class PairingCodeRequest(val user: UserUpdate) {

    data class UserUpdate(
        @SerializedName("partner_code")
        var partnerCode: String,
    )
}
