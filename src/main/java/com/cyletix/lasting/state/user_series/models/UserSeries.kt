package com.cyletix.lasting.state.user_series.models

import java.io.Serializable
import java.util.Date

/**
 * Both maps key a session id to the time of its completion.
 */
data class UserSeries(
    val id: Long,
    val seriesId: Long,
    val completed: Boolean?,
    val completedSessionByPartner: Map<Long, Date>,
    val completedAt: Map<Long, Date>,
    val title: String?,
    val heroImage: String?,
    val thumbnailImage: String?,
    val position: Int?
) : Serializable
