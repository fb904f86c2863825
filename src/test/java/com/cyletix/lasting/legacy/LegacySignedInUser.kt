package com.cyletix.lasting.legacy

import android.content.Intent
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.splash.SplashActivity
import com.cyletix.lasting.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A user signed up on the stub server through the app's own call, then stored as sign-in stores it. */
fun signUpLegacyUser(): User {
    // the controllers are singletons that outlive a test's Application: log the last user out first
    DataController.shared().clearData()
    var user: User? = null
    UserHandler.createUser(CreateUserRequest.make("u${System.nanoTime()}@example.com", "secret1", false, null)) { response, _ ->
        user = (response as AuthResponse).user
    }
    waitUntil { user != null }
    DataController.shared().currentUser = user
    return user!!
}

/** The launcher with a stored user, and the home screen it opens. */
fun openMainFromLauncher(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}
