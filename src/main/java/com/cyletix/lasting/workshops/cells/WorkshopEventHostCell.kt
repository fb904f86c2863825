/*
 * Data for WorkshopEventHostLayout: an optional image URL and a host name.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopEventHostCell(
        val imageUrl: String?,
        val hostName: String
)
