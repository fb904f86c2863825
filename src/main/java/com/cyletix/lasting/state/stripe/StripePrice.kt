/*
 * Immutable Stripe price record that, unlike the state classes, is not Serializable; only
 * recurring may be null.
 */
package com.cyletix.lasting.state.stripe

import java.util.Date

data class StripePrice(
    val id: String,
    val active: Boolean,
    val billingScheme: String,
    val created: Date,
    val currency: String,
    val product: String,
    val recurring: Boolean?,
    val type: String,
    val unitAmount: Long
)
