/*
 * Declares the moves available from the login area: screens in its own graph, onboarding and home.
 */
package com.cyletix.lasting.v2.presentation.routing

import com.cyletix.lasting.v2.presentation.core.Router

interface LoginRouter: Router {
    fun showLogin()
    fun showCreateAccount(subscriptionCode: String? = null)
    fun showOrganisationCode()
    fun showForgotPassword()
    fun showOnBoardingWelcome()
    fun showOnboardingIntro()
    fun showHome()
}
