/*
 * Holds a user's profile, partner, notification and subscription attributes as Gson maps them to
 * and from JSON. Each property accepts either a hyphenated or an underscored key, and all nullable
 * fields tolerate absent or null values.
 */
package com.cyletix.lasting.data.user.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserAttributes(
    val email: String? = null,
    @SerializedName("first-name", alternate = ["first_name"]) val firstName: String? = null,
    val gender: String? = null,
    @SerializedName("last-name", alternate = ["last_name"]) val lastName: String? = null,
    val location: String? = null,
    @SerializedName("photo-url", alternate = ["photo_url"]) val photoUrl: String? = null,
    @SerializedName("image-url", alternate = ["image_url"]) val imageUrl: String? = null,
    @SerializedName("image-id", alternate = ["image_id"]) val imageId: Long? = null,
    val premium: Boolean? = false,
    @SerializedName("partner-code", alternate = ["partner_code"])
    val partnerCode: String? = null,
    @SerializedName("partner-code-used", alternate = ["partner_code_used"])
    val partnerCodeUsed: Boolean? = false,
    @SerializedName("is-primary-user", alternate = ["is_primary_user"])
    val isPrimaryUser: Boolean? = false,
    @SerializedName("significant-other", alternate = ["significant_other"])
    val partnerName: String? = null,
    @SerializedName("wedding-date", alternate = ["wedding_date"])
    val weddingDate: Double? = 0.0,
    @SerializedName("allow-emails-flg", alternate = ["allow_emails_flg"])
    val allowEmailsFlags: Boolean? = false,
    @SerializedName("receipt-data", alternate = ["receipt_data"])
    val receiptData: String? = null,
    @SerializedName("has-free-subscription", alternate = ["has_free_subscription"])
    val hasFreeSubscription: Boolean? = false,
    val organization: String? = null,
    @SerializedName("canceled-at", alternate = ["canceled_at"])
    val cancelledAt: Date? = null,
    @SerializedName("created-at", alternate = ["created_at"])
    val createdAt: Date? = null,
    @SerializedName("allow-partner-notifications", alternate = ["allow_partner_notifications"])
    val allowPartnerNotifications: Boolean? = false,
    @SerializedName(
        "allow-daily-reflection-notifications-at",
        alternate = ["allow_daily_reflection_notifications_at"]
    )
    val allowDailyReflectionNotificationsAt: Date?,
    @SerializedName(
        "allow-session-comparison-notifications",
        alternate = ["allow_session_comparison_notifications"]
    )
    val allowSessionComparisonNotifications: Boolean? = false,
    @SerializedName(
        "allow-partner-message-notifications",
        alternate = ["allow_partner_message_notifications"]
    )
    val allowPartnerMessageNotifications: Boolean? = false,
    @SerializedName("stripe-token", alternate = ["stripe_token"]) val stripeToken: String? = null,
    @SerializedName("device-platform", alternate = ["device_platform"])
    val devicePlatform: String? = null,
    @SerializedName("start_over_requested_at", alternate = [""]) var startOverRequestedAt: Date? = null,
    @SerializedName("sharing-code") val sharingCode: String? = null,
    @SerializedName("stripe_subscription", alternate = ["stripe-subscription"]) var stripeSubscription: String? = null,
    @SerializedName("stripe_subscription_id", alternate = ["stripe-subscription-id"]) var stripeSubscriptionId: String? = null,
    @SerializedName("third_party_account", alternate = ["third-party-account"]) var thirdPartyAccount: String? = null
)
