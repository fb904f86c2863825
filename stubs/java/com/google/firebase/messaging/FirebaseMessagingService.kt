/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, not runnable here):
 * delivers a message intent (action com.google.firebase.MESSAGING_EVENT) to onMessageReceived and a new token
 * (action com.google.firebase.messaging.NEW_TOKEN, extra "token") to onNewToken.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.google.firebase.MESSAGING_EVENT" -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            "com.google.firebase.messaging.NEW_TOKEN" -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
