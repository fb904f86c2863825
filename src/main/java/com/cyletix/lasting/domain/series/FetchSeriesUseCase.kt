/*
 * Returns the series list, reusing the local copy when asked and otherwise fetching remotely; each
 * remote result is written back to the local repository.
 */
package com.cyletix.lasting.domain.series

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.series.SeriesLocalRepository
import com.cyletix.lasting.data.series.SeriesRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase
import timber.log.Timber

open class FetchSeriesUseCase(
    private val repository: SeriesRepository,
    private val localRepository: SeriesLocalRepository
) : UseCase<Boolean, List<Series>>() {
    override fun execute(parameters: Boolean): List<Series> {
        Timber.tag(TAG()).i("fetching series")
        // True reads the cache first, but an empty list falls through to a remote fetch; false
        // skips the cache.
        return if (parameters) {
            localRepository.getSeries()
                .takeIf { it.isNotEmpty() }
                ?: repository.fetchSeries().also {
                    localRepository.setSeries(it)
                }
        } else {
            repository.fetchSeries().also {
                localRepository.setSeries(it)
            }
        }
    }
}
