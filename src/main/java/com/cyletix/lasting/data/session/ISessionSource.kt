/*
 * Loads a session by id, or the next one, and reports either the Session or an ErrorResult.Error
 * through the given DataResult.
 */
package com.cyletix.lasting.data.session

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.session.models.Session

interface ISessionSource {
    fun fetchSession(sessionId: Long, resultHandler: DataResult<in Session, ErrorResult.Error>)

    fun fetchNextSession(resultHandler: DataResult<in Session, ErrorResult.Error>)
}
