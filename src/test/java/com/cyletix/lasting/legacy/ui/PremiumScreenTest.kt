/*
 * Exercises PremiumActivity in three modes, chosen by the "type" intent extra: the premium offer,
 * the blocker, and no type for a user made premium by an organisation code. Each test signs up a
 * fresh legacy user against a StubServer started in setUp. The third test swaps in the server from
 * startStubWithOrganisationCode and signs up again on it. The shown page is read through
 * getCurrentFragment. The unpaid state is checked in three places: the server profile,
 * BillingCapableActivity.subscriptionActive and DataController's current user.
 */
package com.cyletix.lasting.legacy.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.signUpLegacyUser
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivatedFragment
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumSingleFragment
import com.cyletix.lasting.startStubWithOrganisationCode
import com.cyletix.lasting.waitUntil
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URI

/** The legacy premium screens with the billing stand-in: nothing is for sale, the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        // Sign-up runs in setUp so every test starts with a current user; the organisation test
        // replaces that user with one on its own server.
        signUpLegacyUser()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theTrialCannotStartAndTheUserStaysUnpaid() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java,
            Intent().putExtra("type", PremiumActivity.PREMIUM).putExtra("mixpanel_location", "Home")).setup().get()
        // The fragment's view exists only after setup returns and the fragment attaches, so the
        // test polls before reading it.
        waitUntil { premium.getCurrentFragment()?.view != null }
        val page = premium.getCurrentFragment()!!.requireView()
        // The terms text must quote the monthly price.
        assertTrue(page.findViewById<TextView>(R.id.subscription_terms).text.contains("$29.99 a month"))

        page.findViewById<View>(R.id.start_trial_button).performClick()
        var profile: UserResponse? = null
        // The profile is fetched from the server after the tap, so a trial the tap had started
        // would show as premium there.
        UserHandler.getProfile(WebserviceResponseHandler { response, _ -> profile = response as UserResponse })
        waitUntil { profile != null }
        assertFalse(profile!!.user!!.premium)
        assertFalse(BillingCapableActivity.subscriptionActive)
        assertFalse(DataController.shared().currentUser!!.premium)
        // After the failed start the screen stays on the single offer page instead of moving on.
        assertTrue(premium.getCurrentFragment() is PremiumSingleFragment)

        page.findViewById<View>(R.id.close_button).performClick()
        assertTrue(premium.isFinishing)
    }

    @Test
    fun theBlockerShowsThePriceItAsksFor() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java,
            Intent().putExtra("type", PremiumActivity.PREMIUM_BLOCKER)).setup().get()
        waitUntil { premium.getCurrentFragment()?.view?.findViewById<TextView>(R.id.text)?.text?.contains("$29.99") == true }
    }

    @Test
    fun aUserMadePremiumByAnOrganisationCodeIsShownItActivated() {
        // The setUp server and its user are dropped; the server from startStubWithOrganisationCode
        // takes over, and a new user is signed up on it.
        server.stop()
        server = startStubWithOrganisationCode()
        signUpLegacyUser()
        var saved = false
        // Saving the code is awaited before the screen is built, so PremiumActivity opens for a
        // user whose code is already stored.
        UserHandler.updateOrganisationCode(DataController.shared().currentUser!!.id!!, UpdateUserRequest.make("TESTORG"),
            WebserviceResponseHandler { _, _ -> saved = true })
        waitUntil { saved }
        // No type extra is passed, so the activated page is expected to follow from the user's
        // state alone.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, Intent().putExtra("mixpanel_location", "Settings")).setup().get()
        waitUntil { premium.getCurrentFragment() is PremiumActivatedFragment }
    }
}
