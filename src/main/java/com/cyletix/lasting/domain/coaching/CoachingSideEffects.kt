/*
 * Links the store to the coaching repository. On FetchCurrent it asks the repository for the
 * session current at that moment. It then dispatches whichever action the repository hands back:
 * FetchedCurrent on success or Error on failure.
 */
package com.cyletix.lasting.domain.coaching

import com.cyletix.lasting.domain.coaching.data.ICoachingRepository
import com.cyletix.lasting.domain.common.DomainResult

import java.util.Date

import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class CoachingSideEffects(private val mCoachingRepository: ICoachingRepository) : SideEffect() {

    override fun dispatch(state: () -> Any, action: Action, dispatcher: Dispatcher) {
        // All other actions pass through here without effect.
        if (action is CoachingActions.FetchCurrent) {
            val resultHandler = object : DomainResult<CoachingActions.FetchedCurrent, CoachingActions.Error> {
                override fun success(result: CoachingActions.FetchedCurrent) {
                    dispatcher.dispatch(result)
                }

                override fun error(error: CoachingActions.Error) {
                    dispatcher.dispatch(error)
                }
            }
            // Date() is taken on each fetch, so every request uses the clock time of its own
            // dispatch.
            mCoachingRepository.fetchCurrentCoachingSession(Date(), resultHandler)
        }
    }

}
