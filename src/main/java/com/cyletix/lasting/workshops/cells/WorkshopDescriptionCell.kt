/*
 * Wraps a single text string as a workshop cell.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopDescriptionCell(
        val text: String
) : BaseWorkshopCell()
