package com.cyletix.lasting.v2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Idles the main looper (where the app's network callbacks land) until [done] holds, for at most ~20 s. */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out waiting for $what", done())
}

/**
 * A new account made through the app's own sign-up call against the stub server (which enrols it in the foundation
 * series, id 1), kept as the app keeps a signed-in user (DataController's current user, stored in the preferences).
 */
fun signUp(email: String): User {
    // the controller outlives each test's Application: a user left by an earlier test is signed out first
    DataController.shared().clearData()
    var user: User? = null
    UserHandler.createUser(CreateUserRequest.make(email, "secret1", false, null)) { response, _ ->
        user = (response as? AuthResponse)?.user
    }
    waitUntil("sign-up") { user != null }
    DataController.shared().setCurrentUser(user)
    return user!!
}

/** What the stub server answers the signed-in user for [path] (under SERVER_URL), as text. */
fun stubGet(path: String, token: String? = DataController.shared().getAuthToken()): String {
    val connection = URL(BuildConfig.SERVER_URL + path).openConnection() as HttpURLConnection
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
}

/** This view and all the views under it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()
