/*
 * A nullable title, plus a text size that stays null unless given.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopTitleCell(
        val title: String?,
        val textSize: Int? = null
) : BaseWorkshopCell()
