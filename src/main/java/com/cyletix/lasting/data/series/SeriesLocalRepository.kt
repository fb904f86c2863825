/*
 * Declares local read, replace and update operations for series.
 */
package com.cyletix.lasting.data.series

interface SeriesLocalRepository {
    fun getSeries(): List<Series>
    /**
     * Nullable, so callers must handle a null result.
     */
    fun getSeriesById(seriesId: Long): Series?
    fun setSeries(series: List<Series>)
    fun updateSeries(series: Series)
}
