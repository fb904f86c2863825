/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging, which needs Google's
 * push service and so cannot run here): only the members the app calls. No push service can hand out a
 * registration token here, so the token task fails.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE: no push service on this device"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
