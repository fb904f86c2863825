/*
 * Sent as {"purchase": {...}} to buy one workshop event; amount is 0 unless a value is given.
 */
package com.cyletix.lasting.data.workshops.requests

import com.google.gson.annotations.SerializedName

data class PurchaseWorkshopRequest(
    @SerializedName("purchase") val purchaseRequest: PurchaseRequest
) {
    data class PurchaseRequest(
        @SerializedName("workshop_event_id") val workshopEventId: Long,
        @SerializedName("amount") val amount: Long = 0L
    )
}
