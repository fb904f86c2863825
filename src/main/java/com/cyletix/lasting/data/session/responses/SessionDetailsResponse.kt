/*
 * One session in data, with its related entries in included, all typed as SessionData.
 */
package com.cyletix.lasting.data.session.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class SessionDetailsResponse(
    val data: SessionData?,
    val included: List<SessionData>?
) : BaseResponse()
