package com.cyletix.lasting.legacy.webservice.data.coach

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoachRequest {

    @SerializedName("session_date")
    var sessionDate: String? = null

    companion object {
        // Asks for the session of the device's current local date
        fun make(): CoachRequest = CoachRequest().apply {
            sessionDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        }
    }
}
