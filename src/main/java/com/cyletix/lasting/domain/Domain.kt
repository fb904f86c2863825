/*
 * Builds the store enhancer that carries the app's side effects. It makes one side-effect
 * middleware per domain area, each wrapping the one repository it needs, and adds a logging
 * middleware. Callers must supply all six repositories. The returned enhancer combines these seven
 * middlewares for ReduxAppState.
 */
package com.cyletix.lasting.domain

import com.cyletix.lasting.domain.coaching.CoachingSideEffects
import com.cyletix.lasting.domain.coaching.data.ICoachingRepository
import com.cyletix.lasting.domain.common.LoggingMiddleware
import com.cyletix.lasting.domain.quiz_answers.QuizAnswerSideEffects
import com.cyletix.lasting.domain.quiz_answers.data.IQuizAnswerRepository
import com.cyletix.lasting.domain.session.SessionSideEffects
import com.cyletix.lasting.domain.session.data.ISessionRepository
import com.cyletix.lasting.domain.user.UserSideEffect
import com.cyletix.lasting.domain.user.data.IUserRepository
import com.cyletix.lasting.domain.user_series.UserSeriesSideEffects
import com.cyletix.lasting.domain.user_series.data.IUserSeriesRepository
import com.cyletix.lasting.domain.user_session.UserSessionSideEffects
import com.cyletix.lasting.domain.user_session.data.IUserSessionRepository
import com.cyletix.lasting.state.ReduxAppState
import net.fenronix.redux.enhancers.Enhancer
import net.fenronix.redux.enhancers.Middleware

object Domain {
    fun getMiddlewareEnhancer(
            userRepository: IUserRepository,
            coachingRepository: ICoachingRepository,
            sessionRepository: ISessionRepository,
            userSessionRepository: IUserSessionRepository,
            userSeriesRepository: IUserSeriesRepository,
            quizAnswersRepository: IQuizAnswerRepository
    ): Enhancer<ReduxAppState> {
        // The middlewares are handed to applyMiddlewares in this order, with LoggingMiddleware
        // after every domain side effect, so reordering this list changes the sequence they are
        // combined in.
        return Middleware.applyMiddlewares(
                UserSideEffect(userRepository),
                CoachingSideEffects(coachingRepository),
                SessionSideEffects(sessionRepository),
                UserSessionSideEffects(userSessionRepository),
                UserSeriesSideEffects(userSeriesRepository),
                QuizAnswerSideEffects(quizAnswersRepository),
                LoggingMiddleware()
        )
    }
}
