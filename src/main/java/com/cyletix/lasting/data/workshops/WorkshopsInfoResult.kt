package com.cyletix.lasting.data.workshops

/**
 * Workshops and their events keyed by workshop id.
 */
data class WorkshopsInfoResult(
    val workshops: List<Workshop>,
    val workshopEvents: Map<Long, List<WorkshopEvent>>
)
