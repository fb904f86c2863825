package com.cyletix.lasting.v2.general

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.v2.all
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity
import com.cyletix.lasting.v2.scenes.series.fragments.SeriesDetailFragment
import com.cyletix.lasting.v2.signUp
import com.cyletix.lasting.v2.stubGet
import com.cyletix.lasting.v2.waitUntil
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** The series detail that a recommendation card opens, with the extras OnboardingWebRouterImpl.showSeriesDetail sends. */
@RunWith(RobolectricTestRunner::class)
class RoutingSeriesDetailTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        signUp("routing@example.com")
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    private fun openSeries(id: Long): FragmentActivity {
        val intent = Intent().putExtra("LOCATION_EXTRA", "Onboarding web flow").putExtra("SHOW_SERIES_DETAIL", true)
            .putExtra("SESSION_ID_EXTRA", id).putExtra("FROM_RECOMMENDATIONS_EXTRA", true)
        val activity = Robolectric.buildActivity(RoutingActivity::class.java, intent).setup().get()
        waitUntil("series shown") { detail(activity)?.all<TextView>()?.any { it.text == "2 sessions" } == true }
        return activity
    }

    private fun detail(activity: FragmentActivity) = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.takeIf { it is SeriesDetailFragment }?.view

    @Test
    fun addToHomeTogglesTheSeriesShownOnTheServer() {
        val activity = openSeries(2)
        val view = detail(activity)!!
        // in the recommendations flow the series is only added or removed, not begun
        assertEquals(View.GONE, view.findViewById<View>(R.id.begin_button).visibility)
        view.findViewById<View>(R.id.add_to_home_button).performClick()
        waitUntil("series 2 on the home") { stubGet("user_series").contains("\"title\":\"Conflict\"") }
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SeriesDetailFragment
        // the second tap removes only once the screen has the server's answer to the first
        waitUntil("the screen holds the user series") { screen.mViewModel.userSeriesResult().value?.data != null }
        view.findViewById<View>(R.id.add_to_home_button).performClick()
        waitUntil("series 2 removed") { !stubGet("user_series").contains("\"title\":\"Conflict\"") }
        assertTrue(stubGet("user_series").contains("\"title\":\"Relationship Basics\""))
    }

    @Test
    fun premiumBannerOpensTheBlockerWithItsLocation() {
        val activity = openSeries(2)
        val banner = detail(activity)!!.findViewById<View>(R.id.premium_blocker_banner)
        waitUntil("banner wired") { banner.hasOnClickListeners() }
        banner.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("SHOW_PREMIUM_BLOCKER", false))
        assertEquals("Series Detail", started.getStringExtra("LOCATION_EXTRA"))
    }

    @Test
    fun launchedWithoutTheirExtrasTheRoutedScreensGoBack() {
        assertTrue(Robolectric.buildActivity(RoutingActivity::class.java, Intent()).setup().get().isFinishing)
        val premium = Intent().putExtra("SHOW_PREMIUM_BLOCKER", true) // no LOCATION_EXTRA
        assertTrue(Robolectric.buildActivity(PremiumActivity::class.java, premium).setup().get().isFinishing)
    }
}
