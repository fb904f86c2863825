/*
 * Lists the reminder categories, each carrying a display string that toString and value return and
 * that fromValue maps back.
 */
package com.cyletix.lasting.legacy.model

enum class ReminderType(private val value: String) {
    PERSONALIZED_ADVICE("Personalized Advice"),
    APPRECIATION("Appreciation"),
    EMOTIONAL_CONNECTION("Emotional Connection"),
    COMMUNICATION("Communication"),
    FAMILY_CULTURE("Family Culture"),
    SEX("Sex"),
    CONFLICT("Conflict"),
    MONEY("Money"),
    EMOTIONAL_CONNECTION_PLUS("Emotional Connection Plus+");

    fun value(): String {
        return value
    }

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * The match is exact and case-sensitive, so "sex" throws an IllegalArgumentException with
         * the input as its message.
         */
        fun fromValue(v: String): ReminderType {
            return ReminderType.values().firstOrNull { it.value == v }
                    ?: throw IllegalArgumentException(v)
        }
    }
}
