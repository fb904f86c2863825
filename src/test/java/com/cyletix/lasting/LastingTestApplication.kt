package com.cyletix.lasting

import com.cyletix.lasting.legacy.controllers.DataController
import org.koin.core.context.stopKoin

/**
 * The app's own Application. When Robolectric ends it, the signed-in user that the DataController singleton keeps in
 * memory is dropped and Koin stops, so that the next test starts as a fresh process would.
 */
class LastingTestApplication : ReduxLastingApplication() {
    override fun onTerminate() {
        DataController.shared().clearData()
        super.onTerminate()
        stopKoin()
    }
}
