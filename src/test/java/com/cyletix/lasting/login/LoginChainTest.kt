/*
 * Walks the legacy login chain with Robolectric against a StubServer. LoginActivity is opened, and
 * each step types into and taps the views of the fragment in R.id.container. The test then polls
 * until the next fragment, dialog message or started activity appears. Accounts are made on the
 * server with SignedInUser.create, then local data is cleared so the app starts with no stored
 * user. Reset links go through SplashActivity, which hands over to PlainActivity. tearDown
 * dismisses dialogs, stops the server and clears DataController.
 */
package com.cyletix.lasting.login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.SignedInUser
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.onboarding.CreateAccountFragment
import com.cyletix.lasting.legacy.ui.onboarding.ForgotPasswordFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginIntroFragment
import com.cyletix.lasting.legacy.ui.onboarding.OrganizationCodeFragment
import com.cyletix.lasting.legacy.ui.premium.PremiumSingleFragment
import com.cyletix.lasting.legacy.ui.session.SessionIntroPlainActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.splash.SplashActivity
import com.cyletix.lasting.startStubWithOrganisationCode
import com.cyletix.lasting.waitUntil
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.util.concurrent.TimeUnit

/** The legacy login chain as the launcher opens it with no stored user: landing, sign in, create account, forgot and reset password. */
@RunWith(RobolectricTestRunner::class)
class LoginChainTest {

    private lateinit var server: StubServer
    /**
     * Set by openLanding; every helper below reads the shown fragment through it, so openLanding
     * must run first.
     */
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        // Dismisses any dialogs a test left open, before the server stops and stored data is
        // cleared.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        server.stop()
        DataController.shared().clearData()
    }

    private fun openLanding() {
        // Built with the override extra set, then the test waits until LandingPageFragment is in
        // the container before any tap.
        activity = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)).setup().get()
        waitUntil { shown() is LandingPageFragment }
    }

    /**
     * The fragment in R.id.container is the current step of the chain; it is null before any
     * fragment is added.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The views of the screen shown (the activity's own header has a close button too). */
    private fun <V : android.view.View> view(id: Int): V = shown()!!.requireView().findViewById(id)

    private fun tap(id: Int) = view<android.view.View>(id).performClick()

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * The message of the latest shown dialog, or null if there is none; an earlier dialog's text
     * lingers until another dialog is shown, hence ShadowDialog.reset further down.
     */
    private fun alert(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signInWithEmailShowsTheErrorForAWrongPasswordAndOpensMainForTheRightOne() {
        // The account has foundation session 101 completed, which separates this user from the
        // no-progress user who is sent to the intro pages.
        SignedInUser.create("sam@example.com", completedFoundationSessions = listOf(101))
        // Clears local data left by creating the account, so the landing sees no stored user.
        DataController.shared().clearData()
        openLanding()
        tap(R.id.login_button)
        waitUntil { shown() is LoginFragment }
        type(R.id.email_edit_text, "sam@example.com")
        type(R.id.password_edit_text, "wrong-one")
        tap(R.id.continue_email)
        // A wrong password keeps the user on LoginFragment with the invalid-credentials alert.
        waitUntil { alert() == activity.getString(R.string.invalid_email_or_password) }

        type(R.id.password_edit_text, SignedInUser.PASSWORD)
        tap(R.id.continue_email)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The signed-in user is persisted, since loadUser reads it back.
        assertEquals("sam@example.com", DataController.shared().loadUser()?.email)
    }

    @Test
    fun anOrganisationCodeThenANewAccountLeadToTheIntroPages() {
        server.stop()
        // Replaces the default server with the one from startStubWithOrganisationCode, under which
        // TESTORG is expected to be accepted.
        server = startStubWithOrganisationCode()
        openLanding()
        tap(R.id.organisation_button)
        waitUntil { shown() is OrganizationCodeFragment }
        type(R.id.codeEditText, "TESTORG")
        tap(R.id.next)
        waitUntil { shown() is CreateAccountFragment }
        type(R.id.email_edit_text, "new@example.com")
        type(R.id.password_edit_text, "longenough")
        tap(R.id.continue_email)
        waitUntil { shown() is LoginIntroFragment }
        val stored = DataController.shared().loadUser()!!
        assertEquals("new@example.com", stored.email)
        // The organisation name comes from the code entered, and an account timestamp is stored
        // for the user.
        assertEquals("Test Organisation", stored.organization)
        assertNotNull(DataController.shared().getPersistentDataForUser("account_timestamp", String::class.java))
    }

    @Test
    fun forgotPasswordAsksTheServerAndConfirms() {
        SignedInUser.create("kim@example.com")
        DataController.shared().clearData()
        openLanding()
        tap(R.id.login_button)
        waitUntil { shown() is LoginFragment }
        tap(R.id.forgot_password)
        waitUntil { shown() is ForgotPasswordFragment }
        type(R.id.email_edit_text, "kim@example.com")
        tap(R.id.reset_password_button)
        // Both conditions must hold: the success alert is shown and the chain is back on
        // LoginFragment.
        waitUntil { alert() == activity.getString(R.string.reset_password_success) && shown() is LoginFragment }
        // The server must hold a reset token for the address, and the address is kept in
        // preferences.
        assertNotNull(server.resetToken("kim@example.com"))
        assertEquals("kim@example.com", PreferencesHelper.getStringPreference("forgot_password_email"))
    }

    /** The reset link, tapped, opens through the launcher the screen that sets a new password with its token. */
    private fun openResetLink(token: String): PlainActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("getconnect://reset_password/$token"))
        // SplashActivity is expected to pass the link straight on to PlainActivity; the intent it
        // starts is then built as its own activity.
        val next = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()).nextStartedActivity
        assertEquals(PlainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(PlainActivity::class.java, next).setup().get()
    }

    /**
     * Types the same password into both fields, then submits.
     */
    private fun PlainActivity.setPassword(password: String) {
        findViewById<EditText>(R.id.password_input).setText(password)
        findViewById<EditText>(R.id.confirm_password_input).setText(password)
        findViewById<View>(R.id.reset_password_button).performClick()
    }

    @Test
    fun theResetLinkSetsTheNewPasswordAndAnUnknownTokenShowsTheServersError() {
        SignedInUser.create("rae@example.com")
        DataController.shared().clearData()
        var asked = false
        // A reset is requested first so the server holds a token for this account.
        AuthHandler.resetPassword("rae@example.com") { _, _ -> asked = true }
        waitUntil { asked }

        openResetLink("no-such-token").setPassword("newsecret")
        // An unknown token gets the server's own message, shown as it is.
        waitUntil { alert() == "Reset password token is invalid" }

        // the screen left is the one that the reset starts, with its message: for no user the landing
        fun reset(password: String): Intent {
            // Uses the token the server issued for this account, so the reset goes through and the
            // screen finishes.
            val screen = openResetLink(server.resetToken("rae@example.com")!!)
            screen.setPassword(password)
            waitUntil { screen.isFinishing }
            // Drains every intent the screen started and requires exactly one: the screen the
            // reset leads to.
            return generateSequence { shadowOf(screen).nextStartedActivity }.toList().single()
        }
        val landing = reset("newsecret")
        assertEquals(LoginActivity::class.java.name, landing.component?.className)
        // The landing is built from that intent to check that it shows the reset message.
        Robolectric.buildActivity(LoginActivity::class.java, landing).setup()
        waitUntil { alert() == "Your password has been reset." }
        var signedIn: AuthResponse? = null
        // Signing in with the new password shows the server took it.
        AuthHandler.authenticate("rae@example.com", "newsecret") { response, _ -> signedIn = response as? AuthResponse }
        waitUntil { signedIn != null }

        // for a signed-in user My account
        DataController.shared().currentUser = signedIn!!.user
        // A new reset is requested so the server holds a token for the second reset.
        asked = false
        AuthHandler.resetPassword("rae@example.com") { _, _ -> asked = true }
        waitUntil { asked }
        // Clears the earlier reset dialog so the next wait cannot pass on its identical text.
        ShadowDialog.reset()
        val account = reset("newersecret")
        // With a current user, the reset leads to PlainActivity's MY_ACCOUNT page instead of the
        // landing.
        assertEquals(PlainActivity.MY_ACCOUNT, account.getStringExtra(PlainActivity.TYPE))
        Robolectric.buildActivity(PlainActivity::class.java, account).setup()
        waitUntil { alert() == "Your password has been reset." }
    }

    @Test
    fun aSignedUpUserWithNoProgressIsTakenToTheIntroPagesNotMain() {
        SignedInUser.create("lee@example.com")
        DataController.shared().clearData()
        openLanding()
        tap(R.id.login_button)
        waitUntil { shown() is LoginFragment }
        type(R.id.email_edit_text, "lee@example.com")
        type(R.id.password_edit_text, SignedInUser.PASSWORD)
        tap(R.id.continue_email)
        waitUntil { shown() is LoginIntroFragment }
        // No activity was started: a user with no completed sessions gets the intro pages in place
        // of main.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun createAccountChecksPasswordLengthAndEmailThenTheNewAccountIsLedToItsFirstAssessment() {
        openLanding()
        tap(R.id.create_account_button)
        waitUntil { shown() is CreateAccountFragment }
        type(R.id.email_edit_text, "short@example.com")
        type(R.id.password_edit_text, "12345")
        tap(R.id.continue_email)
        // Both validation alerts are asserted right after the tap with no wait, so they appear
        // synchronously.
        assertEquals(activity.getString(R.string.error_password_to_short), alert())
        type(R.id.email_edit_text, "not-an-email")
        type(R.id.password_edit_text, "longenough")
        tap(R.id.continue_email)
        assertEquals(activity.getString(R.string.error_email_invalid), alert())

        // a valid one: the intro pages, the premium offer (declined), then the first session of the series the
        // server enrolled the new account in
        type(R.id.email_edit_text, "first@example.com")
        // The password field still holds the valid password from the previous attempt, so only the
        // email changes.
        tap(R.id.continue_email)
        waitUntil { shown() is LoginIntroFragment }
        // Three taps move through the intro pages; each idle lets the pager's slide finish before
        // the next tap.
        repeat(3) { // the intro's pages
            tap(R.id.next_button)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the pager slides to the next page
        }
        waitUntil { shown() is PremiumSingleFragment }
        tap(R.id.close_button)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SessionIntroPlainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The enrolled series' first session, id 101, is handed to SessionIntroPlainActivity as a
        // sticky event.
        assertEquals(101, EventBus.getDefault().getStickyEvent(Session::class.java).id)
    }

    @Test
    fun anUnknownCodeAndAnUnknownEmailAreReportedAsSuch() {
        openLanding()
        tap(R.id.organisation_button)
        waitUntil { shown() is OrganizationCodeFragment }
        type(R.id.codeEditText, "NOSUCHCODE")
        tap(R.id.next)
        // An unknown code gets the subscription-code error, and close then returns to the landing.
        waitUntil { alert() == activity.getString(R.string.subscription_code_error) }
        tap(R.id.close_button)
        waitUntil { shown() is LandingPageFragment }
        tap(R.id.login_button)
        waitUntil { shown() is LoginFragment }
        tap(R.id.forgot_password)
        waitUntil { shown() is ForgotPasswordFragment }
        type(R.id.email_edit_text, "nobody@example.com")
        tap(R.id.reset_password_button)
        waitUntil { alert() == activity.getString(R.string.error_email_not_found) }
        // The reset button is enabled again after the failure, so the user can retry.
        assertTrue(view<TextView>(R.id.reset_password_button).isEnabled)
    }
}
