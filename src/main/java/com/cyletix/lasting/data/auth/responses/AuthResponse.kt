package com.cyletix.lasting.data.auth.responses

import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The token comes from the "jwt" key. Gson does not enforce non-null here, so token or user can
 * still be null if the key is absent.
 */
data class AuthResponse(@SerializedName("jwt") val token:String, val user: AuthUser) : BaseResponse(){

    /**
     * Gson builds this class without calling its constructor, because id and
     * allowDailyReflectionNotificationsAt have no defaults and so no no-argument constructor
     * exists. The Kotlin defaults below are therefore never applied. A missing key leaves a
     * Boolean? as null rather than false and weddingDate as null rather than 0.0. id becomes 0,
     * and allowDailyReflectionNotificationsAt is null when the user has no daily reflection. Most
     * fields accept either the hyphenated key or the underscored alternate, so both payload styles
     * map to one property. primaryUser and secondaryUser nest the same type, one level per linked
     * account.
     */
    data class AuthUser(
        val email: String? = null,
        @SerializedName(value = "first-name", alternate = ["first_name"] ) val firstName: String? = null,
        val gender: String? = null,
        val id: Long,
        @SerializedName(value = "last-name", alternate = ["last_name"]) val lastName: String? = null,
        val location: String? = null,
        @SerializedName(value = "photo-url", alternate = ["photo_url"]) val photoUrl: String? = null,
        @SerializedName(value = "image-url", alternate = ["image_url"]) val imageUrl: String? = null,
        @SerializedName(value = "image-id", alternate = ["image_id"]) val imageId: Long? = null,
        val premium: Boolean? = false,
        @SerializedName(value = "partner-code", alternate = ["partner_code"]) val partnerCode: String? = null,
        @SerializedName(value = "partner-code-used", alternate = ["partner_code_used"]) val partnerCodeUsed: Boolean? = false,
        @SerializedName(value = "is-primary-user", alternate = ["is_primary_user"]) val isPrimaryUser: Boolean? = false,
        @SerializedName(value = "significant-other", alternate = ["significant_other"]) val partnerName: String? = null,
        @SerializedName(value = "wedding-date", alternate = ["wedding_date"]) val weddingDate: Double? = 0.0,
        @SerializedName(value = "allow-emails-flg", alternate = ["allow_emails_flg"]) val allowEmailsFlags: Boolean? = false,
        @SerializedName(value = "receipt-data", alternate = ["receipt_data"]) val receiptData: String? = null,
        @SerializedName(value = "has-free-subscription", alternate = ["has_free_subscription"]) val hasFreeSubscription: Boolean? = false,
        val organization: String? = null,
        @SerializedName(value = "canceled-at", alternate = ["canceled_at"]) val cancelledAt: Date? = null,
        @SerializedName(value = "created-at", alternate = ["created_at"]) val createdAt: Date? = null,
        @SerializedName(value = "allow-partner-notifications", alternate = ["allow_partner_notifications"]) val allowPartnerNotifications: Boolean? = false,
        @SerializedName(value = "allow-daily-reflection-notifications-at", alternate = ["allow_daily_reflection_notifications_at"]) val allowDailyReflectionNotificationsAt: Date?,
        @SerializedName(value = "allow-session-comparison-notifications", alternate = ["allow_session_comparison_notifications"]) val allowSessionComparisonNotifications: Boolean? = false,
        @SerializedName(value = "allow-partner-message-notifications", alternate = ["allow_partner_message_notifications"]) val allowPartnerMessageNotifications: Boolean? = false,
        @SerializedName(value = "stripe-token", alternate = ["stripe_token"]) val stripeToken: String? = null,
        @SerializedName(value = "device-platform", alternate = ["device_platform"]) val devicePlatform: String? = null,
        @SerializedName(value="start_over_requested_at", alternate = [""]) var startOverRequestedAt: Date? = null,
        @SerializedName("sharing_code") val sharingCode: String? = null,
        @SerializedName(value = "stripe_subscription", alternate = ["stripe-subscription"]) var stripeSubscription: String? = null,
        @SerializedName(value = "stripe_subscription_id", alternate = ["stripe-subscription-id"]) var stripeSubscriptionId: String? = null,
        @SerializedName(value = "third_party_account", alternate = ["third-party-account"]) var thirdPartyAccount: String? = null,
        @SerializedName("primary_user") val primaryUser: AuthUser? = null,
        @SerializedName("secondary_user") val secondaryUser: AuthUser? = null
    )
}
