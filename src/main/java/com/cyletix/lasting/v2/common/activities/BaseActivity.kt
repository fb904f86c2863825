package com.cyletix.lasting.v2.common.activities

import androidx.appcompat.app.AppCompatActivity
import com.cyletix.lasting.v2.presentation.core.Router

/**
 * A v2 screen host: its router navigates (touch it only after setContentView, routers find their NavController
 * when built). Back is blocked on the destinations the router names, pops inside the graph, and leaves the
 * activity from its root screen.
 */
abstract class BaseActivity<TRouter : Router> : AppCompatActivity() {

    abstract val router: TRouter

    override fun onBackPressed() {
        when {
            router.shouldBlockBackScreen() -> Unit
            router.isInRootScreen() -> super.onBackPressed()
            else -> router.back()
        }
    }
}
