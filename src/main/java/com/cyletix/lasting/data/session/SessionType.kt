/*
 * Pairs each session type with its exact text label, which toString also returns, and looks
 * constants up by that label.
 */
package com.cyletix.lasting.data.session

enum class SessionType(private val value: String) {
    ASSESSMENT("Assessment"),
    ASSESSMENT_1("Assessment 1"),
    EXERCISE("Exercise"),
    VISION("Vision"),
    REFLECTION("Reflection"),
    ASSESSMENT_2("Assessment 2"),
    ASSESSMENT2("Assessment2");

    fun value(): String {
        return value
    }

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(v: String): SessionType {
            // The match is exact and case-sensitive, so "Assessment 2" and "Assessment2" are
            // distinct entries, and unknown text throws.
            entries.forEach { if (it.value == v) return it }
            throw IllegalArgumentException(v)
        }
    }
}
