/*
 * Defines the Redux actions for loading one user session by id: the request, the loaded session,
 * and a failure with an optional error.
 */
package com.cyletix.lasting.domain.user_session

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_session.models.UserSession
import net.fenronix.redux.Action

sealed class UserSessionActions : Action {

    data class Fetch(val sessionId: Long)
        : UserSessionActions()

    data class Result(val userSession: UserSession)
        : UserSessionActions()

    data class Error
        (val error: ErrorResult.Error?)
        : UserSessionActions()

}
