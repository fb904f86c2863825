/*
 * Downloads the user's series through Retrofit when the device is online and turns each response
 * item into a UserSeries. The results are collected in a map keyed by series id. Each partner
 * completion list is flattened into a map from partner id to date. Every path ends in exactly one
 * handler call: the map on success, otherwise a Network, Unknown or getError-mapped error.
 */
package com.cyletix.lasting.data.sources.user_series

import android.content.Context
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.data.sources.extensions.isConnected
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.user_series.IUserSeriesSource
import com.cyletix.lasting.data.user_series.data.UserSeriesResponse
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_series.models.UserSeries
import java.util.Date

class UserSeriesRemoteDataSource(
    context: Context,
    authToken: String? = null
) : BaseDataSource(context, authToken), IUserSeriesSource {

    override fun fetchUserSeries(resultHandler: DataResult<in Map<Long, UserSeries>, ErrorResult.Error>) {
        // Connectivity is checked first, so an offline device gets a Network error without any
        // request being made.
        if (isConnected(context)) {
            try {
                val response = fetch<UserSeriesResponse>(
                    BaseApiClient(authToken)
                        .createService(UserSeriesApiService::class.java)
                        .getUserSeries()
                )
                val userSeries = response?.data
                val map = mutableMapOf<Long, UserSeries>()
                // A null body, null data or an empty list all become an Unknown error rather than
                // an empty map, so success never arrives with zero series.
                if (!userSeries.isNullOrEmpty()) {
                    response?.data?.forEach {
                        // Each item gets its own maps. If a partner id repeats within a list, the
                        // later date replaces the earlier one.
                        val partnerViews = mutableMapOf<Long, Date>()
                        val partnerCompletions = mutableMapOf<Long, Date>()
                        // Entries from completedSessionByPartner fill partnerViews, which becomes
                        // the model's completedSessionByPartner.
                        it.attributes?.completedSessionByPartner?.forEach { dtoPartner ->
                            partnerViews[dtoPartner.id!!] = dtoPartner.completedAt!!
                        }
                        // Entries from completedSessionWithTimestamps fill partnerCompletions,
                        // which is passed to the model as completedAt.
                        it.attributes?.completedSessionWithTimestamps?.forEach { dtoPartner ->
                            partnerCompletions[dtoPartner.id!!] = dtoPartner.completedAt!!
                        }
                        // The map is keyed by series id, not item id. If two items share series id
                        // 5, only the later item is kept. A null id or date anywhere throws and
                        // fails the whole fetch.
                        map[it.relationships?.series?.data?.id!!] = UserSeries(
                            id = it.id!!,
                            seriesId = it.relationships?.series?.data?.id!!,
                            completed = it.attributes?.completed,
                            completedSessionByPartner = partnerViews,
                            completedAt = partnerCompletions,
                            title = it.attributes?.displayInfo?.title,
                            heroImage = it.attributes?.displayInfo?.heroImage,
                            thumbnailImage = it.attributes?.displayInfo?.thumbnailImage,
                            position = it.attributes?.displayInfo?.position
                        )
                    }
                    resultHandler.success(map)
                } else {
                    resultHandler.error(ErrorResult.Unknown("There was a problem trying to fetch the user series"))
                }
            } catch (e: Exception) {
                // Exceptions, including those from the non-null assertions above, are logged and
                // mapped by getError. No partial map is delivered.
                resultHandler.error(getError(logException(e)))
            }
        } else {
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
        }
    }
}
