/*
 * Declares a callback source that delivers a state-layer UserSession, or an ErrorResult.Error, for
 * a session id.
 */
package com.cyletix.lasting.data.user_session

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult

interface IUserSessionSource {
    fun fetchUserSession(sessionId: Long, resultHandler: DataResult<in com.cyletix.lasting.state.user_session.models.UserSession, ErrorResult.Error>)
}
