package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson request body that nests three notification permission flags under a user key for an update.
 */
data class UpdatePartnerNotificationRequest(
    val user : UserUpdate

) {
    /**
     * The flags are non-null and default to false, so any flag left unset is still sent as false.
     */
    data class UserUpdate(
        @SerializedName("allow_partner_notifications") var allowPartnerNotifications: Boolean = false,
        @SerializedName("allow_session_comparison_notifications") var allowSessionComparisonNotifications: Boolean = false,
        @SerializedName("allow_partner_message_notifications") var allowPartnerMessageNotifications: Boolean = false

    )
}
