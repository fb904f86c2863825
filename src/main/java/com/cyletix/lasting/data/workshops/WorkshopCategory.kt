/*
 * One link between a workshop and a category, carrying the category's title and two positions.
 */
package com.cyletix.lasting.data.workshops

data class WorkshopCategory(
    val id: Long,
    val categoryId: Long,
    val categoryTitle: String,
    val categoryPosition: Int,
    val workshopPosition: Int
)
