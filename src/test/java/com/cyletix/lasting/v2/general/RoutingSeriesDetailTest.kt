/*
 * Opens the series detail inside RoutingActivity against a fresh stub server and checks Begin, add
 * to home, the premium banner, reloading on resume, and how routed activities behave without their
 * extras. Each test gets its own server on SERVER_URL's port and a newly signed-up user, and
 * tearDown clears the user and stops the server. Most tests go through openSeries, which waits
 * until the detail shows the expected session count, and tapBegin, which waits for the view
 * model's user and user-series data before pressing Begin.
 */
package com.cyletix.lasting.v2.general

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.v2.all
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity
import com.cyletix.lasting.v2.scenes.series.fragments.SeriesDetailFragment
import com.cyletix.lasting.v2.signUp
import com.cyletix.lasting.v2.stubGet
import com.cyletix.lasting.v2.waitUntil
import lastingstub.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** The series detail that a recommendation card opens, with the extras OnboardingWebRouterImpl.showSeriesDetail sends (or MainRouterImpl's, without the recommendation flag). */
@RunWith(RobolectricTestRunner::class)
class RoutingSeriesDetailTest {

    /**
     * One server per test, so completed sessions and added series do not carry over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The port comes from SERVER_URL so both the app's requests and stubGet reach this server.
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        // Must follow the server start, since signUp waits for the server's reply to the sign-up
        // call.
        signUp("routing@example.com")
    }

    @After
    fun tearDown() {
        // Clears the signed-in user here too, because DataController is shared across tests rather
        // than rebuilt with each Application.
        DataController.shared().clearData()
        server.stop()
    }

    /**
     * [sessions] is the session-count text that marks the detail as loaded: series 1 is opened
     * expecting "4 sessions", series 2 the default "2 sessions".
     */
    private fun openSeries(id: Long, fromRecommendations: Boolean = true, sessions: String = "2 sessions"): FragmentActivity {
        val intent = Intent().putExtra("LOCATION_EXTRA", "Onboarding web flow").putExtra("SHOW_SERIES_DETAIL", true)
            .putExtra("SESSION_ID_EXTRA", id).putExtra("FROM_RECOMMENDATIONS_EXTRA", fromRecommendations)
        val activity = Robolectric.buildActivity(RoutingActivity::class.java, intent).setup().get()
        // detail is null until the navigation host's primary fragment is a SeriesDetailFragment
        // with a view, so "== true" treats that case as not shown yet.
        waitUntil("series shown") { detail(activity)?.all<TextView>()?.any { it.text == sessions } == true }
        return activity
    }

    /** Taps Begin on the series detail of [activity] once it holds the user and the user's series; waits for the screen it opens. */
    private fun tapBegin(activity: FragmentActivity) {
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SeriesDetailFragment
        waitUntil("user and series loaded") {
            screen.mViewModel.userResult().value?.data != null && screen.mViewModel.userSeriesResult().value?.data != null
        }
        detail(activity)!!.findViewById<View>(R.id.begin_button).performClick()
        // peek leaves the started intent in place, so the caller can still take it with
        // nextStartedActivity.
        waitUntil("a screen opened") { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun beginStartsTheFirstSession() {
        // outside the recommendations flow the series can be begun
        val activity = openSeries(1, fromRecommendations = false, sessions = "4 sessions")
        tapBegin(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, started.component?.className)
        val session = Robolectric.buildActivity(SessionActivity::class.java, started).setup().get()
        // The session screen counts as open once its container holds a first page.
        waitUntil("first page") { session.supportFragmentManager.findFragmentById(R.id.container) != null }
    }

    @Test
    fun aSessionTheServerDoesNotHaveShowsTheErrorAndOpensNothing() {
        // The cast gives access to the router, which is asked for session 999, one the server does
        // not hold; an error dialog and no started activity are expected.
        val activity = openSeries(2) as RoutingActivity
        activity.router.showSession(999, fromLocation = "Series Description Page")
        waitUntil("the error shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun beginOnceASessionIsDoneOpensTheJourney() {
        var completed = false
        // Marks session 101 of series 1 complete on the server before the detail opens, so Begin
        // must open the journey instead of a session.
        UserSeriesHandler.requestCompleteSession(UserSeriesRequest.completeSession(1, 101)) { _, _ -> completed = true }
        waitUntil("session 101 done") { completed }
        val activity = openSeries(1, fromRecommendations = false, sessions = "4 sessions")
        tapBegin(activity)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlainActivity::class.java.name, next.component?.className)
        assertEquals(PlainActivity.SERIES_JOURNEY, next.getStringExtra(PlainActivity.TYPE))
        // the series that the journey screen reads, with its sessions; it shows the one that comes next
        assertEquals(listOf(101, 102, 103, 104), EventBus.getDefault().getStickyEvent(Series::class.java).sessionIds)
        val journey = Robolectric.buildActivity(PlainActivity::class.java, next).setup().get()
        // With 101 done, the journey must name the next session, "Session 2: Appreciation",
        // somewhere in its view tree.
        waitUntil("the journey's next session") { journey.window.decorView.all<TextView>().any { it.text.toString() == "Session 2: Appreciation" } }
    }

    /**
     * Returns null while the primary navigation fragment is missing, is another fragment or has no
     * view yet, so waits can poll it without throwing.
     */
    private fun detail(activity: FragmentActivity) = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.takeIf { it is SeriesDetailFragment }?.view

    @Test
    fun addToHomeTogglesTheSeriesShownOnTheServer() {
        val activity = openSeries(2)
        val view = detail(activity)!!
        // in the recommendations flow the series is only added or removed, not begun
        assertEquals(View.GONE, view.findViewById<View>(R.id.begin_button).visibility)
        view.findViewById<View>(R.id.add_to_home_button).performClick()
        // Polls the raw user_series JSON with the current token until series 2's title appears in
        // it.
        waitUntil("series 2 on the home") { stubGet("user_series").contains("\"title\":\"Conflict\"") }
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SeriesDetailFragment
        // the second tap removes only once the screen has the server's answer to the first
        waitUntil("the screen holds the user series") { screen.mViewModel.userSeriesResult().value?.data != null }
        view.findViewById<View>(R.id.add_to_home_button).performClick()
        waitUntil("series 2 removed") { !stubGet("user_series").contains("\"title\":\"Conflict\"") }
        // The series enrolled at sign-up must still be there, so the second tap removes only
        // series 2.
        assertTrue(stubGet("user_series").contains("\"title\":\"Relationship Basics\""))
    }

    @Test
    fun comingBackToTheSeriesDetailShowsItsBulletsOnce() {
        val intent = Intent().putExtra("LOCATION_EXTRA", "Onboarding web flow").putExtra("SHOW_SERIES_DETAIL", true)
            .putExtra("SESSION_ID_EXTRA", 2L).putExtra("FROM_RECOMMENDATIONS_EXTRA", true)
        val controller = Robolectric.buildActivity(RoutingActivity::class.java, intent).setup()
        // Waits for exactly two bullets, giving a known count to compare against after the resume.
        waitUntil("series shown") { detail(controller.get())?.findViewById<ViewGroup>(R.id.bullets_layout)?.childCount == 2 }
        val screen = (controller.get().supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SeriesDetailFragment
        val states = mutableListOf<ViewState.Status>()
        // observeForever needs no lifecycle owner and records every status from here on, starting
        // with the value already held.
        screen.mViewModel.seriesResult().observeForever { states.add(it.status) }
        // the screen fetches the series again on every resume and shows it again
        controller.pause().resume()
        // Requiring LOADING proves a new fetch ran, rather than only the SUCCESS already held when
        // observing began.
        waitUntil("series fetched again") { ViewState.Status.LOADING in states && states.last() == ViewState.Status.SUCCESS }
        // Still two after the refetch, so the bullets are replaced rather than added a second
        // time.
        assertEquals(2, detail(controller.get())!!.findViewById<ViewGroup>(R.id.bullets_layout).childCount)
    }

    @Test
    fun premiumBannerOpensTheBlockerWithItsLocation() {
        val activity = openSeries(2)
        val banner = detail(activity)!!.findViewById<View>(R.id.premium_blocker_banner)
        // The banner's listener is only set once the screen has loaded, so the click waits for it.
        waitUntil("banner wired") { banner.hasOnClickListeners() }
        banner.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("SHOW_PREMIUM_BLOCKER", false))
        assertEquals("Series Detail", started.getStringExtra("LOCATION_EXTRA"))
    }

    @Test
    fun launchedWithoutTheirExtrasTheRoutedScreensGoBack() {
        // RoutingActivity with an empty intent must finish during setup, and PremiumActivity must
        // do the same with SHOW_PREMIUM_BLOCKER but no LOCATION_EXTRA.
        assertTrue(Robolectric.buildActivity(RoutingActivity::class.java, Intent()).setup().get().isFinishing)
        val premium = Intent().putExtra("SHOW_PREMIUM_BLOCKER", true) // no LOCATION_EXTRA
        assertTrue(Robolectric.buildActivity(PremiumActivity::class.java, premium).setup().get().isFinishing)
    }
}
