/*
 * Checks the reminders list on the Library tab's second tab. Toggling one row schedules or clears
 * an AlarmManager alarm locally and sets the reminder's active flag on the server. serverReminders
 * fetches the server's list and waits for its callback, so each check sees the server's current
 * state. The server is started before and stopped after each test.
 */
package com.cyletix.lasting.legacy.ui

import android.app.AlarmManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.openMainFromLauncher
import com.cyletix.lasting.legacy.signUpLegacyUser
import com.cyletix.lasting.legacy.util.AlarmReceiver
import com.cyletix.lasting.waitUntil
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderDataResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.handlers.UserReminderHandler
import com.google.android.material.tabs.TabLayout
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** Habits tab: a signed-in user turns a reminder on and off. */
@RunWith(RobolectricTestRunner::class)
class RemindersScreenTest {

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
     * Blocks until UserReminderHandler answers; an error leaves the response null, so list stays
     * null and the poll keeps waiting.
     */
    private fun serverReminders(): List<UserReminderDataResponse> {
        var list: List<UserReminderDataResponse>? = null
        UserReminderHandler.getUserReminders(object : WebserviceResponseHandlerAzure<List<UserReminderDataResponse>> {
            override fun handleResponse(response: List<UserReminderDataResponse>?, error: ErrorResponse?) { list = response }
        })
        waitUntil { list != null }
        return list!!
    }

    @Test
    fun turningAReminderOnSchedulesItsAlarmAndTellsTheServer() {
        signUpLegacyUser()
        val main = openMainFromLauncher()

        main.findViewById<View>(R.id.action_library).performClick()
        waitUntil { main.findViewById<TabLayout>(R.id.tab_layout) != null }
        // Tab index 1 holds the reminders; the tab layout exists only once the library screen has
        // loaded, hence the wait above.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val list = main.findViewById<RecyclerView>(R.id.reminders_recycler_view)
        // Row 1 is toggled, not row 0, so the wait needs more than one item and a holder already
        // bound at position 1.
        waitUntil { (list?.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(1) != null }

        // Looks the holder up again on each call, because the list may rebind its rows after a
        // toggle.
        fun toggle() = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.toggle_reminder).performClick()
        toggle()
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // The next scheduled alarm's PendingIntent must target AlarmReceiver.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent.component?.className)
        // Passes only once the server holds exactly one reminder and that one is active; zero
        // reminders or several keep it waiting.
        waitUntil { serverReminders().singleOrNull()?.active == true }

        toggle()
        // Turning the reminder off cancels its alarm, so none is left scheduled.
        assertEquals(null, alarms.peekNextScheduledAlarm())
        waitUntil { serverReminders().singleOrNull()?.active == false }
    }
}
