package com.cyletix.lasting.legacy.webservice.data.sessions

import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

/**
 * The sessions that both partners have shared, so they can be compared.
 */
class SessionComparisonListResponse : BaseResponse() {
    var sessions: List<Session>? = null
}
