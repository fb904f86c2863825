/*
 * Implements the series repository against the remote API service. One method fetches a single
 * series together with its sessions and the other fetches the whole series list; both unwrap calls
 * with the fetch extension and convert through the converter objects.
 */
package com.cyletix.lasting.data_source.remote.series

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.series.SeriesRepository
import com.cyletix.lasting.data.series.converter.SeriesConverter
import com.cyletix.lasting.data.series.responses.SeriesInfoResult
import com.cyletix.lasting.data.session.converter.SessionConverter
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch

import timber.log.Timber

class SeriesRemoteRepositoryImpl(private val seriesApiService: SeriesApiService) : SeriesRepository {

    override fun fetchSeriesById(seriesId: Long): SeriesInfoResult {
        Timber.tag(TAG()).i("fetching series [$seriesId] by id from remote server")
        val response = seriesApiService.getSeriesById(seriesId).fetch()

        // A null response gives a null series. Otherwise the converted series is flagged
        // fullDetails, which fetchSeries below never sets on list items.
        val series = SeriesConverter.fromResponse(response)?.apply { fullDetails = true }
        // Sessions come from the response's included array, one SessionConverter result per
        // element. A null response or a null included gives an empty list rather than null.
        val sessions = response?.included?.map { SessionConverter.fromResponse(it) } ?: listOf()

        return SeriesInfoResult(series = series, seriesSessions = sessions)
    }

    override fun fetchSeries(): List<Series> {
        Timber.tag(TAG()).i("fetching series list from remote server")
        val response = seriesApiService.getSeries().fetch()
        return SeriesConverter.fromResponse(response)
    }
}
