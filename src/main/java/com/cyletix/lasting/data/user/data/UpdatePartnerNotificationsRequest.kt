/*
 * Request body for updating a user's partner-related notification switches, serialized by Gson
 * under the snake_case names given.
 */
package com.cyletix.lasting.data.user.data

import com.google.gson.annotations.SerializedName

data class UpdatePartnerNotificationsRequest(
    val user: UserUpdate? = null
) {
    /**
     * Every flag defaults to false, so a flag left unset is sent as false rather than omitted.
     */
    data class UserUpdate(
        @SerializedName("allow_partner_notifications")
        var allowPartnerNotifications: Boolean = false,
        @SerializedName("allow_session_comparison_notifications")
        var allowSessionComparisonNotifications: Boolean = false,
        @SerializedName("allow_partner_message_notifications")
        var allowPartnerMessageNotifications: Boolean = false
    )
}
