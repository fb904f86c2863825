/*
 * Steps through the web onboarding pager, from welcome to the session intro, for a user signed up
 * against the stub server. setUp creates OnboardingWebActivity and waits for the pager to exist,
 * so every test starts on page 0. The helpers find the current navigation destination, its
 * ViewPager2 and the resumed page fragment. next() clicks that page's next button and waits until
 * either the pager index changes or navigation leaves the pager fragment. The tests check the
 * recommendation card's routing extras, a workshop booking reaching the server, and both exits
 * from the session intro.
 */
package com.cyletix.lasting.v2.onboarding

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.UserQuizAnswer
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import com.cyletix.lasting.v2.scenes.onboarding.OnboardingWebActivity
import com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationSeriesLayout
import com.cyletix.lasting.v2.scenes.onboarding.fragments.OnboardingWebFragment
import com.cyletix.lasting.v2.scenes.session.onboarding.OnboardingWebSessionIntroFragment
import com.cyletix.lasting.v2.all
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

/**
 * Web onboarding as LoginBaseFragment starts it (a plain intent, for a signed-in web subscriber): welcome,
 * recommendations, workshops, then the intro of the next foundation session.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingWebTest {

    private lateinit var server: StubServer
    private lateinit var activity: OnboardingWebActivity

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        signUp("web@example.com")
        activity = Robolectric.buildActivity(OnboardingWebActivity::class.java, Intent()).setup().get()
        waitUntil("pager") { pager() != null }
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination now
     * showing, or null while none is set.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Null while the current destination is not the pager fragment or its view is not yet created,
     * which lets setUp and next() poll on it.
     */
    private fun pager() = (current() as? OnboardingWebFragment)?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)

    /**
     * ViewPager2 can hold more than one page fragment, so the page on screen is taken as the first
     * resumed fragment with a view. first throws if no fragment qualifies.
     */
    private fun page(): View = (current() as OnboardingWebFragment).childFragmentManager.fragments
        .first { it.isResumed && it.view != null }.requireView()

    private fun next() {
        // Records the index before the click so the wait can detect the move. On the last page the
        // click navigates away instead, which the second condition accepts.
        val item = pager()!!.currentItem
        page().findViewById<View>(R.id.next_button).performClick()
        waitUntil("next page") { pager()?.currentItem != item || current() !is OnboardingWebFragment }
    }

    @Test
    fun welcomeThenRecommendationCardOpensTheSeriesDetailOfThatSeries() {
        // the answer given on the foundation quiz page whose live ids the recommendations read (page 1041, item 3641 -> series 2)
        QuizController.shared().answersPerPage.put(1041, arrayListOf(UserQuizAnswer().apply { selections.add(3641) }))
        // The quiz answer is stored before moving on, so it is in place when the recommendations
        // page loads.
        next()
        assertEquals(1, pager()!!.currentItem)

        // Waits for exactly two cards, so an extra or a missing recommendation shows up as a
        // timeout here.
        waitUntil("recommendation cards") { page().all<RecommendationSeriesLayout>().size == 2 }
        val card = page().all<RecommendationSeriesLayout>().first { it.all<TextView>().any { t -> t.text == "Conflict" } }
        card.getChildAt(0).performClick() // the card itself

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoutingActivity::class.java.name, started.component?.className)
        // -1 is the default when the extra is absent, so a missing series id fails rather than
        // matching by chance.
        assertEquals(2L, started.getLongExtra("SESSION_ID_EXTRA", -1))
        assertTrue(started.getBooleanExtra("SHOW_SERIES_DETAIL", false))
        assertTrue(started.getBooleanExtra("FROM_RECOMMENDATIONS_EXTRA", false))
        // the recommended series were put on the user's home on the server
        waitUntil("series 2 added") { stubGet("user_series").contains("\"title\":\"Conflict\"") }
    }

    @Test
    fun workshopSessionTapBooksItOnTheServer() {
        next()
        next()
        assertEquals(2, pager()!!.currentItem)
        val list = page().findViewById<RecyclerView>(R.id.workshop_list)
        waitUntil("workshop sessions") {
            // Each poll measures the list and lays it out 1080 by 20000 pixels, so the
            // RecyclerView binds rows for its items before the reserve button is looked for.
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.all<View>().any { it.id == R.id.reserve_button }
        }
        assertTrue(list.all<TextView>().any { it.text == "Workshops you can join" })
        // today's event started within the hour and the others are a week and more away: no start badge
        assertTrue(list.all<View>().none { it.id == R.id.starting_badge && it.visibility == View.VISIBLE })
        list.all<View>().first { it.id == R.id.reserve_button }.performClick()
        waitUntil("booking on the server") { stubGet("purchased_workshops").contains("workshop-event-id") }
    }

    @Test
    fun lastPageLeadsToTheNextFoundationSessionIntroAndItsStart() {
        // Three next() calls pass welcome, recommendations and workshops; the third one leaves the
        // pager for the session intro.
        repeat(3) { next() }
        waitUntil("session intro") { current() is OnboardingWebSessionIntroFragment }
        val intro = current()!!.requireView()
        // A duration ending in MIN appears in the intro's text only once the session has loaded,
        // so that text serves as the readiness signal.
        waitUntil("session loaded") { intro.all<TextView>().any { it.text.contains(" MIN") } }
        intro.findViewById<View>(R.id.start_assessment_button).performClick()
        assertEquals(SessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Starting the session must also finish the onboarding activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun takeLaterOnTheSessionIntroGoesHome() {
        repeat(3) { next() }
        waitUntil("session intro") { current() is OnboardingWebSessionIntroFragment }
        current()!!.requireView().findViewById<View>(R.id.take_later_button).performClick()
        // Take later starts MainActivity rather than the session.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
