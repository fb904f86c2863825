/*
 * Opens ViewResearchActivity the way a session's audio page would, by posting the session as a
 * sticky EventBus event first. Session 201 is fetched into DataController through SessionsHandler,
 * then posted, and only then is the activity built. The test checks the bibliography text and the
 * close button.
 */
package com.cyletix.lasting.legacy.ui

import android.view.View
import android.widget.TextView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.signUpLegacyUser
import com.cyletix.lasting.legacy.ui.research.ViewResearchActivity
import com.cyletix.lasting.waitUntil
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import lastingstub.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URI

/** A session's research, opened as its audio page's bibliography button opens it. */
@RunWith(RobolectricTestRunner::class)
class ResearchScreenTest {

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
    fun theSessionsCitationsAreListedAndCloseLeaves() {
        signUpLegacyUser()
        // A null handler is passed, so the result can only be observed in DataController, which
        // the next line polls.
        SessionsHandler.getSession(201, null)
        waitUntil { DataController.shared().getSession(201) != null }
        // Posted as sticky before the activity is built, so the event is already there when the
        // activity starts.
        EventBus.getDefault().postSticky(DataController.shared().getSession(201))

        val research = Robolectric.buildActivity(ViewResearchActivity::class.java).setup().get()
        waitUntil { research.getCurrentFragment()?.view != null }
        val page = research.getCurrentFragment()!!.requireView()
        // Each citation is followed by a blank line, so a body holding a single citation ends with
        // two newlines.
        assertEquals("Gottman, J. M. and Levenson, R. W. (1999). Rebound from marital conflict and divorce prediction. Family Process, 38(3), 287-292.\n\n",
            page.findViewById<TextView>(R.id.bibliography_body).text.toString())

        page.findViewById<View>(R.id.close_button).performClick()
        assertTrue(research.isFinishing)
    }
}
