package com.cyletix.lasting.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

/**
 * A context that UI work may use: present, and not an activity that is finishing or destroyed.
 */
fun Context?.isAvailable(): Boolean = when (this) {
    null -> false
    is Activity -> !isFinishing && !isDestroyed
    else -> true
}

@JvmName("isContextAvailable")
fun isAvailable(context: Context?): Boolean = context.isAvailable()

/**
 * Starts the activity T, with the extras init puts on its intent.
 */
inline fun <reified T : Activity> Context.launchActivity(noinline init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}

/**
 * Opens the url in the browser (through launcher when one is given, to hear when the user comes back); false
 * when nothing can open it.
 */
fun Context.browse(url: String, newTask: Boolean = false, launcher: ActivityResultLauncher<Intent>? = null): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        if (launcher != null) launcher.launch(intent) else startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "nothing opens $url")
        false
    }
}

/**
 * Offers the text to the apps that can send it (the subject for those that take one).
 */
fun Context.share(text: String, subject: String = ""): Boolean {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    return try {
        startActivity(Intent.createChooser(intent, null))
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "nothing shares text")
        false
    }
}
