/*
 * Drives series and session screens end to end against a stub server started fresh for each test.
 * It opens screens from getconnect deep links, taps quiz choices and Next buttons, and checks both
 * the texts shown and what the server stored, read through stubGet. Some steps call the app's
 * handlers directly (SessionsHandler, UserQuizHandler, UserSeriesHandler) to save answers or
 * complete a session as the session screen would, before any screen opens. The tests wait on
 * conditions because server replies and fragment swaps arrive asynchronously; the one sleep only
 * gets past the Next button's tap throttle.
 */
package com.cyletix.lasting.session

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.data.ComparisonType
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.research.ViewResearchActivity
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionAudioFragment
import com.cyletix.lasting.legacy.ui.session.SessionKeyConceptsFragment
import com.cyletix.lasting.legacy.ui.session.SessionResultsFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserQuizHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.session.fragments.GrowthReportFragment
import com.cyletix.lasting.session.fragments.SeriesResultsFragment
import com.cyletix.lasting.session.fragments.SessionComparisonFragment
import com.cyletix.lasting.session.fragments.SessionQuizSelectionFragment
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
import java.net.URI

/** The series and session jobs, driven from the deep links the launcher routes, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    /**
     * Replaced in each setUp and stopped in tearDown, on the port of BuildConfig.SERVER_URL, so
     * every test starts against a fresh stub.
     */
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
    fun aSeriesLinkOpensTheSeriesWithItsSessions() {
        signUp("series@example.com")
        // The series link must land on SeriesActivity, and "4 sessions" appears only once the
        // series has loaded.
        val series = open("getconnect://series/1", SeriesActivity::class.java)
        waitUntil { texts(series.window.decorView).contains("4 sessions") }
        assertTrue(texts(series.window.decorView).contains("Relationship Basics"))
    }

    @Test
    fun playingASessionSendsItsAnswersCompletesItAndEndsOnItsResults() {
        val user = signUp("player@example.com")
        val session = playSession101UpToItsLastQuestion()
        // what to work on first: "Feeling close", which names series 3 for the program
        (session.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container).getChildAt(0) as SessionSelectionButton).outline!!.performClick()

        // Completion shows as session 101 among the user's series on the server; it is awaited
        // because it follows the last answer.
        waitUntil { stubGet("user_series", user).asJsonObject["data"].asJsonArray.any { it.toString().contains("\"id\":101") } }
        val answers = stubGet("session_quiz_answers/101", user).toString()
        // The server's JSON is the assertion message, so a failure shows what was stored: the
        // first question's choice 5001 and the text answer.
        assertTrue(answers, answers.contains("\"selections\":[5001]") && answers.contains("A walk by the sea"))
        waitUntil { session.page() is SessionResultsFragment }
        waitUntil { texts(session.page()!!.requireView()).containsAll(listOf("Relationship Basics", "Feeling close")) }
        // Next on the results page leads to the key concepts page.
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()

        // then the key concept that the session taught, whose detail opens from it
        waitUntil { session.page() is SessionKeyConceptsFragment }
        // Polls the started intents for the first whose TYPE extra is KEY_CONCEPTS_DETAIL and
        // builds a PlainActivity from it; any intents drained before that match are dropped.
        fun detailOpened(): PlainActivity {
            var shown: Intent? = null
            waitUntil {
                shown = generateSequence { shadowOf(session).nextStartedActivity }.firstOrNull { it.getStringExtra(PlainActivity.TYPE) == PlainActivity.KEY_CONCEPTS_DETAIL }
                shown != null
            }
            return Robolectric.buildActivity(PlainActivity::class.java, shown).setup().get()
        }
        // The first child of the key concepts layout is the session's first concept; tapping it
        // starts the detail screen.
        session.page()!!.requireView().findViewById<ViewGroup>(R.id.key_concepts_layout).getChildAt(0).performClick()
        val detail = detailOpened()
        waitUntil { texts(detail.window.decorView).contains("The sense of purpose you build together.") }
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        // Next on the last page finishes the session screen, and the only launch left must be
        // MainActivity.
        waitUntil { session.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(session).nextStartedActivity.component?.className)

        // the next session's intro shows, with nothing over it, and its key concept opens with the fetched detail
        val next = open("getconnect://series/1/session/102", SessionActivity::class.java)
        waitUntil { next.page() != null }
        val intro = next.page()!!.requireView()
        // Session 102 has no wait in front of it, so its blocker stays hidden, unlike session
        // 104's later on.
        assertFalse(intro.findViewById<View>(R.id.blocker).isShown)
        assertTrue(texts(intro).containsAll(listOf("Appreciation", "Name one thing you appreciated today.")))
        // The concept opens with detail fetched from the server; "Why it matters" shows only in
        // that detail.
        intro.findViewById<View>(R.id.key_concepts_layout).performClick()
        val concept = detailOpened()
        waitUntil { texts(concept.window.decorView).contains("Why it matters") }
    }

    @Test
    fun anAudioSessionPlaysToItsEndAndCompletes() {
        val user = signUp("listener@example.com")
        // Series 2 session 201 starts on the audio page; isLoading false means its content has
        // arrived.
        val session = open("getconnect://series/2/session/201", SessionActivity::class.java)
        waitUntil { session.page() is SessionAudioFragment && !session.isLoading() }
        // the player's controls and its time lie whole on the screen
        for (id in listOf(R.id.rewind_button, R.id.play_button, R.id.fast_forward_button, R.id.time)) {
            val control = session.page()!!.requireView().findViewById<View>(id)
            val shown = Rect()
            // getGlobalVisibleRect returns true and a visible height equal to the full height only
            // when no part of the control is clipped by the screen or its parents.
            assertTrue(control.getGlobalVisibleRect(shown) && shown.height() == control.height)
        }
        // its Bibliography lists the session's citations
        session.page()!!.requireView().findViewById<View>(R.id.bibliography_button).performClick()
        // The Bibliography tap starts ViewResearchActivity, built here from that intent to read
        // its list.
        val research = Robolectric.buildActivity(ViewResearchActivity::class.java, shadowOf(session).nextStartedActivity).setup().get()
        waitUntil { texts(research.window.decorView).any { it.startsWith("Gottman, J. M.") } }

        session.page()!!.requireView().findViewById<View>(R.id.play_button).performClick()
        // the audio plays to its end, then the session goes on to its question
        waitUntil { session.page() is SessionQuizSelectionFragment }
        val choices = session.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container)
        (choices.getChildAt(0) as SessionSelectionButton).outline!!.performClick()
        // Answering the question after the audio completes the session, which the server then
        // lists as 201.
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { stubGet("user_series", user).asJsonObject["data"].asJsonArray.any { it.toString().contains("\"id\":201") } }
    }

    /** The signed-in user picks the [item]th choice of page 1012 of session 101, saved as the session screen saves it. */
    private fun answerFirstQuestion(item: Int) {
        var loaded = false
        SessionsHandler.getSession(101) { r, _ -> loaded = r != null }
        waitUntil { loaded }
        val page = DataController.shared().getPage(1012)!!
        QuizController.shared().addQuizSelections(page, arrayListOf(page.quizItems[item]))
        var saved = false
        UserQuizHandler.saveUpdateQuizAnswer(101, 1012) { r, _ -> saved = r != null }
        waitUntil { saved }
    }

    @Test
    fun theSecondAssessmentAfterTheFirstEndsOnTheSeriesResultsThenTheGrowthReport() {
        val user = signUp("again@example.com")
        answerFirstQuestion(1) // Travelling, a Weakness
        var completed = false
        // Completing session 101 makes session 104 a second assessment, gated after the first.
        UserSeriesHandler.requestCompleteSession(UserSeriesRequest.completeSession(1, 101)) { _, _ -> completed = true }
        waitUntil { completed }

        val session = open("getconnect://series/1/session/104", SessionActivity::class.java)
        waitUntil { session.page() != null }
        // it opens a month after the first: its intro says when
        val blocker = session.page()!!.requireView().findViewById<View>(R.id.blocker)
        // The blocker shows the opening date, yet Next still moves on to the quiz.
        assertTrue(blocker.isShown && texts(blocker).any { it.startsWith("Your next assessment opens on") })
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { session.page() is SessionQuizSelectionFragment }
        // this time Cooking, a Strength, and Travelling again
        (0..1).forEach { (session.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container).getChildAt(it) as SessionSelectionButton).outline!!.performClick() }
        Thread.sleep(600) // the Next button takes one tap per half second
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()

        // After the last answer, the series results page replaces the session results page.
        waitUntil { session.page() is SeriesResultsFragment }
        waitUntil { texts(session.page()!!.requireView()).contains("You grew together") }
        // Session 104's completion reaches the server before the growth counts are checked.
        waitUntil { stubGet("user_series", user).toString().contains("\"id\":104") }
        // The first assessment chose only Travelling; the second adds Cooking, and the page counts
        // one area grown.
        waitUntil { texts(session.page()!!.requireView()).containsAll(listOf("You grew in 1 areas during this series.", "Where you grew")) }
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { session.page() is GrowthReportFragment }
        // Weakness to Strength, and Weakness to Weakness
        waitUntil { texts(session.page()!!.requireView()).containsAll(listOf("Where you grew", "Old growth areas")) }
    }

    @Test
    fun theComparisonShowsTheUsersAnswersBesideThePartners() {
        val partner = signUp("partner@example.com")
        answerFirstQuestion(1)
        // The partner code comes from data.attributes.partner-code in the profile JSON of the
        // first account, while it is still signed up.
        val code = stubGet("users/profile", partner).asJsonObject["data"].asJsonObject["attributes"].asJsonObject["partner-code"].asString
        // The second account becomes the one signed in; it pairs with the first and answers
        // Cooking, while the partner's answer was Travelling.
        signUp("me@example.com")
        pairWith(code)
        answerFirstQuestion(0)

        val session = open("getconnect://series/1/session/101", SessionActivity::class.java)
        waitUntil { session.page() != null }
        // The comparison fragment is built with no answers of its own, so what it shows must come
        // from onRefresh's fetch.
        val comparison = SessionComparisonFragment.newInstance(ComparisonType.AGREEMENT, 101L, "Together", "Your answers", comparisonAnswers = emptyList())
        session.addFragment(comparison)
        // Waits for isResumed so the view exists before onRefresh fills it.
        waitUntil { comparison.isResumed }
        comparison.onRefresh()
        // Travelling is the partner's answer, so its appearance shows that the partner's answers
        // were fetched beside the user's own.
        waitUntil { texts(comparison.requireView()).contains("Travelling") }
        assertTrue(texts(comparison.requireView()).containsAll(listOf("What do you enjoy most together?", "Cooking")))
    }
}
