/*
 * Holds one series' data as an immutable value, together with its category details and icon URLs.
 */
package com.cyletix.lasting.legacy.webservice.data.series

import java.util.Date

/**
 * Only numberOfSessions may be null, and when the constructor omits them, cvpBullets and
 * sessionIds default to empty lists and position to 0.
 */
data class SeriesDataResponse(
    val id: Long,
    val title: String,
    val description: String,
    val averageSessionLength: String,
    val cvpBullets: List<String> = listOf(),

    val createdAt: Date,
    val updatedAt: Date,
    val position: Int = 0,
    val sessionIds: List<Int> = listOf(),
    val numberOfSessions: Int?,

    val categoryId: Int,
    val categoryPosition: Int,
    val categoryTitle: String,
    val formSelectIconUrl: String,
    val fullScreenIconUrl: String,
    val libraryIconUrl: String,
    val learningIconUrl: String,
    val myHomeIconUrl: String
)
