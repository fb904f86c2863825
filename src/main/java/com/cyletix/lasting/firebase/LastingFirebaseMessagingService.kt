/*
 * Handles Firebase Cloud Messaging callbacks. Every incoming message is shown as a local
 * notification that opens MainActivity. A message with a data payload also refreshes the user's
 * series and profile, and it reports an opened event to Customer.io when both delivery keys are
 * present. A refreshed registration token is stored in DataController and then sent on through a
 * device-info update. Notification ids come from a per-instance counter that is incremented on
 * each post and wraps before it grows large.
 */
package com.cyletix.lasting.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.DeviceInfoHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.json.JSONObject
import timber.log.Timber

class LastingFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Serves as both the notification id and the PendingIntent request code, so successive
     * notifications don't replace one another. It starts at 1 and can wrap back to 0 in
     * generateNotification.
     */
    private var NOTIFICATION_ID = 1

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag(TAG).d("From: " + remoteMessage.from)
        // A data-only message has no notification part. It still produces a notification, titled
        // with the app name and with a null body.
        val notificationTitle: String? = if (remoteMessage.notification != null)
            remoteMessage.notification?.title
        else
            this.getString(R.string.app_name)
        val messageBody: String? = if (remoteMessage.notification != null)
            remoteMessage.notification?.body
        else
            null
        generateNotification(notificationTitle, messageBody)
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(TAG).d("Message data payload: " + remoteMessage.data)

            // Both Customer.io keys must be present. The open event is sent as soon as the message
            // is received.
            val deliveryId = remoteMessage.data[CIODeliveryID]
            val deliveryToken = remoteMessage.data[CIODeliveryToken]
            if (deliveryId != null && deliveryToken != null) {
                sendOpenEventToCustomerIO(deliveryId, deliveryToken)
            }
            // This runs for any non-empty data payload, whether or not the Customer.io keys were
            // found.
            prefetchUserInfo()
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Timber.tag(TAG).d("Message Notification Body: " + remoteMessage.notification?.body)
        }
    }

    override fun onNewToken(token: String) {
        Timber.tag(TAG).d("Refreshed token received")
        sendRegistrationToServer(token)
    }

    /**
     * Fires two requests without waiting for either. The series handler passes the response, which
     * may be null, straight to DataController and never looks at error. The profile request is
     * given no callback.
     */
    private fun prefetchUserInfo() {
        val callback = object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>?> {
            override fun handleResponse(response: List<UserSeriesDataResponse>?, error: ErrorResponse?) {
                DataController.shared().handleUserSeriesListResponse(response)
            }
        }
        UserSeriesHandler.getUserSeries(callback)
        UserHandler.getProfile(null)
    }

    private fun sendRegistrationToServer(token: String) {
        Timber.tag(TAG).d("Firebase token updated")
        DataController.shared().setFireBaseToken(token)
        DeviceInfoHandler.requestUpdateDeviceInfo(null)

    }

    private fun generateNotification(notificationTitle: String?, messageBody: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Using the current counter as the request code gives each notification its own
        // PendingIntent. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, defaultChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Wraps the counter once it passes 1,073,741,824, so the post-increment below stays far
        // below Int.MAX_VALUE.
        if (NOTIFICATION_ID > 1024 * 1024 * 1024) {
            NOTIFICATION_ID = 0
        }
        //Set notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every notification. On O and above, the channel must exist before notify is called.
            notificationManager.createNotificationChannel(NotificationChannel(
                defaultChannelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Posts under the current id, then increments it for the next notification.
        notificationManager.notify(NOTIFICATION_ID++, notificationBuilder.build())
    }


    companion object {
        private const val defaultChannelId = "Lasting"
        const val CIODeliveryID = "CIO-Delivery-ID"
        const val CIODeliveryToken = "CIO-Delivery-Token"
        private const val TAG = "MessagingService>"

        /**
         * The blocking HTTP POST runs on a new thread, so the messaging callback is not held up.
         * Any exception is caught and only printed, so the caller never learns of a failure.
         */
        fun sendOpenEventToCustomerIO(deliveryId: String, deliveryToken: String) {
            Thread(Runnable {
                try {
                    val url = URL("https://track.customer.io/push/events")
                    val httpConnection =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    httpConnection.requestMethod = "POST"
                    httpConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
                    httpConnection.setRequestProperty("Accept", "application/json")
                    httpConnection.doOutput = true
                    httpConnection.doInput = true

                    val jsonParam = JSONObject()
                    jsonParam.put("delivery_id", deliveryId)
                    jsonParam.put("event", "opened")
                    jsonParam.put("device_id", deliveryToken)
                    // The timestamp is in epoch milliseconds.
                    jsonParam.put("timestamp", Date().time)

                    Timber.d("Customer.io open event: %s", jsonParam.toString())

                    try {
                        // use closes the stream even if the write throws.
                        DataOutputStream(httpConnection.outputStream).use { wr ->
                            wr.writeBytes(jsonParam.toString())
                            wr.flush()
                        }
                        // Reading the response completes the exchange; its message and code are
                        // only logged.
                        Timber.d("RESPONSE: %s", httpConnection.responseMessage)
                        Timber.d("%s", httpConnection.responseCode)
                    } finally {
                        // disconnect runs even when writing or reading throws. The exception then
                        // reaches the outer catch.
                        httpConnection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).start()
        }
    }
}
