package com.cyletix.lasting.domain.user_series

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository
import com.cyletix.lasting.data.user_series.UserSeriesRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase
import timber.log.Timber

/**
 * The series the user follows. With true the cached list is used unless it is empty; with false the list is
 * always fetched and replaces the cache.
 */
open class FetchUserSeriesUseCase(
    private val repository: UserSeriesRepository,
    private val localRepository: UserSeriesLocalRepository
) : UseCase<Boolean, List<UserSeries>>() {

    override fun execute(parameters: Boolean): List<UserSeries> {
        Timber.tag(TAG()).i("fetching user series: should get from cache [$parameters]")
        return localRepository.getUserSeries().takeIf { parameters && it.isNotEmpty() }
            ?: (repository.fetchUserSeries() ?: emptyList()).also { localRepository.setUserSeries(it) }
    }
}
