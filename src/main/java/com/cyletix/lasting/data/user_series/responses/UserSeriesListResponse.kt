/*
 * The user's series as UserSeriesData; the list may be null.
 */
package com.cyletix.lasting.data.user_series.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class UserSeriesListResponse(
    val data: List<UserSeriesData>?
) : BaseResponse()
