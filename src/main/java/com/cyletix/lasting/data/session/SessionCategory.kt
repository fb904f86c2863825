/*
 * Models a session category with an id, type, title and icon, ordered by title.
 */
package com.cyletix.lasting.data.session

import com.cyletix.lasting.data.common.BaseModel

data class SessionCategory(
    override val id:Long,
    val type: String?,
    val title: String = "",
    val iconUrl: String?
) : BaseModel(), Comparable<SessionCategory> {

    /**
     * Orders by title alone, case-sensitively, so "Zen" sorts before "calm".
     */
    override fun compareTo(other: SessionCategory): Int {
        return this.title.compareTo(other.title)
    }

}
