package com.cyletix.lasting.data.notifications

import com.google.gson.annotations.SerializedName

/**
 * What a push notification carries: its text, the deep link to open, and how it is classed for tracking.
 */
data class NotificationResponse(
    val title: String? = null,
    val body: String? = null,
    val deepLinkUrl: String? = null,
    @SerializedName("notification_type") val notificationType: String? = null,
    @SerializedName("message_variant") val messageVariant: String? = null
)
