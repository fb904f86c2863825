package com.cyletix.lasting.legacy.webservice.data.user

import com.google.gson.annotations.SerializedName

/**
 * An empty list means the code is valid.
 */
class SubscriptionCodeValidationResponse : com.cyletix.lasting.legacy.webservice.data.base.BaseResponse() {
    @SerializedName("validation_errors")
    var validationErrors: List<String> = emptyList()
}
