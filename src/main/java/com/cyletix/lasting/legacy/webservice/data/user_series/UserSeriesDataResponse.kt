/*
 * Holds one user's progress through a series as plain values: the series id and title, a
 * completion flag, a session count, an icon URL, and the completion time of each session.
 */
package com.cyletix.lasting.legacy.webservice.data.user_series

import java.util.Date

data class UserSeriesDataResponse(var id: Long = 0,
                                  val completed: Boolean = false,
                                  val seriesId: Long = 0,
                                  val seriesTitle: String,
                                  val sessionCount: Int,
                                  val sessions: List<SessionInfoDataResponse>,
                                  val libraryIconUrl: String) {

    /**
     * completedAt is nullable, so a session can be listed without a completion time.
     */
    data class SessionInfoDataResponse(val sessionId: Long, val completedAt: Date?)
}
