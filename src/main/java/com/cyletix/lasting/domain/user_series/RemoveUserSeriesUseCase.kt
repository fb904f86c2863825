package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * Takes a series (by its user-series id) off the user's home, and out of the cache.
 */
open class RemoveUserSeriesUseCase(
    private val repository: UserSeriesRepository,
    private val localRepository: UserSeriesLocalRepository
) : UseCase<Long, Boolean>() {

    override fun execute(parameters: Long): Boolean =
        repository.removeUserSeries(parameters).also { if (it) localRepository.removeUserSeries(parameters) }
}
