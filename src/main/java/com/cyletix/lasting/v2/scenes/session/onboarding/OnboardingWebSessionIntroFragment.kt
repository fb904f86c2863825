/*
 * Intro screen for the web onboarding flow. It sets the view model's sessionIndex and
 * fromWebOnboarding flag before the base setup runs. It logs an "Onboarding Interaction" analytics
 * event for each tap, then sends the user home or into the chosen session through the router.
 */
package com.cyletix.lasting.v2.scenes.session.onboarding

import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.session.fragments.common.BaseSessionIntroFragment

class OnboardingWebSessionIntroFragment : BaseSessionIntroFragment<OnboardingWebRouter>() {


    override fun onInitialize() {
        // Set before super.onInitialize, so the base setup and later clicks see index 1. The start
        // button then accepts only a session at position 2.
        mViewModel.sessionIndex = 1
        mViewModel.fromWebOnboarding = true
        super.onInitialize()
    }

    override fun handleTakeLater() {
        if (context.isAvailable()) {
            // mapOf keeps insertion order, so toList() hands the tracker the pairs in the order
            // written.
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf(
                    "action" to "Tap Skip for now",
                    "Location" to "Onboarding web flow",
                    "screenName" to "Session Intro Screen"
            ).toList())
        }
    }

    override fun handleHeaderClose() {
        if (context.isAvailable()) {
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf(
                    "action" to "Tap X",
                    "Location" to "Onboarding web flow",
                    "screenName" to "Session Intro Screen"
            ).toList())
        }
    }

    override fun onClose() {
        // The context check keeps navigation from running after the fragment has detached.
        if (context.isAvailable()) {
            router.showHome()
        }
    }

    override fun startSession(session: Session) {
        if (context.isAvailable()) {
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf(
                    "action" to "Tap Start",
                    "Location" to "Onboarding web flow",
                    "screenName" to "Session Intro Screen"
            ).toList())
            // Navigation happens after the event is tracked and uses only the session id.
            router.showSession(session.id)
        }
    }

    override fun onBackPressed() = true

    companion object {

        @JvmStatic
        fun newInstance(): OnboardingWebSessionIntroFragment {
            return OnboardingWebSessionIntroFragment()
        }

    }
}
