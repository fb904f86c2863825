/*
 * Folds quiz-answer actions into a new QuizAnswersState built with copy. Both fetch requests set
 * isLoading and clear the previous error. Each result action ends loading and replaces only its
 * own pair of maps. Error ends loading and stores the error it carries.
 */
package com.cyletix.lasting.domain.quiz_answers

import com.cyletix.lasting.state.quiz_answers.QuizAnswersState

import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class QuizAnswerReducer : Reducer<QuizAnswersState> {
    override fun reduce(state: QuizAnswersState, action: Action): QuizAnswersState {
        // Starting from the input means an unmatched action returns the very same state instance.
        var newState = state

        // FetchShared and Fetch produce identical state changes, so the state does not record
        // which request is pending.
        if (action is QuizAnswerActions.FetchShared) {
            newState = newState.copy(
                    isLoading = true,
                    error = null
            )
        } else if (action is QuizAnswerActions.Fetch) {
            newState = newState.copy(
                    isLoading = true,
                    error = null
            )
        } else if (action is QuizAnswerActions.FetchResult) {
            // Shared-answer fields and error are left as they were, relying on the earlier request
            // having cleared error.
            newState = newState.copy(
                    isLoading = false,
                    selectedQuizPageAnswers = action.sessionQuizAnswerMap,
                    quizAnswers = action.sessionQuizAnswersMap
            )
        } else if (action is QuizAnswerActions.FetchSharedResult) {
            // Only the shared maps change here; the regular answer maps keep their values.
            newState = newState.copy(
                    isLoading = false,
                    selectedUserSharedQuizAnswers = action.sharedUserQuizAnswerMap,
                    sharedSessionQuizAnswers = action.sharedSessionQuizAnswersMap
            )
        } else if (action is QuizAnswerActions.Error) {
            newState = newState.copy(
                    isLoading = false,
                    error = action.error
            )
        }
        // Actions other than these five, including FetchAllResult, reach this line unchanged.
        return newState
    }
}
