package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.workshops.components.WorkshopInfoLayout
import java.util.Date

/**
 * The details screen's info card: date and time, badges and the action buttons built from the flags.
 */
data class WorkshopInfoCell(
        val listener: WorkshopInfoLayout.WorkshopListener,
        val workshopId: Long,
        val workshopEventId: Long,
        val onDemandWorkshopEventId: Long?,
        val purchasedWorkshopId: Long?,
        val calendarEventId: Long?,
        val startDate: Date?,
        val endDate: Date?,
        val buttonText: String?,
        val recordLink: String?,
        val isCTAEnabled: Boolean,
        val isLocked: Boolean,
        val isLive: Boolean,
        val isBooked: Boolean,
        val isBookedByPartner: Boolean,
        val isOnDemand: Boolean,
        val isAddedToCal: Boolean
) : BaseWorkshopCell()
