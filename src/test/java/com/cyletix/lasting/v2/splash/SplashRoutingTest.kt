/*
 * Checks where both splash activities send the user. Links with the getconnect scheme open the
 * screen their host names; intents without a known link go to login or main, depending on whether
 * a user is stored. route() creates the splash, advances the main looper so its routing runs, and
 * drains every started intent. routesTo() requires all of those intents to name one class. setUp
 * starts only the stub server, so each test begins signed out until it calls signUp.
 */
package com.cyletix.lasting.v2.splash

import android.content.Intent
import android.net.Uri
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.splash.SplashActivity
import com.cyletix.lasting.v2.signUp
import com.cyletix.lasting.v2.waitUntil
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.util.concurrent.TimeUnit

/** The launcher's routing: getconnect links open their screen (series, session, account, workshops, premium); otherwise the stored user decides. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    /** The screens the launcher starts for [intent], once its delayed routing has run. */
    private fun route(intent: Intent): List<Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Advances the main looper's clock by two seconds. If routing waited longer, nothing would
        // be started and routesTo would fail on an empty list.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // generateSequence stops at the first null, so this collects every intent the splash
        // started, in order, and leaves the queue empty.
        return generateSequence { shadowOf(splash).nextStartedActivity }.toList()
    }

    /**
     * distinct() tolerates the same screen being started twice; single() fails on no screen or on
     * two different ones.
     */
    private fun routesTo(intent: Intent) = route(intent).map { it.component?.className }.distinct().single()

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun linksOpenTheirScreenAndNotificationsWithoutAKnownLinkFollowTheStoredUser() {
        // A deepLinkUrl extra that is empty carries no known link, so routing falls back to the
        // stored user.
        val notification = Intent(Intent.ACTION_MAIN).putExtra("deepLinkUrl", "")
        assertEquals(LoginActivity::class.java.name, routesTo(notification))
        // Signing up is the only change between the two routes, so the switch from login to main
        // comes from the stored user.
        signUp("splash@example.com")
        assertEquals(MainActivity::class.java.name, routesTo(notification))

        val series = route(link("getconnect://series/2"))
        assertEquals(SeriesActivity::class.java.name, series.map { it.component?.className }.distinct().single())
        // The link itself must arrive as the intent's data on the series screen.
        assertEquals("getconnect://series/2", series.first().dataString)
        assertEquals(SessionActivity::class.java.name, routesTo(link("getconnect://series/session/101")))
        // the other hosts go the way of app links
        assertEquals(PlainActivity::class.java.name, routesTo(link("getconnect://settings/account")))
        assertEquals(MainActivity::class.java.name, routesTo(link("getconnect://workshops")))
        assertEquals(PremiumActivity::class.java.name, routesTo(link("getconnect://premium")))
    }

    @Test
    fun theV2SplashOpensTheScreenOfALinkAndOfANotificationLink() {
        signUp("splash2@example.com")
        // The v2 splash is polled until it starts something, instead of advancing a fixed clock,
        // and only the first started screen is checked.
        fun opens(intent: Intent): String? {
            val splash = Robolectric.buildActivity(com.cyletix.lasting.v2.scenes.splash.SplashActivity::class.java, intent).setup().get()
            waitUntil("the splash routing") { shadowOf(splash).peekNextStartedActivity() != null }
            return shadowOf(splash).nextStartedActivity.component?.className
        }
        assertEquals(PlainActivity::class.java.name, opens(link("https://app.example/settings/account")))
        assertEquals(PlainActivity::class.java.name, opens(link("getconnect://settings/account")))
        assertEquals(SeriesActivity::class.java.name, opens(link("getconnect://series/2")))
        assertEquals(SessionActivity::class.java.name, opens(link("getconnect://series/session/101")))
        // A link placed in the deepLinkUrl extra of a main intent must route like the same link
        // opened directly.
        assertEquals(PlainActivity::class.java.name, opens(Intent(Intent.ACTION_MAIN).putExtra("deepLinkUrl", "https://app.example/settings/account")))
    }
}
