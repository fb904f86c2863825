/*
 * The two factories differ only in session_id: createUserSeries leaves it null, and
 * completeSession sets it.
 */
package com.cyletix.lasting.legacy.webservice.data.user_series

import com.google.gson.annotations.SerializedName

/**
 * Body of the user-series calls: {"user_series":{"series_id","session_id"}}.
 */
class UserSeriesRequest private constructor(@SerializedName("user_series") val userSeries: Fields) {

    class Fields(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("session_id") val sessionId: Int? = null
    )

    companion object {
        fun createUserSeries(seriesId: Int) = UserSeriesRequest(Fields(seriesId))

        /**
         * Series 4 and session 9 give both ids in one user_series object.
         */
        fun completeSession(seriesId: Int, sessionId: Int) = UserSeriesRequest(Fields(seriesId, sessionId))
    }
}
