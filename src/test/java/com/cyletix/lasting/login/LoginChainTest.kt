package com.cyletix.lasting.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.SignedInUser
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.CreateAccountFragment
import com.cyletix.lasting.legacy.ui.onboarding.ForgotPasswordFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginIntroFragment
import com.cyletix.lasting.legacy.ui.onboarding.OrganizationCodeFragment
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.waitUntil
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** The legacy login chain as the launcher opens it with no stored user: landing, sign in, create account, forgot password. */
@RunWith(RobolectricTestRunner::class)
class LoginChainTest {

    private lateinit var server: StubServer
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() {
        server.stop()
        DataController.shared().clearData()
    }

    private fun openLanding() {
        activity = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA", true)).setup().get()
        waitUntil { shown() is LandingPageFragment }
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun tap(id: Int) {
        activity.findViewById<TextView>(id).performClick()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun alert(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signInWithEmailShowsTheErrorForAWrongPasswordAndOpensMainForTheRightOne() {
        SignedInUser.create("sam@example.com", completedFoundationSessions = listOf(101))
        DataController.shared().clearData()
        openLanding()
        tap(R.id.login_button)
        waitUntil { shown() is LoginFragment }
        type(R.id.email_edit_text, "sam@example.com")
        type(R.id.password_edit_text, "wrong-one")
        tap(R.id.continue_email)
        waitUntil { alert() == activity.getString(R.string.invalid_email_or_password) }

        type(R.id.password_edit_text, SignedInUser.PASSWORD)
        tap(R.id.continue_email)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("sam@example.com", DataController.shared().loadUser()?.email)
    }

    @Test
    fun anOrganisationCodeThenANewAccountLeadToTheIntroPages() {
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
        assertEquals("Test Organisation", stored.organization)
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
        waitUntil { alert() == activity.getString(R.string.reset_password_success) }
        assertNotNull(server.resetToken("kim@example.com"))
        assertEquals("kim@example.com", PreferencesHelper.getStringPreference("forgot_password_email"))
    }
}
