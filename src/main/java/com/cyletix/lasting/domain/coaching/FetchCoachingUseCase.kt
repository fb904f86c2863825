/*
 * Fetches the coaching session for a request from the repository, and turns a missing session into
 * an error.
 */
package com.cyletix.lasting.domain.coaching

import com.cyletix.lasting.data.coaching.CoachingRepository
import com.cyletix.lasting.data.coaching.CoachingSession
import com.cyletix.lasting.data.coaching.requests.CoachingRequest
import com.cyletix.lasting.domain.common.UseCase

/**
 * The coaching session for the given day.
 */
open class FetchCoachingUseCase(
    private val repository: CoachingRepository
) : UseCase<CoachingRequest, CoachingSession>() {

    /**
     * A null from the repository throws IllegalArgumentException. executeNow reports it as
     * Result.Unknown with this message.
     */
    override fun execute(parameters: CoachingRequest): CoachingSession =
        repository.fetchCurrentCoaching(parameters) ?: throw IllegalArgumentException("Coaching session is invalid")
}
