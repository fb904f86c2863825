/*
 * Navigation contract for the routing flow, covering key concepts, journey, premium, profile
 * names, series detail and sessions.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.net.Uri
import com.cyletix.lasting.v2.presentation.core.Router

interface RoutingRouter : Router {
    fun showKeyConceptDetail(keyConceptId: Long, fromLocation: String)
    fun showJourney(startDestination: Boolean = false)
    fun showPremium(fromLocation: String)
    fun showProfileNames()
    fun showSeriesDetail(
        shouldFadeIn: Boolean = false,
        seriesId: Long? = null,
        data: Uri? = null,
        fromRecommendation: Boolean = false
    )

    /**
     * Every parameter has a default except fromLocation, so each caller of showSession must supply
     * it. All other inputs are nullable or default to false.
     */
    fun showSession(
        sessionId: Long? = null,
        action: String? = null,
        pagePosition: Int? = null,
        isEditing: Boolean = false,
        fromLocation: String,
        fromOnboarding: Boolean = false,
        fromSeriesScreen: Boolean = false,
        shouldFadeIn: Boolean = false,
        data: Uri? = null
    )
}
