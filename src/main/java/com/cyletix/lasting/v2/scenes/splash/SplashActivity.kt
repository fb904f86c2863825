/*
 * Splash screen activity that shows the new splash layout and gets its router from Koin.
 */
package com.cyletix.lasting.v2.scenes.splash

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.SplashRouter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SplashActivity: BaseActivity<SplashRouter>() {

    /**
     * Koin builds the router lazily on first access, passing this activity as its parameter.
     */
    override val router: SplashRouter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_new)
    }
}
