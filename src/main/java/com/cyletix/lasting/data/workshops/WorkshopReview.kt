/*
 * A workshop review; reviewerLocation only returns location, which may be null.
 */
package com.cyletix.lasting.data.workshops

data class WorkshopReview(
    val id: Long,
    val heroImageUrl: String,
    val thumbnailImageUrl: String,
    val name: String,
    val description: String,
    val location: String?
) {
    val reviewerLocation: String? get() = location
}
