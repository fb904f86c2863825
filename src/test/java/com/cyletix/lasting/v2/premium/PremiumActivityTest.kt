/*
 * Launches PremiumActivity with one boolean flag extra and a location extra. Each test then checks
 * which navigation destination the activity shows and how that screen closes. setUp signs a user
 * up against the stub server on the configured port; tearDown clears the data and stops the
 * server. The blocker test reaches into the view model by reflection and checks that its billing
 * client stays ready across a pause and resume. It also checks that tapping start trial without a
 * purchase leaves the user non-premium and the activity open. The other tests check the trial
 * destination id and the result the bought screen returns.
 */
package com.cyletix.lasting.v2.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.v2.common.base.vm.BaseBillingViewModel
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity
import com.cyletix.lasting.v2.scenes.premium.fragments.PremiumBlockerFragment
import com.cyletix.lasting.v2.scenes.premium.fragments.PremiumBoughtFragment
import com.cyletix.lasting.v2.signUp
import com.cyletix.lasting.v2.stubGet
import com.cyletix.lasting.v2.waitUntil
import com.android.billingclient.api.BillingClient
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI

/** The v2 premium screens as PremiumActivity picks them from its launcher's extras, with the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        signUp("premium@example.com")
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    /**
     * Returns the controller rather than the activity, so a test can drive lifecycle steps such as
     * pause and resume.
     */
    private fun open(flag: String): ActivityController<PremiumActivity> = Robolectric.buildActivity(PremiumActivity::class.java,
        Intent().putExtra(flag, true).putExtra("LOCATION_EXTRA", "Series Detail")).setup()

    private fun shown(activity: PremiumActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * getDeclaredField finds only fields declared on the exact class given, so the lookup names
     * BaseBillingViewModel, where billingClient is declared, not the view model's runtime
     * subclass.
     */
    private fun billingReady(fragment: PremiumBlockerFragment) = (BaseBillingViewModel::class.java.getDeclaredField("billingClient")
        .apply { isAccessible = true }.get(fragment.mViewModel) as BillingClient).isReady

    @Test
    fun blockerStaysUnpaidKeepsBillingAcrossResumesAndCloses() {
        val controller = open("SHOW_PREMIUM_BLOCKER")
        val activity = controller.get()
        waitUntil("blocker") { shown(activity) is PremiumBlockerFragment }
        val blocker = shown(activity) as PremiumBlockerFragment
        // Waits until the view model's user result holds data before the lifecycle changes and
        // button clicks below.
        waitUntil("user loaded") { blocker.mViewModel.userResult().value?.data != null }
        // After this pause and resume, the billing client held by the view model must still report
        // ready.
        controller.pause().resume()
        assertTrue(billingReady(blocker))

        blocker.requireView().findViewById<View>(R.id.start_trial_button).performClick()
        // Runs the main looper's queued work, so anything the click posted has finished before the
        // server and the activity are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // no store here: nothing is bought, the user is not premium and the blocker stays
        assertTrue(stubGet("users/profile").contains("\"premium\":false"))
        assertFalse(activity.isFinishing)

        blocker.requireView().findViewById<View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trialFlagShowsTheThirtyDayTrial() {
        val activity = open("SHOW_PREMIUM_TRIAL").get()
        waitUntil("trial") { shown(activity) != null }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // Compares navigation destination ids rather than fragment classes.
        assertEquals(R.id.premium_30_day_trial, host.navController.currentDestination?.id)
    }

    @Test
    fun boughtCloseReturnsThePremiumResult() {
        val activity = open("SHOW_PREMIUM_BOUGHT").get()
        waitUntil("bought") { shown(activity) is PremiumBoughtFragment }
        shown(activity)!!.requireView().findViewById<View>(R.id.close_button).performClick()
        // The bought screen returns result code 123, and it puts PREMIUM_EXTRA as the string
        // "true", not as a boolean.
        assertEquals(123, shadowOf(activity).resultCode)
        assertEquals("true", shadowOf(activity).resultIntent.getStringExtra("PREMIUM_EXTRA"))
        assertTrue(activity.isFinishing)
    }
}
