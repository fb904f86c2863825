/*
 * Records one user's purchase of a workshop event, with nullable purchase and refund times, price
 * and charge id.
 */
package com.cyletix.lasting.data.workshops

import java.util.Date

data class PurchasedWorkshopEvent(
    val id: Long,
    val workshopEventId: Long,
    val userId: Long,
    val purchasedAt: Date?,
    val refundedAt: Date?,
    val price: String?,
    val stripeChargeId: String?
)
