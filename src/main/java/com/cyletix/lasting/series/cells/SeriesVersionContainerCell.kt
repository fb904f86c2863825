package com.cyletix.lasting.series.cells

import com.cyletix.lasting.series.SeriesVersionContainerLayout

/**
 * One version of a series, as the version picker lists it; a tap hands its series id to the listener.
 */
data class SeriesVersionContainerCell(
    val seriesId: Long,
    val title: String?,
    val versionName: String?,
    val versionNumber: String?,
    val imageUrl: String?,
    val sessionCount: String?,
    val userCompletedSessions: String?,
    val partnerCompletedSessions: String?,
    val lastCompletedSession: String?,
    val releaseDate: String?,
    val isSelected: Boolean,
    val listener: SeriesVersionContainerLayout.SeriesVersionContainerListener?
)
