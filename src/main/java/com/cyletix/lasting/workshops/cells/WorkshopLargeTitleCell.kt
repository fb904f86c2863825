/*
 * Holds one non-null title string as a workshop cell.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopLargeTitleCell(
        val title: String
) : BaseWorkshopCell()
