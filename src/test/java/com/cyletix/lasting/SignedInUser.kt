package com.cyletix.lasting

import android.os.Looper
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.google.gson.JsonParser
import lastingstub.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI

/** Idles the main looper (where the app's network replies land) until [done] holds, for at most ~20 s (a loaded machine is slow). */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out", done())
}

/**
 * A user made on the stub server through the app's own sign-up and sign-in calls, stored as the app stores it
 * (DataController.setCurrentUser); [completedFoundationSessions] of the first series' sessions are then marked done.
 */
object SignedInUser {
    const val PASSWORD = "secret12"

    fun create(email: String = "pat@example.com", completedFoundationSessions: List<Int> = emptyList()): User {
        var signedUp = false
        UserHandler.createUser(CreateUserRequest.make(email, PASSWORD, true, null)) { _, _ -> signedUp = true }
        waitUntil { signedUp }
        var auth: AuthResponse? = null
        AuthHandler.authenticate(email, PASSWORD) { response, _ -> auth = response as? AuthResponse }
        waitUntil { auth != null }
        DataController.shared().setCurrentUser(auth!!.user)
        for (session in completedFoundationSessions) {
            var completed = false
            UserSeriesHandler.requestCompleteSession(UserSeriesRequest.completeSession(1, session)) { _, _ -> completed = true }
            waitUntil { completed }
        }
        return auth!!.user!!
    }
}

/**
 * The stub server with its content plus one organisation code, TESTORG of "Test Organisation". The shipped content
 * holds none, since a code makes an account premium without a purchase: only a test adds one, here.
 */
fun startStubWithOrganisationCode(): StubServer {
    val shipped = System.getProperty("lasting.stub.content")
    val content = JsonParser.parseString(File(shipped).readText()).asJsonObject
    content.getAsJsonArray("subscriptionCodes").add(JsonParser.parseString("""{"code": "TESTORG", "organization": "Test Organisation"}"""))
    val file = File.createTempFile("content", ".json").apply { deleteOnExit(); writeText(content.toString()) }
    System.setProperty("lasting.stub.content", file.path)
    try {
        return StubServer.start(URI(BuildConfig.SERVER_URL).port)
    } finally {
        System.setProperty("lasting.stub.content", shipped)
    }
}
