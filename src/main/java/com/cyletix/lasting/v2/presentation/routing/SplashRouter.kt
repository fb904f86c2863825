package com.cyletix.lasting.v2.presentation.routing

import android.net.Uri

import com.cyletix.lasting.v2.presentation.core.Router

interface SplashRouter : Router {
    /**
     * Start the main screen and close the current one.
     *
     * Call if you need to show home.
     */
    fun showHome()

    /**
     * Show a new screen with the login functionality.
     *
     * Eg. use if you need to show login flow.
     */
    fun showLogin()

    /**
     * Every argument has a default, so callers may pass only the ones they need.
     */
    fun showSeriesDetail(
        shouldFadeIn: Boolean = false,
        seriesId: Long? = null,
        data: Uri? = null,
        fromRecommendation: Boolean = false
    )

    /**
     * fromLocation is the only argument without a default, so every caller must supply it.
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
        data: Uri? = null,
    )
}
