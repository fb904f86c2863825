/*
 * Fetches the list of sessions from the session repository.
 */
package com.cyletix.lasting.domain.session

import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.session.SessionRepository
import com.cyletix.lasting.domain.common.UseCase

open class FetchSessionsUseCase(
    private val repository: SessionRepository
) : UseCase<Unit, List<Session>>() {

    /**
     * A null list from the repository becomes an empty list, so a null result is not treated as an
     * error here.
     */
    override fun execute(parameters: Unit): List<Session> = repository.fetchSessions() ?: emptyList()
}
