/*
 * Holds a user profile read from and written to JSON through Gson. Most keys accept both
 * hyphenated and underscored spellings. The partner is a nested User of the same shape. Two
 * extension functions derive pairing and premium status from the nullable flags.
 */
package com.cyletix.lasting.state.user.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Gson reads either the value or any alternate key but writes only the value key. For example,
 * "photo_url" fills profileImageURL, which is written back as "image_url".
 */
data class User(
    var token: String? = null,
    var email: String? = null,
    @SerializedName(value = "first-name", alternate = ["first_name"])
    var firstName: String? = null,
    var gender: String? = null,
    var id: Int? = null,
    @SerializedName(value = "last-name", alternate = ["last_name"])
    var lastName: String? = null,
    @SerializedName(value = "image_url", alternate = ["photo_url"])
    var profileImageURL: String? = null,
    @SerializedName(value = "image_id", alternate = ["image-id"])
    var profileImageID: Int? = null,
    var premium: Boolean? = null,
    @SerializedName(value = "partner-code", alternate = ["partner_code"])
    var partnerCode: String? = null,
    @SerializedName(value = "partner-code-used", alternate = ["partner_code_used"])
    var partnerCodeUsed: Boolean? = null,
    @SerializedName(value = "is-primary-user", alternate = ["is_primary_user"])
    var isPrimaryUser: Boolean? = null,
    @SerializedName(value = "significant-other", alternate = ["significant_other"])
    var partnerName: String? = null,
    @SerializedName(value = "wedding-date", alternate = ["wedding_date"])
    var weddingDate: Double? = 0.0,
    @SerializedName(value = "has-free-subscription", alternate = ["has_free_subscription"])
    var hasFreeSubscription: Boolean? = null,

    var organization: String? = null,

    @SerializedName("created-at")
    var createdAt: Date? = null,

    // Setting Preferences
    @SerializedName("allow-partner-notifications")
    var allowPartnerNotifications: Boolean? = null,

    @SerializedName("allow-daily-reflection-notifications-at")
    var allowDailyReflectionNotificationsAt: Date?,

    @SerializedName("allow-session-comparison-notifications")
    var allowSessionComparisonNotifications: Boolean? = null,

    @SerializedName(value = "primary_user", alternate = ["secondary_user"])
    var partner: User? = null,

    var partnerEmail: String? = null,
    var partnerFirstName: String? = null,
    var partnerLastName: String? = null,
    var shouldShowPartnerPairCell: Boolean = true,
    var userHasCompletedASession: Boolean = false,
    var numberOfCoachSessionsComplete: Int = 0,

    private var currentSeriesID: Int? = null,
    var isCurrentlyEngagedSelected: Boolean = false
) : Serializable

/**
 * Requires isPrimaryUser to be non-null. partnerCodeUsed is read, and must then be non-null, only
 * when isPrimaryUser is false.
 */
fun User.isPaired(): Boolean {
    return isPrimaryUser!! || partnerCodeUsed!!
}

/**
 * The elvis operator binds tighter than ||, so each null flag counts as false. For example,
 * premium = null and hasFreeSubscription = true gives true.
 */
fun User.isPremium(): Boolean {
    return premium ?: false || hasFreeSubscription ?: false
}
