/*
 * Loads one session by its id through the session repository, and fails when none comes back.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.SessionRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * One session in full, with its pages.
 */
open class FetchSessionByIdUseCase(
    private val repository: SessionRepository
) : UseCase<Long, Session>() {

    /**
     * A null session throws, and executeNow turns that into Result.Unknown with the message below.
     */
    override fun execute(parameters: Long): Session =
        repository.fetchSessionById(parameters) ?: throw IllegalArgumentException("Session is invalid")
}
