package com.cyletix.lasting.data.user_series.data

/**
 * The list of the user's series (GET user_series): the same document as the responses package's list.
 */
typealias UserSeriesResponse = com.cyletix.lasting.data.user_series.responses.UserSeriesListResponse
