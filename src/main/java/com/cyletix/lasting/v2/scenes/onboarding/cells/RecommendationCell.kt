/*
 * Holds what one recommendation row shows: a series id, an optional image URL and title, a session
 * count that defaults to 0, and an optional listener.
 */
package com.cyletix.lasting.v2.scenes.onboarding.cells

import com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationSeriesLayout

data class RecommendationCell(
    val listener: RecommendationSeriesLayout.OnRecommendationSeriesListener? = null,
    val seriesId: Long,
    val imageUrl: String?,
    val title: String?,
    val totalSessionCount: Int = 0
)
