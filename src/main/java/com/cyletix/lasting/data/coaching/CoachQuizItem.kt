/*
 * Serializable record of one quiz item; every field except id is nullable and read-only.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.common.BaseModel

import java.io.Serializable

data class CoachQuizItem(override val id: Long, val type: String?, val title: String?, val coachingPageId: Long?, val position: Int?, val nextPageId: Long?) : BaseModel(), Serializable {
}
