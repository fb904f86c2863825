package com.cyletix.lasting.workshops.cells

import java.util.Date

/**
 * A reserved workshop event in My workshops: join while live, recording afterwards.
 */
data class WorkshopCell(
        val workshopId: Long,
        val workshopEventId: Long?,
        val userWorkshopId: Long? = null,
        val title: String?,
        val previewText: String,
        val startDate: Date?,
        val endDate: Date?,
        val description: String?,
        val bottomMainLabel: String?,
        val recordingLink: String?,
        val liveLink: String?,
        val isActive: Boolean,
        val isCancelled: Boolean,
        val showFooterIcon: Boolean,
        val showPremiumBadge: Boolean,
        val isLocked: Boolean = false
) : BaseWorkshopCell()
