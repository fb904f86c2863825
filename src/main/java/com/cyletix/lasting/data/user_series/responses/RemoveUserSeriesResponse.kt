package com.cyletix.lasting.data.user_series.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

/**
 * The body of a removal: nothing beyond the fact that it succeeded.
 */
class RemoveUserSeriesResponse : BaseResponse()
