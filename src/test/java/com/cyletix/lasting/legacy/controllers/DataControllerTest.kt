/*
 * Stores a user through the shared DataController and reads it back through a newly built one,
 * which shows the user was persisted, not only held in memory. It then clears the data and checks
 * that the stored preference, the current user and the logged-in flag are gone.
 * ReminderController.shared() must also hand out a new instance afterwards.
 */
package com.cyletix.lasting.legacy.controllers

import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.util.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataControllerTest {

    @Test
    fun userIsStoredAndLogoutClearsIt() {
        DataController.shared().setCurrentUser(User().apply { id = 7; token = "token-7"; email = "a@example.com" })
        // a new process reads the stored user back
        assertEquals("token-7", DataController().getCurrentUser()?.token)

        val reminders = ReminderController.shared()
        DataController.shared().clearData()

        assertNull(PreferencesHelper.getStringPreference("user"))
        assertNull(DataController.shared().getCurrentUser())
        assertFalse(DataController.shared().isLoggedIn())
        assertNotSame(reminders, ReminderController.shared())
    }
}
