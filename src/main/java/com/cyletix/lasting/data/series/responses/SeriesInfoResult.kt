/*
 * Pairs a possibly null series with its sessions, empty by default.
 */
package com.cyletix.lasting.data.series.responses

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.session.Session

data class SeriesInfoResult(
    val series: Series?,
    val seriesSessions: List<Session> = emptyList()
)
