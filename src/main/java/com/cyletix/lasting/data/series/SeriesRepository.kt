/*
 * Declares fetching all series, and one series as a SeriesInfoResult rather than a Series.
 */
package com.cyletix.lasting.data.series

import com.cyletix.lasting.data.series.responses.SeriesInfoResult

interface SeriesRepository {
    fun fetchSeries(): List<Series>
    fun fetchSeriesById(seriesId: Long): SeriesInfoResult
}
