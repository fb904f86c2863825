/*
 * Reminder holds a reminder template with its default cadence, day and time, plus an optional
 * UserReminder. It can be serialized, cloned, and sorted by position.
 */
package com.cyletix.lasting.legacy.model

import java.io.Serializable
import java.util.Date

class Reminder : Serializable, Comparable<Reminder>, Cloneable {
    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var category: String? = null
    var text: String? = null
    @JvmField
    var defaultCadence: String? = null
    @JvmField
    var defaultDay: String? = null
    @JvmField
    var defaultDayNumber: Int? = null
    @JvmField
    var defaultTime: Date? = null
    @JvmField
    var id: Long = 0
    @JvmField
    var userReminder: UserReminder? = null
    var position: Int = 0

    /**
     * Object.clone makes a shallow copy, so the clone shares userReminder and defaultTime with the
     * original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        const val PERSONALIZED_ADVICE = "Personalized Advice"
        const val DAILY = "daily"
        const val WEEKLY = "weekly"
        const val MONTHLY = "monthly"
    }

    /**
     * Sorting uses only position, lowest first, so reminders with different ids but the same
     * position compare as 0.
     */
    override fun compareTo(other: Reminder): Int {
        return this.position.compareTo(other.position)
    }
}
