package com.cyletix.lasting

import org.koin.core.context.stopKoin

/** The app's own Application; Koin stops when Robolectric ends it, so that the next test starts it again. */
class LastingTestApplication : ReduxLastingApplication() {
    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
