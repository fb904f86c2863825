package com.cyletix.lasting.home.cells

import com.cyletix.lasting.home.listeners.HomeRatingListener

/**
 * The rating card on home: its two taps (rate, close) go to the listener.
 */
data class HomeRatingCell(
    val homeRatingListener: HomeRatingListener?
)
