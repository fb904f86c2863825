/*
 * Builds a CoachingSession from a CoachingResponse in two passes: included records are first split
 * by type into pages, keyed by id, and quiz items, then each quiz item is appended to its page.
 * The session's own fields come from the data record, and the collected pages are set on it last.
 * A null response yields null, while a missing data record or record id throws.
 */
package com.cyletix.lasting.data.coaching.converter

import com.cyletix.lasting.data.coaching.CoachPage
import com.cyletix.lasting.data.coaching.CoachQuizItem
import com.cyletix.lasting.data.coaching.CoachingSession
import com.cyletix.lasting.data.coaching.responses.CoachingResponse

object CoachingConverter {
    fun fromResponse(response: CoachingResponse?): CoachingSession? {
        if (response == null) return null
        val pages = mutableMapOf<Long, CoachPage>()
        val quizItems = mutableListOf<CoachQuizItem>()
        // Other record types are skipped, and a repeated page id replaces the earlier page.
        response.included?.forEach {
            if (it.type == "content-coaching-pages" || it.type == "quiz-coaching-pages") {
                pages[it.id!!] = CoachPage(
                    id = it.id!!,
                    type = it.type,
                    coachingSessionId = it.attributes?.coachingSessionId,
                    title = it.attributes?.title,
                    content = it.attributes?.content,
                    cta = it.attributes?.cta,
                    position = it.attributes?.position,
                    nextPageId = it.attributes?.nextPageId
                )
            } else if (it.type == "coaching-quiz-items") {
                quizItems.add(
                    CoachQuizItem(
                        id = it.id!!,
                        type = it.type,
                        title = it.attributes?.title,
                        coachingPageId = it.attributes?.coachingPageId,
                        position = it.attributes?.position,
                        nextPageId = it.attributes?.nextPageId
                    )
                )
            }
        }
        // Attach each quiz item to the page it belongs to
        quizItems.forEach { quizItem ->
            val page = pages[quizItem.coachingPageId] ?: return@forEach
            // Items naming no collected page are dropped, and the rest keep their order from
            // included.
            page.quizItems = (page.quizItems ?: emptyList()) + quizItem
        }
        // Absent completion or opened flags become false.
        return CoachingSession(
            id = response.data?.id!!,
            type = response.data!!.type,
            position = response.data!!.attributes?.position,
            title = response.data!!.attributes?.title,
            isCompleted = response.data!!.attributes?.isComplete ?: false,
            isOpened = response.data!!.attributes?.isOpened ?: false
        ).apply {
            // Pages follow the order in which their ids were first inserted, not their position.
            this.pages = pages.values.toList()
        }
    }

}
