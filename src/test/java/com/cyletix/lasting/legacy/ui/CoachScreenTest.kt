/*
 * Drives the coach flow for a user made by signUpLegacyUser, against a stub server started for
 * each test. The first test goes from the coach link, through the splash, to CoachActivity, clicks
 * through the pages and picks a quiz answer. It then checks the stored answer and that the server
 * moved on to the next session. It also checks that an unpaid user past five sessions is sent to
 * the premium screen, and that logging in again after clearing data brings back the server's
 * session count. The second test rotates on the second intro page and checks its text survives.
 */
package com.cyletix.lasting.legacy.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import android.widget.EditText
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.signUpLegacyUser
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginFragment
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.reminders.CoachActivity
import com.cyletix.lasting.legacy.ui.reminders.CoachContentFragment
import com.cyletix.lasting.legacy.ui.reminders.CoachIntroFragment
import com.cyletix.lasting.legacy.ui.reminders.CoachQuizFragment
import com.cyletix.lasting.login.LandingPageFragment
import com.cyletix.lasting.splash.SplashActivity
import com.cyletix.lasting.waitUntil
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.coach.CoachResponse
import com.cyletix.lasting.legacy.webservice.handlers.CoachHandler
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

/** A signed-in user opens the coach link and goes through today's coach session: intro, a content page, a quiz page. */
@RunWith(RobolectricTestRunner::class)
class CoachScreenTest {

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
    fun answeringTheCoachPagesFilesTheAnswerUnderItsPageAndCompletesTheSession() {
        signUpLegacyUser()
        // the coach link, tapped or a notification's, opens the coach session through the launcher
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("getconnect://coach"))
        // nextStartedActivity is read straight after setup, so the splash has to route the link
        // without the main looper being idled.
        val next = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()).nextStartedActivity
        assertEquals(CoachActivity::class.java.name, next.component?.className)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, next).setup().get()
        var shown: Fragment? = null
        // the page that the last click brought (fragment transactions run when the looper idles)
        fun page(): View {
            // Waits for a fragment other than the last one returned, with its view created, so
            // each call yields a new page; shown keeps it for the type checks.
            waitUntil { coach.getCurrentFragment().let { it !== shown && it?.view != null } }
            shown = coach.getCurrentFragment()
            return shown!!.requireView()
        }

        // Each of three pages is an intro page whose next button is clicked; the fourth page is
        // content, and the fifth is the quiz.
        repeat(3) {
            page().findViewById<View>(R.id.next_button).performClick()
            assertTrue(shown is CoachIntroFragment)
        }
        page().findViewById<View>(R.id.next_button).performClick()
        assertTrue(shown is CoachContentFragment)
        val choices = page().findViewById<ViewGroup>(R.id.quiz_button_layout)
        assertTrue(shown is CoachQuizFragment)
        // The quiz page offers two choices; picking the first ends the session, which the wait
        // below sees as the activity finishing.
        assertEquals(2, choices.childCount)
        choices.getChildAt(0).performClick()

        waitUntil { coach.isFinishing }
        // The answer is filed under the quiz page's id, with the picked choice as its value.
        assertEquals(302, coach.quizAnswers!!.keyAt(0))
        assertEquals(3021, coach.quizAnswers!!.valueAt(0).id)
        // the server has the first session done: today's session is now the next one
        var current: CoachResponse? = null
        CoachHandler.requestCurrentCoachSession(WebserviceResponseHandler { response, _ -> current = response as CoachResponse })
        waitUntil { current != null }
        assertEquals(2, current!!.coachSession!!.id)

        // an unpaid user with five coach sessions done gets the premium screen from the link
        DataController.shared().currentUser!!.numberOfCoachSessionsComplete = 5
        // storeUser is called so that the changed count is saved, not only set on the in-memory
        // user.
        DataController.shared().storeUser()
        val locked = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, locked.component?.className)
        assertFalse(Robolectric.buildActivity(PremiumActivity::class.java, locked).setup().get().isFinishing)

        // signed in again on a new phone (nothing stored), the user keeps the coach sessions that the server counts
        val email = DataController.shared().currentUser!!.email!!
        DataController.shared().clearData()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)).setup().get()
        // Looks up whichever fragment currently fills the container, since the login flow swaps
        // fragments there.
        fun screen() = login.supportFragmentManager.findFragmentById(R.id.container)
        waitUntil { screen() is LandingPageFragment }
        screen()!!.requireView().findViewById<View>(R.id.login_button).performClick()
        waitUntil { screen() is LoginFragment }
        screen()!!.requireView().findViewById<EditText>(R.id.email_edit_text).setText(email)
        screen()!!.requireView().findViewById<EditText>(R.id.password_edit_text).setText("secret1")
        screen()!!.requireView().findViewById<View>(R.id.continue_email).performClick()
        // clearData left nothing stored, so the count of 1 can only come from the server's reply
        // to this login.
        waitUntil { DataController.shared().loadUser()?.numberOfCoachSessionsComplete == 1 }
    }

    @Test
    fun anIntroPageKeepsItsTextsAcrossARotation() {
        signUpLegacyUser()
        // Built directly with the link intent, without going through the splash.
        val controller = Robolectric.buildActivity(CoachActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("getconnect://coach"))).setup()
        waitUntil { controller.get().getCurrentFragment()?.view != null }
        controller.get().getCurrentFragment()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        // An introPageCounter of 2 marks the second intro page, and the view check makes sure it
        // is built before the activity is recreated.
        waitUntil { controller.get().introPageCounter == 2 && controller.get().getCurrentFragment()?.view != null }
        // recreate tears the activity down and rebuilds it with its saved instance state, as a
        // configuration change would.
        controller.recreate()
        // the restored screen fetches today's session again, then sets the visible page up
        waitUntil { controller.get().coachSession != null }
        val intro = controller.get().getCurrentFragment() as CoachIntroFragment
        // The restored intro page must show the second intro string, not the first.
        assertEquals(controller.get().getString(R.string.coach_intro_2), intro.content)
    }
}
