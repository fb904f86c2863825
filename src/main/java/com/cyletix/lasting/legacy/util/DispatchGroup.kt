package com.cyletix.lasting.legacy.util

/**
 * Runs the notify block once every enter has been matched by a leave (at once if none is pending).
 */
class DispatchGroup {

    private var count = 0
    private var block: (() -> Unit)? = null

    @Synchronized
    fun enter() {
        count++
    }

    fun leave() {
        val run = synchronized(this) {
            count--
            if (count <= 0) block.also { block = null } else null
        }
        run?.invoke()
    }

    fun notify(block: () -> Unit) {
        val run = synchronized(this) {
            if (count <= 0) block else { this.block = block; null }
        }
        run?.invoke()
    }
}
