/*
 * Turns response data into UserSeries models. The single-item overload does the work: it gathers
 * two timestamp maps and the session ids from optional attributes and relationships, then builds
 * the model. The list and wrapper overloads only unwrap their response and delegate to it.
 */
package com.cyletix.lasting.data.user_series.converter

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.responses.UserSeriesData
import com.cyletix.lasting.data.user_series.responses.UserSeriesListResponse
import com.cyletix.lasting.data.user_series.responses.UserSeriesResponse
import java.util.Date

object UserSeriesConverter {
    /**
     * Throws NullPointerException if the data's id, its series relationship id or any
     * completed-session entry id is null; other missing fields just become null or empty.
     */
    fun fromResponse(userSeriesData: UserSeriesData) : UserSeries {
        val completedContent = hashMapOf<Long, Date>()
        userSeriesData
            .attributes
            ?.completedSessionWithTimestamps
            ?.forEach { contentByPartner ->
                completedContent[contentByPartner.id!!] = contentByPartner.completedAt
            }
        val completedContentByPartner = hashMapOf<Long, Date>()
        userSeriesData
            .attributes
            ?.completedSessionByPartner
            ?.forEach { contentByPartner ->
                completedContentByPartner[contentByPartner.id!!] = contentByPartner.completedAt
            }
        val sessionIds = mutableListOf<Long>()
        userSeriesData
            .relationships
            ?.sessions
            ?.data
            ?.forEach { sessionData ->
                sessionData.id?.let { id ->
                    sessionIds.add(id)
                }
            }
        return UserSeries(
            id = userSeriesData.id!!,
            seriesId = userSeriesData
                .relationships
                ?.series
                ?.data
                ?.id!!,
            completed = userSeriesData
                .attributes
                ?.completed,
            title = userSeriesData
                .attributes
                ?.displayInfo
                ?.title,
            backgroundUrl = userSeriesData
                .attributes
                ?.displayInfo
                ?.heroImage,
            thumbnailUrl = userSeriesData
                .attributes
                ?.displayInfo
                ?.thumbnailImage,
            sessionIds = sessionIds,
            position = userSeriesData
                .attributes
                ?.displayInfo
                ?.position,
            completedSessionWithTimestamps = completedContent,
            completedSessionByPartnerWithTimestamps = completedContentByPartner
        )
    }

    fun fromResponse(response: UserSeriesListResponse?) : List<UserSeries> {
        // A null response or a null data list yields an empty list, never null.
        return response?.data?.map(this::fromResponse) ?: listOf()
    }

    fun fromResponse(response: UserSeriesResponse?) : UserSeries? {
        // Returns null, not an error, when the response or its data is missing.
        return response?.data?.let { userSeriesData ->
            fromResponse(userSeriesData)
        }
    }
}
