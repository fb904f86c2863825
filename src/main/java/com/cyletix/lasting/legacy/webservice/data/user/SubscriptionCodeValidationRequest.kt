package com.cyletix.lasting.legacy.webservice.data.user

import com.google.gson.annotations.SerializedName

/**
 * The request body sends the code with is_connect fixed to true.
 */
class SubscriptionCodeValidationRequest {
    // Is connect
    @SerializedName("is_connect")
    val isConnect: Boolean = true

    // Code
    var code: String? = null

    companion object {
        /**
         * Create a request for validating a subscription code.
         *
         * @param code The code
         * @return The create subscription validation request
         */
        @JvmStatic
        fun make(code: String): SubscriptionCodeValidationRequest {
            val request = SubscriptionCodeValidationRequest()
            request.code = code
            return request
        }
    }
}
