package com.cyletix.lasting.data.notifications

import com.google.gson.annotations.SerializedName

/**
 * A push notification's payload: the "data" JSON of a tapped notification, or the same keys as
 * intent extras.
 */
data class NotificationResponse(
    val title: String?,
    val body: String?,
    val deepLinkUrl: String?,
    @SerializedName("notification_type") val notificationType: String?,
    @SerializedName("message_variant") val messageVariant: String?
)
