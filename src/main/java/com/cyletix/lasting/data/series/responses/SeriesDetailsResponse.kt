/*
 * One series plus included entries searched by SeriesConverter for its category.
 */
package com.cyletix.lasting.data.series.responses

import com.cyletix.lasting.data.session.responses.SessionData

data class SeriesDetailsResponse(
    val data: SeriesData?,
    val included: List<SessionData>?
)
