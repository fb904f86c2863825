/*
 * Fetches one series by its id from the series repository.
 */
package com.cyletix.lasting.domain.series

import com.cyletix.lasting.data.series.SeriesRepository
import com.cyletix.lasting.data.series.responses.SeriesInfoResult
import com.cyletix.lasting.domain.common.UseCase

/**
 * One series in full, with its sessions.
 */
open class FetchSeriesByIdUseCase(
    private val repository: SeriesRepository
) : UseCase<Long, SeriesInfoResult>() {

    /**
     * There is no null check here; the repository's result is passed on unchanged.
     */
    override fun execute(parameters: Long): SeriesInfoResult = repository.fetchSeriesById(parameters)
}
