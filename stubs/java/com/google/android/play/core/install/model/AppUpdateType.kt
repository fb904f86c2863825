/*
 * Stand-in for Play Core's AppUpdateType (com.google.android.play:core, not served here).
 */
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
