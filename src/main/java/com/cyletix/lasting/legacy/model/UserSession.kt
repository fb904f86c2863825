package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The user's progress in a single session.
 */
class UserSession {
    var id: Int? = null
    @SerializedName("session-id")
    var sessionID: Int? = null
}
