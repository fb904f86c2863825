/*
 * Holds one workshop entry for the session screen as a BaseWorkshopCell, with hand-written
 * equality and hashing over the remaining constructor properties. isBooked and isLoading are
 * mutable and counted in both, so flipping either one changes equality and the hash code of the
 * same instance.
 */
package com.cyletix.lasting.session.cells

import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import java.util.Date

data class SessionWorkshopCell(
    val workshopId: Long,
    val workshopEventId: Long,
    val purchasedWorkshopId: Long? = null,
    val title: String,
    val isLive: Boolean,
    val isOnDemand: Boolean,
    val description: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val subInfoLabel: String?,
    var isBooked: Boolean = false,
    var isLoading: Boolean = false
) : BaseWorkshopCell() {

    // isLive is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other class, or null, is never
        // equal.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so the field checks below can read its properties directly.
        other as SessionWorkshopCell

        if (workshopId != other.workshopId) return false
        if (workshopEventId != other.workshopEventId) return false
        if (purchasedWorkshopId != other.purchasedWorkshopId) return false
        if (title != other.title) return false
        if (isOnDemand != other.isOnDemand) return false
        if (description != other.description) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (subInfoLabel != other.subInfoLabel) return false
        if (isBooked != other.isBooked) return false
        return isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        // Hashes the same properties that equals compares, so equal cells always produce equal
        // hash codes; for workshopId 1 and workshopEventId 2 the result is 31 * 1 + 2 = 33 after
        // the next line.
        var result = workshopId.hashCode()
        result = 31 * result + workshopEventId.hashCode()
        // Nullable properties contribute 0 when null, matching equals treating two nulls as equal.
        result = 31 * result + (purchasedWorkshopId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + isOnDemand.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (subInfoLabel?.hashCode() ?: 0)
        // The mutable flags come last.
        result = 31 * result + isBooked.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }
}
