/*
 * Actions for the session flow: two requests that start loading, and three outcomes carrying the
 * fetched session, the next session, or a possibly null error.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.session.models.Session
import net.fenronix.redux.Action

sealed class SessionActions : Action {
    open class FetchNextSession : SessionActions()

    data class FetchSession(
        val sessionId: Long
    ) : SessionActions()

    data class FetchNextSessionResult(
        val nextSession: Session
    ) : SessionActions()

    data class FetchResult(val session: Session) : SessionActions()

    data class Error(val error: ErrorResult.Error?) : SessionActions()
}
