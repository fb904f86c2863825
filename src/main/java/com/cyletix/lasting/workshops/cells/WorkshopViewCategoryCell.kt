package com.cyletix.lasting.workshops.cells

/**
 * The "View all" card closing a category's row.
 */
data class WorkshopViewCategoryCell(
        val title: String,
        val workshopCategoryId: Long,
        val workshopsCount: Int
) : BaseWorkshopCell()
