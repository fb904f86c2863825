/*
 * Robolectric tests that start the splash activity with a main-launcher intent against a stub
 * server, idle the main looper, and check which activity comes next. Each test starts its own
 * stub. Tear-down stops the stub and clears the DataController's data, so a user made in one test
 * cannot steer the next. Without a stored user the splash leads to login; a user made through
 * SignedInUser leads to MainActivity with the home tab selected.
 */
package com.cyletix.lasting

import android.content.Intent
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.main.fragments.HomeFragment
import com.cyletix.lasting.splash.SplashActivity
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URI

/** The app as it starts from its launcher, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The stub has to listen where the app sends its requests, on the port taken from
        // BuildConfig.SERVER_URL.
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        server.stop()
        DataController.shared().clearData()
    }


    @Test
    fun withNoStoredUserTheLauncherLeadsToTheLandingScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun leavingAndComingBackToTheSplashRoutesOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // each resume schedules routing; the pass scheduled before the pause is dropped
        splash.pause().resume()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        // The first started activity is login, and the second read is null, so only one routing
        // pass ran despite the two resumes.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component?.className)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aSignedInUserIsTakenToTheHomeTab() {
        SignedInUser.create()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The home fragment comes up asynchronously, so the main looper is idled repeatedly until
        // it is resumed, not just once.
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        assertEquals(R.id.action_home, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.tab_bar).selectedItemId)
    }
}
