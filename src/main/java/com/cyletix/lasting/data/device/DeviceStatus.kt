/*
 * Device update states whose ordinal doubles as their integer code.
 */
package com.cyletix.lasting.data.device

enum class DeviceStatus {
    NONE,
    UPDATE_AVAILABLE,
    UPDATE_REQUIRED;

    fun value(): Int {
        return this.ordinal
    }

    companion object {
        /**
         * Cached once because values() builds a new array on each call.
         */
        private val allValues = values()
        fun fromOrdinal(n: Int): DeviceStatus{
            // Indexes by ordinal, so 1 gives UPDATE_AVAILABLE and anything outside 0..2 throws.
            return allValues[n]
        }
    }

}
