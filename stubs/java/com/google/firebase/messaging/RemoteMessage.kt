/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging, not runnable
 * here): a push message read from the extras it is delivered with ("from", "gcm.notification.title/body", and the
 * other keys as the data payload).
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    class Notification(val title: String?, val body: String?)

    val from: String? get() = bundle.getString("from")

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body"))
            Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body")) else null

    val data: Map<String, String>
        get() = bundle.keySet().filter { key -> key != "from" && listOf("google.", "gcm.").none { key.startsWith(it) } }
            .associateWith { bundle.get(it)?.toString() ?: "" }
}
