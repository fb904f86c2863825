package com.cyletix.lasting.data.workshops

import java.util.Date

/**
 * An event without a start time is a recording.
 */
data class WorkshopEvent(
    val id: Long,
    val workshopId: Long,
    val startTime: Date?,
    val endTime: Date?,
    val canceledAt: Date?,
    val liveLink: String?,
    val recordingLink: String?,
    val createdAt: Date?,
    val refunded: Boolean?,
    val fullPriceAmount: Int?,
    val reducedPriceAmount: Int?,
    val hostIds: List<Long>
)
