/*
 * Serializable user series with session ids and per-session completion dates; it sorts by id, and
 * session lookups read only the user's own completion map.
 */
package com.cyletix.lasting.data.user_series

import com.cyletix.lasting.data.common.BaseModel
import java.io.Serializable
import java.util.Date
import java.util.HashMap

data class UserSeries(
    public override var id: Long,
    var seriesId: Long,
    var completed: Boolean? = false,
    var sessionIds: List<Long>? = null,
    var completedSessionWithTimestamps: HashMap<Long, Date>? = null,
    var completedSessionByPartnerWithTimestamps: HashMap<Long, Date>? = null,
    var title: String? = null,
    var backgroundUrl: String? = null,
    var thumbnailUrl: String? = null,
    var position: Int? = null
) : BaseModel(), Serializable, Comparable<UserSeries> {

    /**
     * Orders by id alone.
     */
    override fun compareTo(other: UserSeries) = id.compareTo(other.id)

    fun getSessionTimestamp(sessionId: Long): Date? {
        return completedSessionWithTimestamps?.get(sessionId)
    }

    fun isSessionComplete(sessionId: Long): Boolean {
        // False when the map is null or has no entry for the session; partner completions are not
        // checked.
        return completedSessionWithTimestamps?.get(sessionId) != null
    }
}
