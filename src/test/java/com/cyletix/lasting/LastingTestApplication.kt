package com.cyletix.lasting

import com.cyletix.lasting.legacy.controllers.DataController
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URI

/**
 * The app's own Application. When Robolectric ends it, the signed-in user that the DataController singleton keeps in
 * memory is dropped and Koin stops, so that the next test starts as a fresh process would. Robolectric's media player
 * is told of the stub server's audio (one second of silence, as the stub serves it), which the media pages name.
 */
class LastingTestApplication : ReduxLastingApplication() {
    override fun onCreate() {
        super.onCreate()
        val silence = URI(BuildConfig.SERVER_URL).resolve("/media/silence.wav").toString()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(silence), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    override fun onTerminate() {
        DataController.shared().clearData()
        super.onTerminate()
        stopKoin()
    }
}
