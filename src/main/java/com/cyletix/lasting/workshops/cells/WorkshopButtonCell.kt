/*
 * Holds a button entry that pairs a WorkshopButtonType with an action lambda, and compares entries
 * by type alone.
 */
package com.cyletix.lasting.workshops.cells

import com.cyletix.lasting.workshops.models.WorkshopButtonType

data class WorkshopButtonCell(
        val type: WorkshopButtonType,
        val action: () -> Unit
) : BaseWorkshopCell() {

    /**
     * Equality and hashCode use only type and ignore action, so two cells of the same type with
     * different lambdas are equal. The javaClass check rejects null and subclasses before the
     * cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WorkshopButtonCell
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
