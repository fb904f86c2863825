/*
 * A list of sessions as SessionData; the list itself may be null.
 */
package com.cyletix.lasting.data.session.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class SessionListResponse(
    val data: List<SessionData>?
) : BaseResponse()
