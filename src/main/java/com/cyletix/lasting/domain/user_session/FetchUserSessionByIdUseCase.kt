/*
 * Fetches the user's progress for a session id through the user session repository.
 */
package com.cyletix.lasting.domain.user_session

import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.data.user_session.UserSessionRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * The user's progress in one session (by session id).
 */
open class FetchUserSessionByIdUseCase(
    private val repository: UserSessionRepository
) : UseCase<Long, UserSession>() {

    /**
     * When there is no progress (null), this throws IllegalArgumentException, so callers of
     * executeNow get Result.Unknown with this message.
     */
    override fun execute(parameters: Long): UserSession =
        repository.fetchUserSessionById(parameters) ?: throw IllegalArgumentException("User session is invalid")
}
