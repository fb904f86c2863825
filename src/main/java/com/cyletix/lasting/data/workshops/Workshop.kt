package com.cyletix.lasting.data.workshops

/**
 * fullDetails is true only for a workshop fetched on its own (see WorkshopsConverter).
 */
data class Workshop(
    val id: Long,
    val heroImageUrl: String?,
    val thumbnailImageUrl: String?,
    val title: String?,
    val duration: Int?,
    val description: String?,
    val previewText: String?,
    val attendeeLimit: Int?,
    val stripeProductId: String?,
    val stripeFullPriceId: String?,
    val stripeReducedPriceId: String?,
    val status: String?,
    val reviews: List<WorkshopReview>,
    val hosts: List<WorkshopHost>,
    val categories: List<WorkshopCategory>
) {
    var fullDetails = false
}
