/*
 * Gson models of the coaching document, where the nested Attributes classes map the server's
 * hyphenated keys through @SerializedName. Every property is nullable, so a missing key simply
 * leaves it null.
 */
package com.cyletix.lasting.data.coaching.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The current coaching session (data) with its pages and quiz items (included).
 */
data class CoachingResponse(
    val data: CoachingData?,
    val included: List<CoachingIncluded>?
) : BaseResponse() {

    data class CoachingData(val attributes: Attributes?) : BaseDataResponse() {
        data class Attributes(
            val position: Int? = null,
            val title: String? = null,
            @SerializedName("is-complete") val isComplete: Boolean? = null,
            @SerializedName("is-opened") val isOpened: Boolean? = null
        )
    }

    /**
     * Each included entry points back to a session through coachingSessionId and may point on to
     * another entry through nextPageId, so entries can be followed one after another.
     */
    data class CoachingIncluded(val attributes: Attributes?) : BaseDataResponse() {
        data class Attributes(
            @SerializedName("coaching-session-id") val coachingSessionId: Long? = null,
            val title: String? = null,
            val content: String? = null,
            val cta: String? = null,
            val position: Int? = null,
            @SerializedName("next-page-id") val nextPageId: Long? = null,
            @SerializedName("coaching-page-id") val coachingPageId: Long? = null
        )
    }
}
