/*
 * Holds series keyed by Long, the selected series, a loading flag and an error.
 */
package com.cyletix.lasting.state.user_series

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_series.models.UserSeries
import java.io.Serializable

/**
 * copy() is shallow, so copies share the same userSeries map, and a change to it shows in every
 * copy.
 */
data class UserSeriesState(
    val selectedUserSeries: UserSeries? = null,
    val userSeries: MutableMap<Long, UserSeries> = mutableMapOf(),
    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null
) : Serializable
