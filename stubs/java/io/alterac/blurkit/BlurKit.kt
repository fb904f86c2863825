/*
 * Stand-in for BlurKit (io.alterac.blurkit:blurkit, which no registry here serves): the app only initialises it.
 * The real init prepares RenderScript, which cannot run here; nothing of this app draws a blur through it.
 */
package io.alterac.blurkit

import android.content.Context

class BlurKit private constructor() {
    companion object {
        @JvmStatic
        fun init(context: Context) {}
    }
}
