/*
 * Declares session loading that reports through a result handler rather than a return value,
 * either for the next session or for one session by id.
 */
package com.cyletix.lasting.domain.session.data

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.session.SessionActions

interface ISessionRepository {
    fun fetchNextSession(
        resultHandler: DomainResult<in SessionActions.FetchNextSessionResult, SessionActions.Error>
    )

    fun fetchSession(
        sessionId: Long,
        resultHandler: DomainResult<in SessionActions.FetchResult, SessionActions.Error>
    )
}
