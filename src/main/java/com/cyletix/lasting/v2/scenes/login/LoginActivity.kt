/*
 * Hosts the login screens by setting the activity_login layout and getting its LoginRouter from
 * Koin, with the activity itself passed as the injection parameter.
 */
package com.cyletix.lasting.v2.scenes.login

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LoginActivity: BaseActivity<LoginRouter>() {

    override val router: LoginRouter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
    }
}
