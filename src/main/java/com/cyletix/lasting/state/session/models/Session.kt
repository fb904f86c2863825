/*
 * A serializable session, with its pages and key concept ids, whose type is set after
 * construction.
 */
package com.cyletix.lasting.state.session.models

import java.io.Serializable

data class Session(
    val id: Long,
    val thumbnailImageUrl: String?,
    val heroImageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val position: Int?,
    val minutes: Int?,
    val backgroundColors: String?,
    val seriesId: Long?,
    val seriesTitle: String?,
    val backgroundImageUrl: String?,
    val mediaUrl: String?,
    val researchCitations: List<String>?,
    val isLastPageResults: Boolean,
    val pages: List<Page>,
    val keyConceptIds: List<Long>
) : Serializable {
    /**
     * This property is outside the constructor, so equals and hashCode ignore it, and a copy()
     * starts with it set to null.
     */
    var sessionType: SessionType? = null
}
