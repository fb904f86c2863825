/*
 * Drives the settings screens of a signed-up user against the stub server, from the profile tab
 * down to the account rows, and checks what each action leaves on the server, in the stored user
 * and on screen. Each test calls signUp() first, then reaches its screen through openProfileTab or
 * openMyAccountRow, whose waits let replies land before any row is tapped. The password test
 * captures standard output, and the logout tests read the dialog back from the fragment manager.
 */
package com.cyletix.lasting.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.dialogs.LogoutDialog
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.main.SignedInTest
import com.cyletix.lasting.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class SettingsTest : SignedInTest() {

    /**
     * Returns the main screen only once its profile tab shows the "My account" row, so callers can
     * tap it straight away.
     */
    private fun openProfileTab(): MainActivity {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.tab_bar).findViewById<View>(R.id.action_profile).performClick()
        waitFor("settings rows") { shows(main, "My account") }
        return main
    }

    /**
     * Goes two screens deep: "My account" opens one PlainActivity, and tapping [row] there opens a
     * second, which is returned. The wait for [row] keeps the tap from running before the account
     * rows are shown.
     */
    private fun openMyAccountRow(row: String): PlainActivity {
        val main = openProfileTab()
        tapText(main, "My account")
        val account = follow(main, PlainActivity::class.java)
        waitFor("my account rows") { shows(account, row) }
        tapText(account, row)
        return follow(account, PlainActivity::class.java)
    }

    @Test
    fun changingTheNameReachesTheServerAndTheStoredUser() {
        signUp()
        val nameScreen = openMyAccountRow("Name")
        nameScreen.findViewById<EditText>(R.id.name_input).setText("Ann")
        nameScreen.findViewById<EditText>(R.id.last_name_input).setText("Lee")
        nameScreen.findViewById<View>(R.id.save_button).performClick()

        // Reads the profile afresh on each call, so every wait below sees the server's latest
        // answer rather than one snapshot.
        fun attrs() = stubGet("users/profile").getAsJsonObject("data").getAsJsonObject("attributes")
        // The JSON-null check comes first because asString throws on a JSON null, which the field
        // can still be before the save lands.
        waitFor("the new name on the server") { attrs()["first-name"].let { !it.isJsonNull && it.asString == "Ann" } }
        assertEquals("Lee", attrs()["last-name"].asString)
        // The user kept by DataController must pick up the new first name as well, not only the
        // server.
        waitFor("the new name stored") { DataController.shared().loadUser()?.firstName == "Ann" }
    }

    @Test
    fun changePasswordSendsTheResetEmail() {
        signUp()
        val screen = openMyAccountRow("Password")
        assertTrue(shows(screen, "ann@example.com"))
        // the stub server "mails" the reset link to its console
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            screen.findViewById<View>(R.id.send_email_button).performClick()
            waitFor("the email-sent dialog") { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        } finally {
            System.setOut(out)
        }
        assertTrue(console.toString().contains("password reset token for ann@example.com"))
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheUser() {
        signUp()
        val main = openProfileTab()
        main.findViewById<View>(R.id.logout).performClick()
        waitFor("logout dialog") { main.supportFragmentManager.fragments.any { it is DialogFragment } }
        // The button is looked up through the fragment's dialog, since it is not part of the
        // activity's own layout.
        val dialog = main.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.logout_button).performClick()

        // Checked straight after the click with no wait, so the click must start LoginActivity and
        // clear both the current user and the stored "user" preference before performClick
        // returns.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(DataController.shared().getCurrentUser())
        assertNull(PreferencesHelper.getStringPreference("user"))
    }

    @Test
    fun theLogoutDialogSurvivesARotation() {
        signUp()
        val main = openProfileTab()
        main.findViewById<View>(R.id.logout).performClick()
        waitFor("logout dialog") { main.supportFragmentManager.findFragmentByTag(LogoutDialog.TAG) != null }
        // recreate rebuilds the activity; idling the main looper lets the fragment manager restore
        // the LogoutDialog before the latest dialog is read.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // the recreated dialog still logs out
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout_button).performClick()
        assertNull(DataController.shared().getCurrentUser())
    }

    @Test
    fun theAccountLinkOpensMyAccount() {
        signUp()
        // The link goes through the splash screen as a launcher intent would; for a signed-up user
        // it must route to the account screen, which shows the email and the Password row.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings/account"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitFor("link routing") { shadowOf(splash).peekNextStartedActivity() != null }
        val account = follow(splash, PlainActivity::class.java)
        waitFor("my account rows") { shows(account, "ann@example.com") && shows(account, "Password") }
    }
}
