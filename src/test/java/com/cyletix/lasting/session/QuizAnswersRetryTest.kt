package com.cyletix.lasting.session

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.view.ViewGroup
import androidx.work.impl.background.systemjob.SystemJobService
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.ui.session.SessionResultsFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

        // WorkManager hands the work queued after the session to the job scheduler; the system runs the job's service
        // in the process that the manifest names for it, which must be WorkManager's own
        val jobs = session.application.getSystemService(JobScheduler::class.java)
        waitUntil { jobs.allPendingJobs.isNotEmpty() }
        val job = jobs.allPendingJobs.single()
        val service = session.packageManager.getServiceInfo(job.service, 0)
        assertEquals((session.application as ReduxLastingApplication).workManagerConfiguration.defaultProcessName, service.processName)
        // the later answer that saved left the failed one unsent, so the work sends it
        assertFalse(stubGet("session_quiz_answers/101", user).toString().contains("A walk by the sea"))
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        waitUntil { stubGet("session_quiz_answers/101", user).toString().contains("A walk by the sea") }
    }
}
