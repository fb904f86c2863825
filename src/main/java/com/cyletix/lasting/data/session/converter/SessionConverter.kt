/*
 * Turns parsed session API responses into Session and Page models. The single-item mapper copies
 * attributes and key concept ids from one SessionData. The details mapper reuses it, then builds
 * pages from the included entries and skips session-type entries. The list mapper maps each data
 * item the same way. Null responses yield null or an empty list, while any item lacking an id
 * throws.
 */
package com.cyletix.lasting.data.session.converter

import com.cyletix.lasting.data.session.Page
import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.responses.SessionData
import com.cyletix.lasting.data.session.responses.SessionDetailsResponse
import com.cyletix.lasting.data.session.responses.SessionListResponse

object SessionConverter {

    /**
     * Every attribute is optional and passes through as null, except isLastPageResults, which
     * defaults to false; the id must be present or the !! throws.
     */
    fun fromResponse(sessionData: SessionData) = Session(
        id = sessionData.id!!,
        thumbnailImageUrl = sessionData.attributes?.thumbnailImageUrl,
        heroImageUrl = sessionData.attributes?.heroImageUrl,
        title = sessionData.attributes?.title,
        subtitle = sessionData.attributes?.subtitle,
        description = sessionData.attributes?.description,
        position = sessionData.attributes?.position,
        minutes = sessionData.attributes?.minutes,
        backgroundColors = sessionData.attributes?.backgroundColors,
        seriesId = sessionData.attributes?.seriesId,
        seriesTitle = sessionData.attributes?.seriesTitle,
        backgroundImageUrl = sessionData.attributes?.backgroundImageUrl,
        mediaUrl = sessionData.attributes?.mediaUrl,
        researchCitations = sessionData.attributes?.researchCitations,
        isLastPageResults = sessionData.attributes?.isLastPageResults ?: false,
        keyConceptIds = ArrayList<Long>().apply {
            // Key concept ids keep response order; a missing relationships block gives an empty
            // list, but a listed concept without an id throws.
            sessionData.relationships?.keyConcepts?.data?.forEach {
                add(it.id!!)
            }
        }
    )

    fun fromResponse(response: SessionDetailsResponse?): Session? {
        val data = response?.data ?: return null
        // Returns null when data or included is absent, so a details response without included
        // entries yields no session at all rather than a session without pages.
        val included = response.included ?: return null
        val session = fromResponse(data)
        val sessionPages = included.mapNotNull {
            when (it.type) {
                // Session type entries are not pages
                "session-types" -> {
                    it.attributes?.title
                    null
                }
                else -> {
                    // backgroundColors is a comma-separated pair: "#111,#222" gives colorStart
                    // "#111" and colorEnd "#222", while one value or three values leave both null.
                    val colorPoints = it.attributes?.backgroundColors?.split(",")?.toTypedArray()
                    val colorStart = if (colorPoints?.size == 2) colorPoints[0] else null
                    val colorEnd = if (colorPoints?.size == 2) colorPoints[1] else null
                    Page(
                        id = it.id!!,
                        backgroundColors = it.attributes?.backgroundColors,
                        subTitle = it.attributes?.subtitle,
                        title = it.attributes?.title,
                        sessionId = it.attributes?.sessionId,
                        description = null,
                        sessionType = it.attributes?.type,
                        allowedSelectNumber = it.attributes?.allowedSelectNumber,
                        backgroundImageUrl = it.attributes?.backgroundImageUrl,
                        checkmarkColor = it.attributes?.checkmarkColor,
                        content = it.attributes?.content,
                        cta = it.attributes?.cta,
                        ctaOutlineAndShadowColor = it.attributes?.ctaShadowColor,
                        ctaTextColor = it.attributes?.ctaLabelColor,
                        heroImageUrl = it.attributes?.heroImageUrl,
                        keyConceptId = it.relationships?.keyConcept?.data?.id,
                        mediaUrl = it.attributes?.mediaUrl,
                        position = it.attributes?.position,
                        progressColor = it.attributes?.progressColor,
                        textColor = it.attributes?.textColor,
                        colorStart = colorStart,
                        colorEnd = colorEnd,
                    )
                }
            }
        }
        // Pages keep the order of included; no sorting by position is done here.
        session.pages = sessionPages
        return session
    }

    /**
     * A null response or null data gives an empty list.
     */
    fun fromResponse(response: SessionListResponse?): List<Session> = response?.data?.map {
        fromResponse(it)
    } ?: emptyList()

}
