/*
 * Combines the six domain reducers into one root reducer for ReduxAppState. For
 * ReduxActions.Clear, every slice is reset to its default. Any other action goes to every slice
 * reducer together with that reducer's own slice, and the results are assembled into a new
 * ReduxAppState.
 */
package com.cyletix.lasting.domain

import com.cyletix.lasting.domain.coaching.CoachingReducer
import com.cyletix.lasting.domain.quiz_answers.QuizAnswerReducer
import com.cyletix.lasting.domain.session.SessionReducer
import com.cyletix.lasting.domain.user.UserReducer
import com.cyletix.lasting.domain.user_series.UserSeriesReducer
import com.cyletix.lasting.domain.user_session.UserSessionReducer
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.coaching.CoachingState
import com.cyletix.lasting.state.quiz_answers.QuizAnswersState
import com.cyletix.lasting.state.session.SessionState
import com.cyletix.lasting.state.user.UserState
import com.cyletix.lasting.state.user_series.UserSeriesState
import com.cyletix.lasting.state.user_session.UserSessionState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer

class ReduxAppStateReducer : Reducer<ReduxAppState> {

    /**
     * The slice reducers are created once per root reducer and reused for every action.
     */
    private val mUserReducer = UserReducer()
    private val mCoachingReducer = CoachingReducer()
    private val mSessionReducer = SessionReducer()
    private val mUserSessionReducer = UserSessionReducer()
    private val mUserSeriesReducer = UserSeriesReducer()
    private val mQuizAnswerReducer = QuizAnswerReducer()

    override fun reduce(state: ReduxAppState, action: Action): ReduxAppState {

        // Clear short-circuits: no slice reducer sees it, and every slice becomes its
        // default-constructed state, whatever it held before.
        return if (action is ReduxActions.Clear) {
            ReduxAppState(
                UserState(),
                CoachingState(),
                SessionState(),
                UserSessionState(),
                UserSeriesState(),
                QuizAnswersState()
            )
        } else ReduxAppState(
            mUserReducer.reduce(state.user, action),
            mCoachingReducer.reduce(state.coachingState, action),
            mSessionReducer.reduce(state.sessionState, action),
            mUserSessionReducer.reduce(state.userSessionState, action),
            mUserSeriesReducer.reduce(state.userSeriesState, action),
            mQuizAnswerReducer.reduce(state.quizAnswersState, action)
        )
    }
}
