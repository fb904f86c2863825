package com.cyletix.lasting.common.listeners

/**
 * The same listener as the v2 one: one interface under both names.
 */
typealias OnBaseItemClicked<T> = com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked<T>
