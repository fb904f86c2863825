package com.cyletix.lasting.main

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : SignedInTest() {

    @Test
    fun homeShowsTheNextSessionTheUsersSeriesAndTheUpcomingWorkshop() {
        signUp() // the server enrols a new account in the first series
        val main = startMain()
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        waitFor("next session, series card, reminders and upcoming workshop") {
            shows(home, "Session 1: Where you are") && shows(home, "Relationship Basics") &&
                shows(home, "Add a reminder") && shows(home, "Cooling down")
        }
        // that workshop is on today: the timer banner counts
        waitFor("timer banner") { main.findViewById<TextView>(R.id.timer).let { it.isShown && it.text.isNotEmpty() } }

        // a user without premium is offered the plans
        shadowOf(main).clearNextStartedActivities()
        tapText(home, "Select plan")
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // the series card opens the series' journey, a cell for each session
        tapText(home.findViewById(R.id.series_card_layout), "Relationship Basics")
        waitFor("the journey screen") { shadowOf(main).peekNextStartedActivity() != null }
        val journey = follow(main, PlainActivity::class.java)
        waitFor("the journey's first session") { shows(journey, "Session 1: Where you are") }

        // a session completed (the session screen's call), Home opened again counts it among the series' four
        var completed = false
        UserSeriesHandler.requestCompleteSession(UserSeriesRequest.completeSession(1, 101)) { _, _ -> completed = true }
        waitFor("completion") { completed }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val homeAgain = again.supportFragmentManager.findFragmentByTag("f0")!!
        waitFor("1 of 4") { shows(homeAgain.requireView(), "1 of 4") }

        // with the series' four sessions done, a pull to refresh shows the series complete
        (102..104).forEach { stubPost("user_series/complete_session_with_timestamp", """{"user_series":{"series_id":1,"session_id":$it}}""") }
        (homeAgain as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the series-complete section") { shows(homeAgain.requireView(), "Series complete") && shows(homeAgain.requireView(), "Choose your next series") }
    }

    @Test
    fun homeShowsTheUpcomingWorkshopAgainAfterARotation() {
        signUp()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun home() = controller.get().supportFragmentManager.findFragmentByTag("f0")?.view
        waitFor("the upcoming workshop") { home()?.let { shows(it, "Cooling down") } == true }
        // rotated before the workshops are held, the new screen loads them itself
        DataController.shared().workshops.clear()
        controller.recreate()
        waitFor("the upcoming workshop after the rotation") { home()?.let { shows(it, "Cooling down") } == true }
    }
}
