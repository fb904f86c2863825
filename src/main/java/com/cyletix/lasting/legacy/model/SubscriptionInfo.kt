/*
 * Carries a user's subscription details as parsed by Gson, accepting underscore or hyphen key
 * spellings. subscriptionStatus sits outside the constructor, and
 * User.hasActiveStripeSubscriptions checks it rather than the raw status string.
 */
package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class SubscriptionInfo(
        val platform: String?,
        val status: String?,
        @SerializedName("subscription_end_date", alternate = ["subscription-end-date"])
        val subscriptionEndDate: Date?,
        @SerializedName("next_billing_amount", alternate = ["next-billing-amount"])
        val nextBillingAmount: Long?,
        @SerializedName("billing_frequency", alternate = ["billing-frequency"])
        val billingFrequency: String?,
        @SerializedName("next_billing_date", alternate = ["next-billing-date"])
        val nextBillingDate: Date?,
        @SerializedName("trial_end", alternate = ["trial-end"])
        val trialEndDate: Date?
) {
    var subscriptionStatus: SubscriptionStatus? = null
}
