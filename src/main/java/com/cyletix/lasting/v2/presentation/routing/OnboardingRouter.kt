/*
 * Declares the onboarding moves: intro, organisation welcome, three premium screens and a session
 * intro.
 */
package com.cyletix.lasting.v2.presentation.routing

import com.cyletix.lasting.v2.presentation.core.Router

interface OnboardingRouter: Router {
    fun showOnboardingIntro()
    fun showOrganisationWelcome()
    fun showOnboardingPremium()
    fun showOnboardingPremium30Day()
    fun showOnboardingPremiumBought()
    /**
     * Callers that omit fromOnboarding get false, even though this interface belongs to
     * onboarding.
     */
    fun showSessionIntro(sessionId: Long, fromOnboarding: Boolean = false)
}
