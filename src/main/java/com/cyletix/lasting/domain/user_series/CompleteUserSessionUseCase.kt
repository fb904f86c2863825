/*
 * Sends a session completion to the user series repository and stores the updated series it
 * returns in the local cache.
 */
package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.domain.common.UseCase

/**
 * Marks a session of a series as completed now; the cache gets the updated series.
 */
open class CompleteUserSessionUseCase(
    private val repository: UserSeriesRepository,
    private val localRepository: UserSeriesLocalRepository
) : UseCase<UserSeriesRequest, UserSeries>() {

    /**
     * The cache is written only after the server answers. A null or thrown completion leaves the
     * cached series untouched and ends in an exception.
     */
    override fun execute(parameters: UserSeriesRequest): UserSeries =
        repository.completeSession(parameters)?.also { localRepository.updateUserSeries(it) }
            ?: throw IllegalArgumentException("User series is invalid")
}
