package com.cyletix.lasting.session.listeners

/**
 * What a comparison screen asks of the session screen that hosts it: the header's title as the content scrolls.
 */
interface SessionActivityCallback {
    fun animateHeaderTitle(title: String, alpha: Float)

    fun showSessionHeader(show: Boolean)
}
