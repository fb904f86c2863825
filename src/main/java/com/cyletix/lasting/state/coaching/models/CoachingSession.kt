/*
 * A serializable coaching session whose pages are attached after construction.
 */
package com.cyletix.lasting.state.coaching.models

import java.io.Serializable

data class CoachingSession(
    val id: Long,
    val type: String?,
    val position: Int?,
    val title: String?,
    val isComplete: Boolean,
    val isOpened: Boolean
) : Serializable {
    /**
     * This property is not a constructor property, so equality and copy leave it out.
     */
    var pages: List<CoachPage>? = null
}
