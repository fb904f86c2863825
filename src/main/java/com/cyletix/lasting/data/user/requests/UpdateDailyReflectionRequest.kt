/*
 * Wraps an optional reflection notification time in a user object, and Gson leaves out the default
 * null.
 */
package com.cyletix.lasting.data.user.requests

import com.google.gson.annotations.SerializedName

data class UpdateDailyReflectionRequest(val user: UserUpdate) {

    data class UserUpdate(
        @SerializedName("allow_daily_reflection_notifications_at")
        var allowDailyReflectionNotificationAt: String? = null,
    )
}
