package com.cyletix.lasting.data.reminders

/**
 * How often a reminder repeats, with the value the server uses for it.
 */
enum class CadenceType(private val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly");

    fun value(): String {
        return value
    }

    companion object {
        fun fromValue(value: String): CadenceType? = values().firstOrNull { it.value.equals(value, true) }
    }
}
