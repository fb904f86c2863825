/*
 * Data for WorkshopHostLayout, carrying the listener and the hostId its onHostClicked takes.
 */
package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.workshops.components.WorkshopHostLayout

data class WorkshopHostCell(
        val listener: WorkshopHostLayout.WorkshopHostListener,
        val hostId: Long,
        val imageUrl: String?,
        val description: String
)
