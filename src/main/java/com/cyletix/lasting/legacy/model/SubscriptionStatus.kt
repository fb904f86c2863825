/*
 * Maps display strings to subscription states; toString and value() both return that string.
 */
package com.cyletix.lasting.legacy.model

enum class SubscriptionStatus(val value: String) {

    IN_TRIAL("In Trial"),

    CANCELLED("Canceled"),

    PREMIUM("Premium"),

    EXPIRED("Expired"),

    OTHER("Other");

    override fun toString(): String = value

    fun value(): String = value

    companion object {
        /**
         * An exact, case-sensitive match is required; any other string gives OTHER.
         */
        fun fromValue(v: String) = values().find {
            it.value == v
        } ?: OTHER
    }
}
