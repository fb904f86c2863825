/*
 * Drives the Library tab end to end against a StubServer on the port of BuildConfig.SERVER_URL.
 * The test signs up, opens main from the launcher, switches to the library, reads the series
 * titles off the grid, then taps one and follows it into SeriesActivity. The chosen series travels
 * as a sticky EventBus event. Adding it to Home is checked through DataController. The server is
 * started before and stopped after each test, so each test gets its own instance.
 */
package com.cyletix.lasting.legacy.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.openMainFromLauncher
import com.cyletix.lasting.legacy.signUpLegacyUser
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.waitUntil
import lastingstub.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URI

/** Library tab: the server's series by category; a tap opens the series. */
@RunWith(RobolectricTestRunner::class)
class ExploreScreenTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Each test starts its own server on the configured port, and tearDown stops it so the
        // next test can bind that port again.
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough to show every series
    fun theLibraryListsTheSeriesAndATapOpensOne() {
        signUpLegacyUser()
        val main = openMainFromLauncher()
        main.findViewById<View>(R.id.action_library).performClick()
        lateinit var grid: RecyclerView
        // Reads titles only from laid-out children, not from the adapter, so series scrolled off
        // screen are missed; the tall-screen qualifier is what lets all eight appear.
        fun titles() = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.series_title)?.text?.toString() }
        // Polls until the grid exists and has bound at least one title; the also stores the view
        // into grid so titles() can read it.
        waitUntil { main.findViewById<RecyclerView>(R.id.series_recycler_view)?.also { grid = it } != null && titles().isNotEmpty() }
        assertEquals(listOf("Relationship Basics", "Conflict", "Everyday connection", "Growing together", "Feeling close", "Intimacy", "Trust", "Family"), titles())

        // Finds the cell by its visible title, then taps its series_cell child rather than the row
        // view itself.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.series_title)?.text == "Conflict" }
        cell.findViewById<View>(R.id.series_cell).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SeriesActivity::class.java.name, started.component?.className)
        // The chosen series reaches SeriesActivity as a sticky EventBus event, and the one titled
        // Conflict is expected to carry id 2.
        assertEquals(2, EventBus.getDefault().getStickyEvent(Series::class.java).id)

        // Add to home there: Home's card counts the series' 2 sessions at once
        Robolectric.buildActivity(SeriesActivity::class.java, started).setup().get().findViewById<View>(R.id.add_to_home_button).performClick()
        // Polls because the user series reaches DataController asynchronously; its session count
        // is expected to be 2 before any session is opened.
        waitUntil { DataController.shared().getUserSeries(2) != null }
        assertEquals(2, DataController.shared().getUserSeries(2)!!.sessionCount)
    }
}
