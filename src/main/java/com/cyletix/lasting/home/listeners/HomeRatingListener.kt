/*
 * Callbacks for the rate and dismiss taps on the home rating card.
 */
package com.cyletix.lasting.home.listeners

interface HomeRatingListener {
    fun onRateLasting()
    fun onCancelRating()
}
