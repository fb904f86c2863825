package com.cyletix.lasting.workshops.cells

import java.util.Date

/**
 * One workshop card inside a category section; isBookedByPartner marks an event the partner booked.
 */
data class WorkshopCategoryCell(
        val workshopId: Long,
        val workshopEventId: Long?,
        val position: Int,
        val title: String?,
        val isLive: Boolean,
        val isOnDemand: Boolean,
        val description: String,
        val startDate: Date?,
        val endDate: Date?,
        val subInfoLabel: String?,
        val isBooked: Boolean,
        val isBookedByPartner: Boolean
) : BaseWorkshopCell()
