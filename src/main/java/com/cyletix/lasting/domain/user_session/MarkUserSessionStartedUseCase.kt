/*
 * Tells the user session repository that a session has started and returns the user session it
 * sends back.
 */
package com.cyletix.lasting.domain.user_session

import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.data.user_session.UserSessionRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * Records that the user started the session (by session id).
 */
open class MarkUserSessionStartedUseCase(
    private val repository: UserSessionRepository
) : UseCase<Long, UserSession>() {

    /**
     * The parameter is the session id. A null response throws, so executeNow yields
     * Result.Unknown.
     */
    override fun execute(parameters: Long): UserSession =
        repository.markUserSessionAsStarted(parameters) ?: throw IllegalArgumentException("User session is invalid")
}
