/*
 * Carries a user id and a user object whose premium flag, receipt data and product id Gson writes
 * under snake_case keys.
 */
package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

data class PremiumPurchaseRequest(val userId: Long, val user: UserUpdate) {

    data class UserUpdate(
        @SerializedName("premium")
        var premium: Boolean,

        @SerializedName("receipt_data")
        var receiptData: String,

        @SerializedName("product_id")
        var productId: String,
    )
}
