/*
 * Checks the deep-link path classifier on sample paths, then one full route. A view intent for an
 * account settings link, given to the splash activity, must start PlainActivity, and that screen
 * must not finish right after setup. A stub server on the configured port runs around each test.
 */
package com.cyletix.lasting.helper

import android.content.Intent
import android.net.Uri
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.helper.DeepLinkHelper.DeepLinkType
import com.cyletix.lasting.splash.SplashActivity
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** App links: which screen a link's path names, and that the screen opens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHelperTest {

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
    fun pathsAreClassifiedBySegmentAndSettingsByWholePath() {
        // A series path that also has a session part is classed as SESSION, not SERIES.
        assertEquals(DeepLinkType.SESSION, DeepLinkHelper.getDeepLinkType("/applink/series/2/session/5"))
        assertEquals(DeepLinkType.SERIES, DeepLinkHelper.getDeepLinkType("/applink/series/2"))
        assertEquals(DeepLinkType.SESSION_COMPLETED, DeepLinkHelper.getDeepLinkType("/applink/session_completed/5"))
        assertEquals(DeepLinkType.ACCOUNT, DeepLinkHelper.getDeepLinkType("/applink/settings/account"))
        assertEquals(DeepLinkType.MY_DATA, DeepLinkHelper.getDeepLinkType("/applink/settings/my_data"))
        assertEquals(DeepLinkType.PURCHASED_WORKSHOPS, DeepLinkHelper.getDeepLinkType("/applink/purchased_workshops"))
        // Unrecognised paths fall back to UNKNOWN rather than failing.
        assertEquals(DeepLinkType.UNKNOWN, DeepLinkHelper.getDeepLinkType("/applink/unknown"))
    }

    @Test
    fun accountLinkFromTheLauncherOpensTheAccountScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/applink/settings/account"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Read without idling the looper, so the splash has to start the screen during setup
        // itself.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(PlainActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(PlainActivity::class.java, intent).setup().get()
        // Not finishing right after setup is the test's sign that the linked screen actually
        // opened.
        assertFalse(screen.isFinishing)
    }
}
