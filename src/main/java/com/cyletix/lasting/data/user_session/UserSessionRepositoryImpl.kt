/*
 * Adapts the callback-based user session source to the domain repository interface. A fetch passes
 * the session id straight to the source together with an anonymous callback. That callback
 * translates the source's data-level success or error into domain-level Result or Error calls on
 * the caller's handler. When the handler is called depends entirely on when the source calls back.
 */
package com.cyletix.lasting.data.user_session

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_session.UserSessionActions
import com.cyletix.lasting.domain.user_session.data.IUserSessionRepository
import com.cyletix.lasting.state.common.models.ErrorResult

class UserSessionRepositoryImpl(
    private val mUserSessionSource: IUserSessionSource
): IUserSessionRepository {

    override fun fetchUserSession(
        sessionId: Long,
        resultHandler: DomainResult<in UserSessionActions.Result, UserSessionActions.Error>
    ) {
        // The anonymous callback is the only link between source and caller; it keeps the handler
        // reachable until the source responds.
        mUserSessionSource.fetchUserSession(
            sessionId,
            object: DataResult<com.cyletix.lasting.state.user_session.models.UserSession, ErrorResult.Error> {
                override fun success(result: com.cyletix.lasting.state.user_session.models.UserSession?) {
                    // A null success payload becomes an Unknown error, so success on the handler
                    // always carries a non-null session.
                    if (result != null)
                        resultHandler.success(UserSessionActions.Result(result))
                    else
                        resultHandler.error(UserSessionActions.Error(ErrorResult.Unknown("There was a problem trying to fetch the requested user session")))
                }

                override fun error(error: ErrorResult.Error?) {
                    if (error != null)
                        resultHandler.error(UserSessionActions.Error(error))
                }
            }
        )
    }

}
