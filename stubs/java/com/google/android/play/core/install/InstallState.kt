/*
 * Stand-in for Play Core's InstallState (com.google.android.play:core, not served here): progress of a download.
 */
package com.google.android.play.core.install

class InstallState(private val bytesDownloaded: Long, private val totalBytesToDownload: Long) {
    fun bytesDownloaded(): Long = bytesDownloaded
    fun totalBytesToDownload(): Long = totalBytesToDownload
}
