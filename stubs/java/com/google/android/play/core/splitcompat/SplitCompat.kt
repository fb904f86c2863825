/*
 * Stand-in for Play Core's SplitCompat (com.google.android.play:core, which no registry here serves): the app
 * is one APK here, with no split to install, so install only reports success.
 */
package com.google.android.play.core.splitcompat

import android.content.Context

object SplitCompat {
    @JvmStatic
    fun install(context: Context): Boolean = true
}
