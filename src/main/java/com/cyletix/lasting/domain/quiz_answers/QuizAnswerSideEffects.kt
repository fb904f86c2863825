/*
 * Turns quiz answer fetch actions into repository calls and feeds each outcome back into the store
 * as a new action. Fetch and FetchShared each start a different repository request keyed by the
 * action's session id. The repository replies through a DomainResult callback whose success or
 * error branch dispatches the follow-up action.
 */
package com.cyletix.lasting.domain.quiz_answers

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.quiz_answers.data.IQuizAnswerRepository
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class QuizAnswerSideEffects(
    private val mQuizAnswerRepository: IQuizAnswerRepository
) : SideEffect() {
    /**
     * Both type checks run on every action, so any other action passes through with no repository
     * call.
     */
    override fun dispatch(state: () -> Any, action: Action, dispatcher: Dispatcher) {
        if (action is QuizAnswerActions.Fetch) {
            mQuizAnswerRepository.fetchQuizAnswer(
                action.sessionId,
                object : DomainResult<QuizAnswerActions.FetchAllResult, QuizAnswerActions.Error> {
                    // Picks the requested session's entry out of the returned map and sends it
                    // together with the whole map.
                    override fun success(result: QuizAnswerActions.FetchAllResult) =
                        dispatcher.dispatch(
                            QuizAnswerActions.FetchResult(
                                result.sessionQuizAnswerMap[action.sessionId],
                                result.sessionQuizAnswerMap
                            )
                        )

                    override fun error(error: QuizAnswerActions.Error) = dispatcher.dispatch(error)
                }
            )
        }
        if (action is QuizAnswerActions.FetchShared) {
            mQuizAnswerRepository.fetchSharedQuizAnswer(
                action.sessionId,
                object : DomainResult<QuizAnswerActions.FetchSharedResult, QuizAnswerActions.Error> {
                    override fun success(result: QuizAnswerActions.FetchSharedResult) =
                        dispatcher.dispatch(result)

                    override fun error(error: QuizAnswerActions.Error) = dispatcher.dispatch(error)
                }
            )
        }
    }
}
