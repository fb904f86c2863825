package com.cyletix.lasting.v2.common.listeners

/**
 * Told which item of a list was tapped.
 */
interface OnBaseItemClicked<T> {
    fun onItemClicked(data: T)
}
