/*
 * Request body that Gson serializes with the series and session ids nested under a "user_series"
 * JSON key.
 */
package com.cyletix.lasting.data.user_series.requests

import com.google.gson.annotations.SerializedName

data class UserSeriesRequest(
    @SerializedName("user_series")
    val userSeries: UserSeries
) {
    data class UserSeries(
        @SerializedName("series_id")
        var seriesId: Long? = null,
        @SerializedName("session_id")
        var sessionId: Long? = null
    )
}
