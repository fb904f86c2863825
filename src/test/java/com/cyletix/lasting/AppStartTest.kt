package com.cyletix.lasting

import android.content.Intent
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.splash.SplashActivity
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

/** The app as it starts from its launcher, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        server.stop()
    }


    @Test
    fun withNoStoredUserTheLauncherLeadsToTheLandingScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
