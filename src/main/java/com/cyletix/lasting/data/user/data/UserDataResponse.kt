/*
 * Models the user payload of a JSON reply as nullable Kotlin properties, with Gson annotations
 * mapping the wire keys onto them. UserDataResponse extends BaseDataResponse and holds one
 * optional attributes object. UserResponse then places that object under its data field, so a
 * reader goes reply, data, attributes, field. No method here transforms values; each field is
 * passed on as it was parsed.
 */
package com.cyletix.lasting.data.user.data

import com.cyletix.lasting.data.common.data.BaseDataResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Because attributes is nullable, a reply without an attributes object still parses, and callers
 * must check it for null before reading any user field.
 */
data class UserDataResponse(
    val attributes: UserAttributesResponse?
) : BaseDataResponse() {
    /**
     * The wire keys are hyphenated. Where an alternate is given, Gson also accepts the underscore
     * spelling when reading, so "first_name" and "first-name" both fill firstName, while writing
     * always uses the hyphen form. Properties without an annotation, such as email or premium, use
     * their Kotlin name as the key. weddingDate is kept as a Double, not a Date like created-at.
     * Every property is nullable, so any missing key is tolerated.
     */
    data class UserAttributesResponse(
        val email : String?  = null,
        @SerializedName(value = "first-name", alternate = ["first_name"])
        val firstName : String?  = null,
        val gender : String?  = null,
        @SerializedName(value = "last-name", alternate = ["last_name"])
        val lastName : String?  = null,
        val location : String?  = null,
        @SerializedName(value = "photo-url")
        val photoUrl : String?  = null,
        @SerializedName(value = "image-url")
        val imageUrl : String?  = null,
        @SerializedName(value = "image-id")
        val imageId : Long?  = null,
        val premium : Boolean?  = false,
        @SerializedName(value = "partner-code", alternate = ["partner_code"])
        val partnerCode : String?  = null,
        @SerializedName(value = "partner-code-used", alternate = ["partner_code_used"])
        val partnerCodeUsed : Boolean?  = false,
        @SerializedName(value = "is-primary-user", alternate = ["is_primary_user"])
        val isPrimaryUser : Boolean?  = false,
        @SerializedName(value = "significant-other")
        val partnerName : String?  = null,
        @SerializedName(value = "wedding-date", alternate = ["wedding_date"])
        val weddingDate : Double?  = 0.0,
        @SerializedName(value = "allow-emails-flg")
        val allowEmails : Boolean?  = false,
        @SerializedName(value = "receipt-data")
        val receiptData : String?  = null,
        @SerializedName(value = "has-free-subscription", alternate = ["has_free_subscription"])
        val hasFreeSubscription : Boolean?  = false,
        val organization : String?  = null,
        @SerializedName(value = "canceled-at")
        val cancelledAt : Date?  = null,
        @SerializedName(value = "created-at")
        val createdAt : Date?  = null,
        @SerializedName(value = "allow-partner-notifications")
        val allowPartnerNotifications : Boolean?  = false,
        @SerializedName(value = "allow-daily-reflection-notifications-at")
        val allowDailyReflectionNotificationsAt : Date?,
        @SerializedName(value = "allow-session-comparison-notifications")
        val allowSessionComparisonNotifications : Boolean?  = false,
        @SerializedName(value = "allow-partner-message-notifications")
        val allowPartnerMessageNotifications : Boolean?  = false,
        @SerializedName(value = "stripe-token")
        val stripeToken : String?  = null,
        @SerializedName(value = "device-platform")
        val devicePlatform : String?  = null,
    )
}
