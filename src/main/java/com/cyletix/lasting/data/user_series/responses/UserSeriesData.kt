/*
 * Gson model of one series the user follows: Attributes carry completion state and display info,
 * while Relationships reference the series and its sessions by reference only, without their
 * attributes.
 */
package com.cyletix.lasting.data.user_series.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One series the user follows: the sessions the user and the partner completed (with when), and how to show it.
 */
data class UserSeriesData(
    val attributes: Attributes?,
    val relationships: Relationships?
) : BaseDataResponse() {

    data class Attributes(
        val completed: Boolean? = null,
        @SerializedName("completed-sessions-with-timestamps") val completedSessionWithTimestamps: List<CompletedSession>? = null,
        @SerializedName("completed-sessions-by-partner") val completedSessionByPartner: List<CompletedSession>? = null,
        @SerializedName("display-info") val displayInfo: DisplayInfo? = null
    )

    /**
     * completedAt is typed non-null, yet Gson sets fields without Kotlin's null checks, so whether
     * it is present rests on the server sending completed-at.
     */
    data class CompletedSession(
        val id: Long?,
        @SerializedName("completed-at") val completedAt: Date
    )

    data class DisplayInfo(
        val title: String? = null,
        @SerializedName("hero-image") val heroImage: String? = null,
        @SerializedName("thumbnail-image") val thumbnailImage: String? = null,
        val position: Int? = null
    )

    data class Relationships(
        val series: Series? = null,
        val sessions: Sessions? = null
    ) {
        data class Series(val data: Reference? = null)
        data class Sessions(val data: List<Reference>? = null)
        /**
         * Reference adds nothing to BaseDataResponse; it names the linked series or session only.
         */
        class Reference : BaseDataResponse()
    }
}
