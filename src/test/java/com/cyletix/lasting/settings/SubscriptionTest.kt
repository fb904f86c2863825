/*
 * Opens the subscription screen for a newly signed-up user and checks that, with no purchase
 * owned, it shows no plan, no provider name and no manage link, and hides both plan-change
 * buttons. The profile request is sent by hand because the screen is built on its own rather than
 * reached through MainActivity.
 */
package com.cyletix.lasting.settings

import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.main.SignedInTest
import com.cyletix.lasting.settings.activities.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : SignedInTest() {

    @Test
    fun theSubscriptionScreenShowsNoPaidPlan() {
        signUp()
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // the profile arrives, as MainActivity asks for it on every start
        UserHandler.getProfile(null)
        waitFor("subscription rows") { shows(screen, "Current subscription") }

        // the billing stand-in owns no purchase: no plan, no provider, nothing to manage or change
        assertFalse(BillingCapableActivity.subscriptionActive)
        assertNull(screen.getSubscriptionType())
        assertFalse(shows(screen, "Google Play"))
        assertFalse(shows(screen, "Manage"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.change_subscription_upgrade).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.change_subscription_downgrade).visibility)
    }
}
