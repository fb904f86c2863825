/*
 * Retrofit endpoints for series: one call lists every series, and an overload fetches a single
 * series by id.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SeriesService {

    @GET("series")
    fun getSeries(): Call<List<SeriesDataResponse>>

    /**
     * The id fills the path and force goes in as a query parameter.
     */
    @GET("series/{id}")
    fun getSeries(@Path("id") seriesID: Int, @Query("force") force: Boolean): Call<SeriesDataResponse?>
}
