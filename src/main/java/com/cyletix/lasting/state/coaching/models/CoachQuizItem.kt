/*
 * A serializable coaching quiz item that refers to its page and to a next page by id.
 */
package com.cyletix.lasting.state.coaching.models

import java.io.Serializable

data class CoachQuizItem(
    val id: Long,
    val type: String?,
    val title: String?,
    val coachingPageId: Long?,
    val position: Int?,
    val nextPageId: Long?
) : Serializable
