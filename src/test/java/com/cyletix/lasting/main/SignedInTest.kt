package com.cyletix.lasting.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.splash.SplashActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

/**
 * The stub server around each test, a user signed up through the app's own call and stored as the app stores it
 * (DataController), and the few moves a person makes on the screens.
 */
abstract class SignedInTest {

    protected lateinit var server: StubServer
    protected lateinit var user: User

    @Before
    fun startServer() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        // the app's controllers are singletons that outlive a test
        DataController.shared().clearData()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Signs up through UserHandler.createUser (as the sign-up screen does). */
    protected fun signUp(): User {
        var reply: AuthResponse? = null
        UserHandler.createUser(CreateUserRequest.make("ann@example.com", "secret1", false, null)) { response, _ ->
            reply = response as? AuthResponse ?: AuthResponse()
        }
        waitFor("sign-up") { reply != null }
        user = reply!!.user!!
        DataController.shared().setCurrentUser(user)
        return user
    }

    /** The launcher with a stored user routes to MainActivity, which is then started. */
    protected fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor("splash routing") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Follows the activity that [from] started, checking its class. */
    protected fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        assertEquals(type.name, next.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    protected fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            // the app's clock moves on with the waiting, so its delayed steps run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    protected fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString()?.contains(text) == true && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    protected fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)

    protected fun shows(root: View, text: String) = findText(root, text) != null

    protected fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    /** Taps the nearest clickable view around the text, as a finger on it would. */
    protected fun tapText(root: View, text: String) {
        var view: View? = findText(root, text) ?: throw AssertionError("'$text' is not shown")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the stub server holds for the signed-in user (its own API, as the app reads it). */
    protected fun stubGet(path: String): JsonObject {
        val connection = URL(BuildConfig.SERVER_URL + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + user.token)
        return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    protected fun stubPost(path: String, body: String) {
        val connection = URL(BuildConfig.SERVER_URL + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + user.token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(2, connection.responseCode / 100)
    }
}
