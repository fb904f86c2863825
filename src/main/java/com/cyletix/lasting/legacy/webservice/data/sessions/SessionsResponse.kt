/*
 * Holds a parsed list of sessions, with no extra processing after parsing.
 */
package com.cyletix.lasting.legacy.webservice.data.sessions

import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class SessionsResponse : BaseResponse() {
    var sessions: ArrayList<Session>? = null
}
