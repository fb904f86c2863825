/*
 * Holds one series card's id, image, title, session progress and lock state.
 */
package com.cyletix.lasting.home.cells

data class HomeSeriesCell(
    val seriesId: Int,
    val imageUrl: String?,
    val title: String?,
    val completedCount: Int = 0,
    val totalSessionCount: Int = 0,
    val isSeriesLocked: Boolean = false
)
