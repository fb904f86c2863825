/*
 * Holds an upcoming workshop entry. Its data class equality covers the listener, id, mutable title
 * and start time, so changing title changes hashCode.
 */
package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.workshops.components.UpcomingWorkshopLayout

import java.util.Date

data class UpcomingWorkshopCell(
        val listener: UpcomingWorkshopLayout.UpcomingWorkshopListener,
        val workshopId: Long,
        var title: String,
        val startTime: Date
) : BaseWorkshopCell()
