/*
 * Keeps series in memory as one set that every write replaces with a new copy, so lists already
 * returned never change afterwards. Lookups go by id; updates go by Series equality.
 */
package com.cyletix.lasting.data_source.local.series

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.series.SeriesLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class SeriesLocalRepositoryImpl() : SeriesLocalRepository {

    //Local cache for series
    private var cachedSeries = setOf<Series>()


    override fun getSeriesById(seriesId: Long): Series? {
        Timber.tag(this.TAG()).i("getting series [$seriesId] by id from local cache")
        // Returns the first series whose id matches, or null when none does or the cache is empty.
        val series = cachedSeries.toList().firstOrNull { it.id == seriesId }
        return series
    }

    override fun getSeries(): List<Series> {
        Timber.tag(this.TAG()).i("getting series list from local cache")
        return cachedSeries.toList()
    }

    override fun setSeries(series: List<Series>) {
        Timber.tag(this.TAG()).i("setting series list to local cache")
        // Replaces the whole cache; equal series in the input collapse to one.
        cachedSeries = series.toSet()
    }

    override fun updateSeries(series: Series) {
        Timber.tag(this.TAG()).i("updating series  [${series.id}] in local cache")
        val mutableSeries = cachedSeries.toMutableSet()
        if (mutableSeries.contains(series)) {
            mutableSeries.remove(series)
            mutableSeries.add(series)
        } else {
            mutableSeries.add(series)
        }
        cachedSeries = mutableSeries.toSet()
    }


}
