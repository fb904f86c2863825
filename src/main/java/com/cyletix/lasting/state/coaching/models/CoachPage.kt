/*
 * A serializable coaching page whose quiz items are attached after construction.
 */
package com.cyletix.lasting.state.coaching.models

import java.io.Serializable

data class CoachPage(
    val id: Long,
    val type: String?,
    val coachingSessionId: Long?,
    val title: String?,
    val content: String?,
    val cta: String?,
    val position: Int?,
    val nextPageId: Long?
) : Serializable {
    /**
     * This property is outside the constructor, so equals, hashCode and copy ignore it.
     */
    var quizItems: List<CoachQuizItem>? = null
}
