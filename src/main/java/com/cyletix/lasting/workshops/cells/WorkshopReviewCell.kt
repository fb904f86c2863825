/*
 * One review row; WorkshopReviewAdapter matches rows by its id.
 */
package com.cyletix.lasting.workshops.cells

data class WorkshopReviewCell(
        val id: Long,
        val imageUrl: String?,
        val name: String,
        val description: String,
        val reviewerLocation: String?
)
