/*
 * Turns a session Fetch action into a repository lookup by sessionId and dispatches the
 * repository's Result or Error action back to the store unchanged, so the reducer's Fetch handling
 * sets loading and these dispatches end it.
 */
package com.cyletix.lasting.domain.user_session

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user_session.data.IUserSessionRepository
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class UserSessionSideEffects
    (private val mUserSessionRepository: IUserSessionRepository)
    : SideEffect() {

    override fun dispatch(state: Function0<*>, action: Action, dispatcher: Dispatcher) {
        // Any action other than Fetch is ignored by this side effect.
        when (action) {
            is UserSessionActions.Fetch -> {
                mUserSessionRepository.fetchUserSession(
                    action.sessionId,
                    object : DomainResult<UserSessionActions.Result, UserSessionActions.Error> {

                        override fun success(result: UserSessionActions.Result) {
                            dispatcher.dispatch(result)
                        }

                        override fun error(error: UserSessionActions.Error) {
                            dispatcher.dispatch(error)
                        }

                    }
                )

            }
        }

    }

}
