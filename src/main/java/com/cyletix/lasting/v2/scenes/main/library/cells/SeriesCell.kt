package com.cyletix.lasting.v2.scenes.main.library.cells

import com.cyletix.lasting.data.series.Series

/**
 * A series in the library grid.
 */
data class SeriesCell(
    val series: Series
)
