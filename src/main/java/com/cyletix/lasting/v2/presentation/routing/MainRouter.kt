/*
 * Declares the moves from the main screen, each identified by an id and, where needed, a source
 * location.
 */
package com.cyletix.lasting.v2.presentation.routing

import com.cyletix.lasting.v2.presentation.core.Router

interface MainRouter: Router {
    fun showSeriesDetail(seriesId: Long)
    fun showPremium(fromLocation: String)
    fun showJourney()
    fun showKeyConceptDetail(keyConceptId: Long, fromLocation: String)
}
