/*
 * Pairs an availability listener with an optional workshop. Unlike the other cells, it does not
 * extend BaseWorkshopCell.
 */
package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.workshops.components.RequestAvailabilityLayout

data class RequestAvailabilityCell(
        val listener: RequestAvailabilityLayout.AvailabilityListener,
        val workshop: Workshop?
)
