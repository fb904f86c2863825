package com.cyletix.lasting.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionQuizTextFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.google.gson.JsonElement
import com.cyletix.lasting.session.fragments.SessionQuizSelectionFragment
import com.cyletix.lasting.splash.SplashActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Runs the main looper (where the app's network replies arrive) on, 50 ms a step, until [done] holds, for at most ~20 s. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("condition not met in time", done())
}

/**
 * Signs out whoever is signed in (the app's logout), then signs a new user up through the app's own call and keeps
 * it as the app does (DataController).
 */
fun signUp(email: String): User {
    var user: User? = null
    DataController.shared().clearData()
    UserHandler.createUser(CreateUserRequest.make(email, "secret1", true, null)) { response, _ ->
        user = (response as? AuthResponse)?.user
    }
    waitUntil { user != null }
    DataController.shared().setCurrentUser(user)
    return user!!
}

/** Pairs the signed-in user with the partner whose code is given, as the app's partner screen does. */
fun pairWith(partnerCode: String) {
    var done = false
    UserHandler.updatePartnerDetails(UpdateUserRequest.make(DataController.shared().getCurrentUser()!!.id!!, partnerCode)) { r, _ -> done = r != null }
    waitUntil { done }
}

/** What the stub server holds at [path] for the signed-in [user], read straight off it. */
fun stubGet(path: String, user: User): JsonElement {
    val c = URL(BuildConfig.SERVER_URL + path).openConnection() as HttpURLConnection
    c.setRequestProperty("Authorization", "Bearer " + user.token)
    return JsonParser.parseString(c.inputStream.reader().readText())
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The launcher opened with [link]; returns the screen it routes to, set up. */
fun <T : Activity> open(link: String, screen: Class<T>): T {
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(screen.name, next.component?.className)
    return Robolectric.buildActivity(screen, next).setup().get()
}

/** The page that the session screen shows. */
fun SessionActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/**
 * Opens session 101 from its link and answers its pages (the first choice, then "A walk by the sea", sent after
 * [beforeTheText]) up to its last question, what to work on first, which it leaves to the caller.
 */
fun playSession101UpToItsLastQuestion(beforeTheText: () -> Unit = {}): SessionActivity {
    val session = open("getconnect://series/1/session/101", SessionActivity::class.java)
    waitUntil { session.page() != null }
    session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
    waitUntil { session.page() is SessionQuizSelectionFragment }
    val choices = session.page()!!.requireView().findViewById<ViewGroup>(R.id.quiz_items_container)
    (choices.getChildAt(0) as SessionSelectionButton).outline!!.performClick()
    session.page()!!.requireView().findViewById<View>(R.id.next_button).performClick()
    waitUntil { session.page() is SessionQuizTextFragment }
    session.page()!!.requireView().findViewById<EditText>(R.id.answer_edit_text).setText("A walk by the sea")
    beforeTheText()
    session.page()!!.requireView().findViewById<View>(R.id.next).performClick()
    waitUntil { session.page() is SessionQuizSelectionFragment }
    return session
}
