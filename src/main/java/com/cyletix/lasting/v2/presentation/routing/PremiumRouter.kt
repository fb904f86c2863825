/*
 * Premium flow navigation contract. Each call takes the caller's location, and startDestination
 * defaults to false.
 */
package com.cyletix.lasting.v2.presentation.routing

import com.cyletix.lasting.v2.presentation.core.Router

interface PremiumRouter : Router {
    fun showPremiumBlocker(fromLocation: String)
    fun showPremium30DayTrial(fromLocation: String)
    fun showPremiumBought(startDestination: Boolean = false, fromLocation: String)
}
