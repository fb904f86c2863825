/*
 * A series category that sorts by its position.
 */
package com.cyletix.lasting.data.series

import com.cyletix.lasting.data.common.BaseModel

data class SeriesCategory(override protected val id: Long, val type: String?, val title: String, val description: String, val position: Int = -1) : BaseModel(), Comparable<SeriesCategory> {
    /**
     * Ascending by position; the default of -1 sorts ahead of 0 and 3.
     */
    override fun compareTo(other: SeriesCategory): Int {
        return position.compareTo(other.position)
    }

}
