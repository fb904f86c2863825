/*
 * The root Redux state, which groups one sub-state per feature. Each sub-state is built with its
 * own defaults, so a plain ReduxAppState() is complete.
 */
package com.cyletix.lasting.state

import com.cyletix.lasting.state.coaching.CoachingState
import com.cyletix.lasting.state.quiz_answers.QuizAnswersState
import com.cyletix.lasting.state.session.SessionState
import com.cyletix.lasting.state.user.UserState
import com.cyletix.lasting.state.user_series.UserSeriesState
import com.cyletix.lasting.state.user_session.UserSessionState
import java.io.Serializable

/**
 * Subscribers select slices from here; for example, SplashViewModel reads the user field.
 */
data class ReduxAppState(
    val user: UserState = UserState(),
    val coachingState: CoachingState = CoachingState(),
    val sessionState: SessionState = SessionState(),
    val userSessionState: UserSessionState = UserSessionState(),
    val userSeriesState: UserSeriesState = UserSeriesState(),
    val quizAnswersState: QuizAnswersState = QuizAnswersState()
) : Serializable
