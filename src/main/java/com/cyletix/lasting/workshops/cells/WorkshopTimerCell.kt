package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.workshops.components.WorkshopTimerLayout
import java.util.Date

/**
 * Home's same-day workshop banner: counts down to the start, then up while the event runs.
 */
data class WorkshopTimerCell(
        val listener: WorkshopTimerLayout.WorkshopTimerListener,
        val workshopId: Long,
        val workshopEventId: Long,
        val title: String,
        val workshopStartTime: Date,
        val workshopEndTime: Date
) : BaseWorkshopCell()
