package com.cyletix.lasting.workshops.cells

/**
 * A category's title row with its horizontal list of workshop cards.
 */
data class WorkshopCategorySectionCell(
        val workshopCategoryId: Long,
        val title: String,
        val position: Int,
        val workshopCategories: List<BaseWorkshopCell>,
        val showViewCategories: Boolean
) : BaseWorkshopCell()
