/*
 * Runs the app from a launcher intent for a user signed up against the stub server. The splash
 * routes to MainActivity, and the test builds MainActivity from the intent the splash recorded. It
 * then waits until a home series card shows the user's series title. Clicking the card must start
 * the series journey screen. setUp starts the server on the configured URL's port before signUp
 * runs. tearDown clears stored data and stops the server, so the next test starts signed out.
 */
package com.cyletix.lasting.v2.home

import android.content.Intent
import android.widget.TextView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.home.components.HomeSeriesCardLayout
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.splash.SplashActivity
import com.cyletix.lasting.v2.all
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

/** The home tab's series cards (home/components), for a signed-in user coming in through the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeSeriesCardTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        signUp("home@example.com")
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    @Test
    fun seriesCardShowsTheUsersSeriesAndOpensItsJourney() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Advances the main looper's clock by five seconds, so the splash's delayed routing runs
        // and records the activity it starts.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        // Builds MainActivity from the exact intent the splash started, so any extras the splash
        // put on it reach the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val root = main.window.decorView
        waitUntil("series card") { root.all<HomeSeriesCardLayout>().any { c -> c.all<TextView>().any { it.text == "Relationship Basics" } } }
        root.all<HomeSeriesCardLayout>().first().getChildAt(0).performClick() // the card view
        // Uses peek so the started intent stays queued; nextStartedActivity below then reads it
        // and removes it.
        waitUntil("journey") { shadowOf(main).peekNextStartedActivity()?.component?.className == PlainActivity::class.java.name }
        assertEquals("series_journey", shadowOf(main).nextStartedActivity.getStringExtra("type"))
    }
}
