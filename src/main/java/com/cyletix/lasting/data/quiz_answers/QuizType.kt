/*
 * Maps quiz type constants to display strings and back.
 */
package com.cyletix.lasting.data.quiz_answers

enum class QuizType(private val value: String) {
    SELECTION("Selection"),
    TEXT("Free Form");

    fun value(): String {
        return value
    }

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * The match is exact and case-sensitive: "Free Form" gives TEXT, while "free form" throws
         * IllegalArgumentException carrying the input.
         */
        fun fromValue(v: String) = values().firstOrNull { it.value() ==  v } ?: throw IllegalArgumentException(v)
    }
}
