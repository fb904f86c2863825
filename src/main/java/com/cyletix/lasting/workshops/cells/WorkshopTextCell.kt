/*
 * A workshop cell of one string; equal strings make equal cells.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopTextCell(
        val text: String
) : BaseWorkshopCell()
