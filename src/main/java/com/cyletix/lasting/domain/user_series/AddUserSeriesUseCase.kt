/*
 * Adds a series for the user on the server, then writes the returned user series into the local
 * cache so cached reads include it.
 */
package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.domain.common.UseCase

/**
 * Adds a series to the user's home; the cache gets the new entry.
 */
open class AddUserSeriesUseCase(
    private val repository: UserSeriesRepository,
    private val localRepository: UserSeriesLocalRepository
) : UseCase<UserSeriesRequest, UserSeries>() {

    /**
     * The cache is updated only with a non-null server result. On null nothing is cached and
     * IllegalArgumentException is thrown.
     */
    override fun execute(parameters: UserSeriesRequest): UserSeries =
        repository.addUserSeries(parameters)?.also { localRepository.updateUserSeries(it) }
            ?: throw IllegalArgumentException("User series is invalid")
}
