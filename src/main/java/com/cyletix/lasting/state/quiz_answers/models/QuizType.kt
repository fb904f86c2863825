package com.cyletix.lasting.state.quiz_answers.models

/**
 * Matched by name, ignoring case, against the answer's quiz type.
 */
enum class QuizType {
    SELECTION,
    TEXT
}
