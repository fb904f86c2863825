/*
 * Connects session actions to the session repository. FetchSession loads one session by id, and
 * FetchNextSession loads the next session with no argument. Each request passes a DomainResult
 * callback whose success and error branches dispatch the repository's action unchanged, so the
 * store receives FetchResult, FetchNextSessionResult or Error.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.session.data.ISessionRepository
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class SessionSideEffects(
    private val mSessionRepository: ISessionRepository
) : SideEffect() {
    override fun dispatch(state: () -> Any, action: Action, dispatcher: Dispatcher) {
        if (action is SessionActions.FetchSession) {
            mSessionRepository.fetchSession(
                action.sessionId,
                object : DomainResult<SessionActions.FetchResult, SessionActions.Error> {
                    override fun success(result: SessionActions.FetchResult) =
                        dispatcher.dispatch(result)

                    override fun error(error: SessionActions.Error) = dispatcher.dispatch(error)
                }
            )
        }

        // Checked independently of the first branch; FetchNextSession is open, so an instance of a
        // subclass also triggers this call.
        if (action is SessionActions.FetchNextSession) {
            mSessionRepository.fetchNextSession(
                object :
                    DomainResult<SessionActions.FetchNextSessionResult, SessionActions.Error> {
                    override fun success(result: SessionActions.FetchNextSessionResult) =
                        dispatcher.dispatch(result)

                    override fun error(error: SessionActions.Error) = dispatcher.dispatch(error)
                }
            )
        }

    }
}
