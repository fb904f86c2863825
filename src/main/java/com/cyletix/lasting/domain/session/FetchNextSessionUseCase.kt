/*
 * Asks the session repository for the session the user should do next.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.SessionRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * The session the user should do next.
 */
open class FetchNextSessionUseCase(
    private val repository: SessionRepository
) : UseCase<Unit, Session>() {

    /**
     * When there is no next session (null), this throws IllegalArgumentException, so executeNow
     * returns Result.Unknown instead of a session.
     */
    override fun execute(parameters: Unit): Session =
        repository.fetchNextSession() ?: throw IllegalArgumentException("Session is invalid")
}
