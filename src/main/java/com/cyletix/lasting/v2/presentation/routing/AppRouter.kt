/*
 * Declares the navigation calls for the main app area as a Router. Default arguments let callers
 * pass only the flags they need, while fromLocation in showSession has no default and must always
 * be given.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.net.Uri
import com.cyletix.lasting.v2.presentation.core.Router

interface AppRouter: Router {
    fun showSession(
        sessionId: Long? = null, action: String? = null, pagePosition: Int? = null,
        isEditing: Boolean = false, fromLocation: String, fromOnboarding: Boolean = false,
        fromSeriesScreen: Boolean = false, shouldFadeIn: Boolean = false, data: Uri? = null
    )

    fun showSessionIntro(sessionId: Long, fromOnboarding: Boolean = false)
    fun showLanding(shouldFadeIn: Boolean = false, accountDeleted: Boolean = false, message: String? = null)
    fun showHome(shouldFadeIn: Boolean = false)
    fun showSeriesDetail(shouldFadeIn: Boolean = false, seriesId: Long? = null, data: Uri? = null, fromRecommendation: Boolean = false)
    fun showMyAccount(message: String? = null)
    fun showJourney()
}
