/*
 * Series list whose included categories SeriesConverter matches by seriesCategoryId.
 */
package com.cyletix.lasting.data.series.responses

data class SeriesListResponse(
    val data: List<SeriesData>?,
    val included: List<SeriesResponseCategory>
)
