package com.cyletix.lasting.workshops

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.main.SignedInTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a screen tall enough for every section of the list
class WorkshopsTest : SignedInTest() {

    private fun openWorkshopsTab(main: MainActivity = startMain()): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.tab_bar).findViewById<View>(R.id.action_workshops).performClick()
        waitFor("the stub's workshops") { shows(workshopsTab(main), "Fighting fair") && shows(workshopsTab(main), "Money talks") }
        return main
    }

    private fun workshopsTab(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()

    private fun openDetails(main: MainActivity): WorkshopActivity {
        tapText(workshopsTab(main), "Fighting fair")
        return follow(main, WorkshopActivity::class.java)
    }

    private fun bookings() = stubGet("purchased_workshops").getAsJsonArray("data")

    /** Home's banner for today's event ("Cooling down"), once it shows. */
    private fun homeBanner(main: MainActivity): View =
        main.findViewById<View>(R.id.workshop_timer).also { banner -> waitFor("home's banner") { shows(banner, "Cooling down") } }

    /** A user who bought premium: the app's own premium-status call, as it makes it after a purchase (the billing stand-in sells nothing). */
    private fun signUpPremium() {
        signUp()
        UserHandler.updatePremiumStatus(UpdateUserRequest.make(user.id!!, true), null)
        waitFor("premium") { DataController.shared().currentUser!!.premium }
    }

    @Test
    fun theListShowsTheStubsWorkshopsAndTheDetailsOfOne() {
        signUp()
        val main = startMain()
        // Home's banner for today's event, not booked: a tap opens that workshop's details; its close hides it
        val banner = homeBanner(main)
        shadowOf(main).clearNextStartedActivities()
        tapText(banner, "Cooling down")
        val bannersWorkshop = follow(main, WorkshopActivity::class.java)
        waitFor("the banner's workshop") { shows(bannersWorkshop, "Cooling down") && shows(bannersWorkshop, "Reserve this workshop now") }
        // it began this hour: no "Starting in" badge
        assertFalse(shows(bannersWorkshop, "Starting in"))
        banner.findViewById<View>(R.id.close_button).performClick()
        waitFor("the banner closed") { !banner.isShown }

        openWorkshopsTab(main)
        val details = openDetails(main)
        waitFor("details") { shows(details, "A live workshop on handling conflict.") && shows(details, "Reserve this workshop now") }

        // the Conflict category holds three workshops: its row, swiped to its end, closes with a "View all" cell
        val row = generateSequence(findText(workshopsTab(main), "Fighting fair") as View?) { it.parent as? View }
            .first { it.id == R.id.workshop_category_recycler_view } as RecyclerView
        row.scrollToPosition(3)
        waitFor("view all") { shows(row, "View all") }

        // the closed banner stays closed when Home comes back
        main.findViewById<BottomNavigationView>(R.id.tab_bar).findViewById<View>(R.id.action_home).performClick()
        waitFor("home again") { main.supportFragmentManager.findFragmentByTag("f0")!!.isResumed }
        assertFalse(banner.isShown)
    }

    @Test
    fun bookingAnEventReachesTheServerAndShowsInMyWorkshops() {
        signUpPremium()
        val main = openWorkshopsTab()
        val details = openDetails(main)
        waitFor("reserve button") { shows(details, "Reserve this workshop now") }
        details.findViewById<View>(R.id.reserve_button).performClick()

        waitFor("the booking on the server") { bookings().size() == 1 }
        assertEquals(11L, bookings()[0].asJsonObject["attributes"].asJsonObject["workshop-event-id"].asLong)
        waitFor("booked") { shows(details, "Join workshop") }
        // the card's buttons are a row that keeps its place as buttons come: back to its start
        details.findViewById<RecyclerView>(R.id.button_recycler_view).scrollToPosition(0)
        waitFor("cancel button") { shows(details, "Cancel reservation") }
        // a button's icon stands above its label
        val label = findText(details.window.decorView, "Cancel reservation")!!
        assertTrue((label.parent as View).findViewById<View>(R.id.image_view).bottom <= label.top)

        tapText(workshopsTab(main), "My workshops")
        val myWorkshops = main.supportFragmentManager.findFragmentByTag("f2")!!.childFragmentManager.findFragmentByTag("f1")!!
        waitFor("the booked workshop in my workshops") { shows(myWorkshops.requireView(), "Fighting fair") }
    }

    @Test
    fun myWorkshopsJoinsTodaysLiveEventAndPlaysAPastOnesRecording() {
        signUpPremium()
        stubPost("purchased_workshops", """{"purchase":{"workshop_event_id":31}}""") // today, live now
        stubPost("purchased_workshops", """{"purchase":{"workshop_event_id":13}}""") // a week ago, recorded
        val main = startMain()
        // Home's banner for the booked event leads to My workshops
        waitFor("the bookings in the app") { DataController.shared().purchasedWorkshopEvents.size == 2 }
        tapText(homeBanner(main), "Cooling down")
        assertEquals(MainActivity.WORKSHOPS, main.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(1, workshopsTab(main).findViewById<ViewPager2>(R.id.pager).currentItem)
        val myWorkshops = main.supportFragmentManager.findFragmentByTag("f2")!!.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        waitFor("both bookings, the past one under Past") { shows(myWorkshops, "Join workshop") && shows(myWorkshops, "Past") && shows(myWorkshops, "View recording") }

        tapText(myWorkshops, "Join workshop")
        assertEquals("https://workshops.example.com/live/31", shadowOf(main).nextStartedActivity.dataString)
        tapText(myWorkshops, "View recording")
        assertEquals("https://workshops.example.com/recordings/13", shadowOf(main).nextStartedActivity.dataString)

        // the booked live event's details: the card's "Join workshop" does what the footer's does, back to My workshops
        val intent = Intent(main, WorkshopActivity::class.java).putExtra("type", "workshop_details").putExtra("WORKSHOP_ID_EXTRA", 3L)
        val details = Robolectric.buildActivity(WorkshopActivity::class.java, intent).setup().get()
        val join = details.findViewById<TextView>(R.id.reserve_button)
        waitFor("join button") { join.isEnabled && join.text == "Join workshop" }
        join.performClick()
        assertTrue(details.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
    }

    @Test
    fun cancellingABookedEventRemovesItFromTheServer() {
        signUpPremium()
        stubPost("purchased_workshops", """{"purchase":{"workshop_event_id":11}}""")
        val main = openWorkshopsTab()
        // a visit left and a second one, from what the app holds: the booked event again, not last week's
        openDetails(main).let { first -> waitFor("booked") { shows(first, "Cancel reservation") }; first.finish() }
        val details = openDetails(main)
        waitFor("booked") { shows(details, "Cancel reservation") }
        tapText(details, "Cancel reservation")

        waitFor("the booking gone from the server") { bookings().size() == 0 }
        waitFor("reservable again") { shows(details, "Reserve this workshop now") }
    }

    @Test
    fun pullingASectionToRefreshReloadsItAndStops() {
        signUp()
        val main = openWorkshopsTab()
        // the screen that a category's "View all" opens
        val intent = Intent(main, WorkshopActivity::class.java).putExtra("type", "workshop_sections").putExtra("WORKSHOP_CATEGORY_ID_EXTRA", 1L)
        val controller = Robolectric.buildActivity(WorkshopActivity::class.java, intent).setup()
        fun pullToRefresh() {
            val section = controller.get()
            waitFor("the section's workshop") { shows(section, "Fighting fair") }
            val spinner = section.findViewById<SwipeRefreshLayout>(R.id.workshop_swipe_refresh)
            spinner.isRefreshing = true
            (section.supportFragmentManager.findFragmentById(R.id.container) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitFor("the reloaded section") { !spinner.isRefreshing && shows(section, "Fighting fair") }
        }
        pullToRefresh()
        // after a rotation the new screen is the one that the reload answers
        controller.recreate()
        pullToRefresh()
    }

    @Test
    fun withoutPremiumReservingLeadsToThePlansAndBooksNothing() {
        signUp()
        val details = openDetails(openWorkshopsTab())
        waitFor("reserve button") { shows(details, "Reserve this workshop now") }
        details.findViewById<View>(R.id.join_button).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        details.findViewById<View>(R.id.reserve_button).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        assertEquals(0, bookings().size())
    }
}
