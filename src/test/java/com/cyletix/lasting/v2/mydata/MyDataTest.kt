/*
 * Opens the my data and delete account screens directly in PlainActivity, which the type extra
 * selects. The user is signed up against the stub server on the configured port. The export test
 * checks that the user's email shows both in the description and in the dialog that appears after
 * the request. A second export test restarts the server so it no longer knows the stored token. It
 * checks that the app then lands on login with its auto-logout message and no stored user. The
 * delete test types the confirmation word, waits for the button to enable, and confirms afterwards
 * that the server rejects the old token.
 */
package com.cyletix.lasting.v2.mydata

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.dialogs.ExportInitiatedDialog
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.v2.all
import com.cyletix.lasting.v2.signUp
import com.cyletix.lasting.v2.stubGet
import com.cyletix.lasting.v2.waitUntil
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** My data and delete account, opened as Settings and My account open them (PlainActivity with their type). */
@RunWith(RobolectricTestRunner::class)
class MyDataTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        signUp("data@example.com")
    }

    @After
    fun tearDown() {
        DataController.shared().clearData()
        server.stop()
    }

    /**
     * Builds and resumes PlainActivity with only a type extra, so the screen shown depends solely
     * on that string.
     */
    private fun open(type: String) = Robolectric.buildActivity(PlainActivity::class.java, Intent().putExtra("type", type)).setup().get()

    @Test
    fun exportShowsTheEmailAndIsRequestedFromTheServer() {
        val activity = open("my_data")
        // Takes the root of the button's view hierarchy, so the later lookups search the whole
        // screen rather than one container.
        val screen = activity.findViewById<View>(R.id.generate_export_button).rootView
        assertTrue(screen.findViewById<TextView>(R.id.export_my_data_description).text.contains("data@example.com"))
        screen.findViewById<View>(R.id.generate_export_button).performClick()
        // Polls because the dialog fragment is added asynchronously after the click, not before
        // performClick returns.
        waitUntil("export dialog") { activity.supportFragmentManager.findFragmentByTag(ExportInitiatedDialog.TAG) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(ExportInitiatedDialog.TAG) as DialogFragment
        assertTrue(dialog.dialog!!.window!!.decorView.all<TextView>().any { it.text.contains("data@example.com") })
    }

    @Test
    fun exportWithATokenTheServerRefusesLogsOutToTheLandingWithItsMessage() {
        val activity = open("my_data")
        // a new server knows none of the old one's tokens
        server.stop()
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        activity.findViewById<View>(R.id.generate_export_button).performClick()
        // Looks for the landing among activities started through the application rather than
        // through this activity.
        val app = shadowOf(activity.application)
        waitUntil("landing") { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The landing must actually be created for its dialog to exist; the latest dialog is then
        // read for the message.
        val landing = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(landing.getString(R.string.auto_logged_out_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(PreferencesHelper.getStringPreference("user"))
    }

    @Test
    fun deleteAfterTypingDeleteSuspendsTheAccountAndReturnsToLanding() {
        // Captures the token before deletion so it can be sent to the server again afterwards.
        val token = DataController.shared().getAuthToken()
        val activity = open("delete_account")
        val button = activity.findViewById<View>(R.id.delete_account_button)
        assertTrue(!button.isEnabled)
        activity.findViewById<EditText>(R.id.delete_verify_input).setText("delete")
        // The button becomes enabled asynchronously after the text changes, so an immediate
        // assertion could run too early.
        waitUntil("delete enabled") { button.isEnabled }
        button.performClick()
        waitUntil("landing") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // Exact flag equality: the landing must start a new task and clear the old one, with no
        // other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // the server suspended the account (its sessions are gone) and the app forgot the user
        assertTrue(stubGet("users/profile", token).contains("Invalid or expired token"))
        assertNull(PreferencesHelper.getStringPreference("user"))
    }
}
