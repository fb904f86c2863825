package com.cyletix.lasting.session

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.background.systemjob.SystemJobService
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionQuizTextFragment
import com.cyletix.lasting.legacy.ui.session.SessionResultsFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.session.fragments.SessionQuizSelectionFragment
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
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * The quiz-answer retry work that a session queues, in a class of its own: WorkManager, once started, keeps the
 * Application (and so the job scheduler) of the first test that used it, where a phone would start a new process.
 */
@RunWith(RobolectricTestRunner::class)
class QuizAnswersRetryTest {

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
    fun anAnswerWhoseUploadFailedIsSentWhenTheQueuedRetryWorkRuns() {
        val user = signUp("retry@example.com")
        // the server is out of reach when the text answer is sent, and back for the last one (and the session's completion)
        val session = playSession101UpToItsLastQuestion { server.stop() }
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("problem saving your previous answer") == true }
        server.restart(URI(BuildConfig.SERVER_URL).port)
        (session.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container).getChildAt(4) as SessionSelectionButton).outline!!.performClick()
        waitUntil { stubGet("session_quiz_answers/101", user).toString().contains("3644") }
        // an answer that names no series of its own: the program is the stub's series 22 and 23
        waitUntil { session.page() is SessionResultsFragment && texts(session.page()!!.requireView()).containsAll(listOf("Everyday connection", "Growing together")) }

        // the completed session reopened from Home's series card, its journey and its cell (which reloads the answers
        // from the server): a new choice stored on its first question keeps the failed answer, shown on its page
        fun tap(root: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.contains(text)) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var view = find(root)!!
            while (!view.isClickable) view = view.parent as View
            view.performClick()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { texts(main.window.decorView).contains("Relationship Basics") }
        shadowOf(main).clearNextStartedActivities()
        tap(main.findViewById(R.id.series_card_layout), "Relationship Basics")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val journey = Robolectric.buildActivity(PlainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { texts(journey.window.decorView).any { it.contains("Appreciation") } }
        journey.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        waitUntil { texts(journey.window.decorView).contains("Session 1: Where you are") }
        shadowOf(journey).clearNextStartedActivities()
        tap(journey.window.decorView, "Session 1: Where you are")
        waitUntil { shadowOf(journey).peekNextStartedActivity()?.component?.className == SessionActivity::class.java.name }
        val reopened = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(journey).nextStartedActivity).setup().get()
        waitUntil { reopened.page() != null && !reopened.isLoading() }
        reopened.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { reopened.page() is SessionQuizSelectionFragment }
        (reopened.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container).getChildAt(1) as SessionSelectionButton).outline!!.performClick()
        Thread.sleep(600) // the Next button takes one tap per half second
        reopened.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { reopened.page() is SessionQuizTextFragment }
        assertEquals("A walk by the sea", reopened.page()!!.requireView().findViewById<EditText>(R.id.answer_edit_text).text.trim().toString())

        // WorkManager hands the work queued after the session to the job scheduler; the system runs the job's service
        // in the process that the manifest names for it, which must be WorkManager's own
        val jobs = session.application.getSystemService(JobScheduler::class.java)
        waitUntil { jobs.allPendingJobs.isNotEmpty() }
        val job = jobs.allPendingJobs.single()
        val service = session.packageManager.getServiceInfo(job.service, 0)
        assertEquals((session.application as ReduxLastingApplication).workManagerConfiguration.defaultProcessName, service.processName)
        // the later answers that saved, in the session and once it was reopened, left the failed one unsent, so the work
        // sends it
        assertFalse(stubGet("session_quiz_answers/101", user).toString().contains("A walk by the sea"))
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        waitUntil { stubGet("session_quiz_answers/101", user).toString().contains("A walk by the sea") }
    }
}
