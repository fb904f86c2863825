package com.cyletix.lasting.legacy.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object ExternalApps {

    /**
     * Opens the url in the device's browser; nothing happens without a context or a browser.
     */
    fun launchBrowser(context: Context?, url: String) {
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
