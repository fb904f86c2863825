/*
 * Declares the Retrofit GET calls for the series list and for one series' details, with the id
 * filling the series/{id} path.
 */
package com.cyletix.lasting.data_source.remote.series

import com.cyletix.lasting.data.series.responses.SeriesDetailsResponse
import com.cyletix.lasting.data.series.responses.SeriesListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SeriesApiService {

    @GET("series")
    fun getSeries(): Call<SeriesListResponse>

    @GET("series/{id}")
    fun getSeriesById(@Path("id") seriesId: Long): Call<SeriesDetailsResponse>
}
