/*
 * Loads the user's quiz answers straight from the API service and maps each response item to a
 * SessionQuizAnswers, dropping items it cannot use.
 */
package com.cyletix.lasting.domain.quiz_answers

import com.cyletix.lasting.data.quiz_answers.QuizType
import com.cyletix.lasting.data.quiz_answers.SessionQuizAnswers
import com.cyletix.lasting.data_source.extensions.fetch
import com.cyletix.lasting.data_source.remote.quiz_answers.QuizAnswersApiService
import com.cyletix.lasting.domain.common.UseCase

/**
 * Every quiz answer the user has given, each with the page it answers.
 */
open class FetchQuizAnswersUseCase(
    private val apiService: QuizAnswersApiService
) : UseCase<Unit, List<SessionQuizAnswers>>() {

    /**
     * Items without an id are dropped. The quiz type is matched to enum names ignoring case, so an
     * unrecognised type string gives a null quizType instead of failing. A null from fetch() or
     * missing data gives an empty list.
     */
    override fun execute(parameters: Unit): List<SessionQuizAnswers> =
        apiService.getQuizAnswers().fetch()?.data?.mapNotNull { data ->
            SessionQuizAnswers(
                id = data.id ?: return@mapNotNull null,
                quizType = data.attributes?.quizType?.let { type -> QuizType.values().find { it.name.equals(type, true) } },
                pageId = data.relationships?.page?.data?.id,
                answer = data.attributes?.answer,
                selections = data.attributes?.selections
            )
        } ?: emptyList()
}
