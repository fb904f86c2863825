/*
 * Opens sessions from their deep links against a stub server started fresh for each test, and
 * plays their quiz selection pages by tapping choice buttons. Each test checks both the fragment
 * shown and what the server stored, read back through stubGet with the signed-up user. quizPageOf
 * brings a test to the first quiz page, and page, choices and choice reach the container's
 * fragment and its buttons. The resume test empties QuizController before reopening, so the
 * restored choice can only come from the server.
 */
package com.cyletix.lasting.session

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionQuizTextFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import com.cyletix.lasting.session.fragments.SessionQuizSelectionFragment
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

/** The quiz selection page's rules (single or multiple choice, the "other" answer, the Next button) and what it saves. */
@RunWith(RobolectricTestRunner::class)
class QuizPagesTest {

    /**
     * Replaced in each setUp and stopped in tearDown, on the port of BuildConfig.SERVER_URL so the
     * app's requests reach it.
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

    /**
     * The fragment now in R.id.container, or null before the first page is added; the tests poll
     * it to learn which page is up.
     */
    private fun SessionActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /** Session [id] opened from its link, moved on from its intro page to its first quiz page. */
    private fun quizPageOf(id: Int): SessionActivity {
        val session = Robolectric.buildActivity(SessionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("getconnect://series/1/session/$id"))).setup().get()
        waitUntil { session.page() != null }
        // The first page is the intro; Next swaps in the selection page later, hence the wait.
        session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { session.page() is SessionQuizSelectionFragment }
        return session
    }

    private fun SessionActivity.choices() = page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container)

    /**
     * Throws ClassCastException if child i is not a SessionSelectionButton.
     */
    private fun SessionActivity.choice(i: Int) = choices().getChildAt(i) as SessionSelectionButton

    @Test
    fun aMultipleChoicePageTakesUpToTheAllowedNumberAndAnOtherAnswerBeforeNext() {
        val user = signUp("multi@example.com")
        val session = quizPageOf(101)
        val next = session.page()!!.requireView().findViewById<View>(R.id.next_button)
        waitUntil { texts(session.page()!!.requireView()).contains("Make Selection") }
        // Next tapped with nothing chosen, while it reads "Make Selection", leaves the selection
        // page in place once the main looper has idled.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(session.page() is SessionQuizSelectionFragment)

        (0..2).forEach { session.choice(it).outline!!.performClick() }
        // Three taps select only the first two, so this page takes at most two choices and ignores
        // the third.
        assertEquals(listOf(true, true, false), (0..2).map { session.choice(it).selected })
        waitUntil { texts(session.page()!!.requireView()).contains("Next") }
        // The "other" answer, typed into the input inside the choices container; the server must
        // store it with the selections.
        session.choices().findViewById<EditText>(R.id.input).setText("Picnics")
        Thread.sleep(600) // the Next button takes one tap per half second
        next.performClick()
        waitUntil { session.page() is SessionQuizTextFragment }

        // Page 1012 is the page just answered, and its stored choices are the two tapped. Choice 0
        // is Cooking, as the resume test shows, and its server id is 5001.
        val page = DataController.shared().getPage(1012)!!
        assertEquals(listOf("Cooking", "Travelling"), QuizController.shared().getQuizSelection(page)!!.map { it.title })
        waitUntil { stubGet("session_quiz_answers/101", user).toString().contains("\"selections\":[5001,5002]") }
        assertTrue(stubGet("session_quiz_answers/101", user).toString().contains("Picnics"))
    }

    @Test
    fun aSingleChoicePageSavesTheTappedItemAndMovesOnWithoutNext() {
        val user = signUp("single@example.com")
        val session = quizPageOf(102)
        // Tapping one choice saves [5012] with no Next tap, which is what makes this page single
        // choice.
        session.choice(1).outline!!.performClick()
        waitUntil { stubGet("session_quiz_answers/102", user).toString().contains("\"selections\":[5012]") }
    }

    @Test
    fun reopeningAHalfPlayedSessionResumesAtTheFirstUnansweredPageWithTheServersAnswers() {
        val user = signUp("resume@example.com")
        val first = quizPageOf(101)
        first.choice(0).outline!!.performClick()
        first.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { stubGet("session_quiz_answers/101", user).toString().contains("\"selections\":[5001]") }
        QuizController.shared().cleanUp() // nothing kept on the device: the answers come back from the server

        val again = Robolectric.buildActivity(SessionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("getconnect://series/1/session/101"))).setup().get()
        // The selection page already has a server answer, so the reopened session lands straight
        // on the text page after it.
        waitUntil { again.page() is SessionQuizTextFragment }
        assertEquals(listOf("Cooking"), QuizController.shared().getQuizSelection(DataController.shared().getPage(1012))!!.map { it.title })
    }
}
