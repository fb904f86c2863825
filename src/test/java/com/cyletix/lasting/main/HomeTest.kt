package com.cyletix.lasting.main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : SignedInTest() {

    @Test
    fun homeShowsTheNextSessionAndTheUsersSeries() {
        signUp()
        // the user has taken the stub content's first series
        stubPost("user_series", """{"user_series":{"series_id":1}}""")
        val main = startMain()
        waitFor("next session and series card") {
            shows(main, "Session 1: Where you are") && shows(main, "Relationship Basics")
        }
    }
}
