/*
 * Serializable record of one coaching page; every field except id may be null.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.common.BaseModel

import java.io.Serializable

/**
 * quizItems is a var defaulting to null, so it can be assigned after construction.
 */
data class CoachPage(
    override val id: Long,
    val type: String?,
    val coachingSessionId: Long?,
    val title: String?,
    val content: String?,
    val cta: String?,
    val position: Int?,
    val nextPageId: Long?,
    var quizItems: List<CoachQuizItem>? = null
    ) : BaseModel(), Serializable
