/*
 * Shows one settings or account screen inside a single container, choosing the fragment from a
 * deep link or the intent's "type" extra. onCreate maps the deep link's host or that extra to one
 * of the companion's values and replaces the container with the matching fragment, while an
 * unknown value closes the activity. finish is overridden so that closing the only activity in its
 * task first starts MainActivity, keeping the user inside the app.
 */
package com.cyletix.lasting.common

import android.content.Intent
import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.common.AppConstants.IntentExtras.LOCATION_EXTRA
import com.cyletix.lasting.common.base.BaseActivity
import com.cyletix.lasting.databinding.ActivityBaseBinding
import com.cyletix.lasting.extensions.replaceFragment
import com.cyletix.lasting.login.ResetPasswordFragment
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.my_data.fragments.DeleteAccountFragment
import com.cyletix.lasting.my_data.fragments.MyDataFragment
import com.cyletix.lasting.settings.fragments.ChangePasswordFragment
import com.cyletix.lasting.settings.fragments.EmailFragment
import com.cyletix.lasting.settings.fragments.MyAccountFragment
import com.cyletix.lasting.settings.fragments.NameFragment
import com.cyletix.lasting.settings.fragments.SettingsFragment

class PlainActivity : BaseActivity<ActivityBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entering from the home tab slides this screen in; any other origin keeps the default
        // transition.
        if (intent.hasExtra(LOCATION_EXTRA) && intent.getStringExtra(LOCATION_EXTRA) == "Home Tab") {
            overridePendingTransition(R.anim.slide_in, R.anim.appear)
        }
        // A settings deep link opens the settings screen; otherwise the "type" extra picks the screen
        // (on a first create only: a recreated activity has its fragment back already)
        if (savedInstanceState == null) when (intent?.data?.let {
            // Data with another host falls back to the type extra, and with no data at all the
            // elvis branch reads the same extra.
            if (it.host == SETTINGS) {
                SETTINGS
            } else {
                intent.getStringExtra(TYPE)
            }
        } ?: intent.getStringExtra(TYPE)) {
            // For example, a URI whose host is settings, or a type of "settings", shows
            // SettingsFragment.
            SETTINGS -> replaceFragment(
                container = R.id.container,
                fragment = SettingsFragment(),
                addToBackStack = true
            )
            CHANGE_PASSWORD -> replaceFragment(
                container = R.id.container,
                fragment = ChangePasswordFragment(),
                addToBackStack = true
            )
            MY_DATA -> replaceFragment(
                container = R.id.container,
                fragment = MyDataFragment(),
                addToBackStack = true
            )
            DELETE_ACCOUNT -> replaceFragment(
                container = R.id.container,
                fragment = DeleteAccountFragment(),
                addToBackStack = true
            )
            NAME -> replaceFragment(
                container = R.id.container,
                fragment = NameFragment(),
                addToBackStack = true
            )
            MY_ACCOUNT -> replaceFragment(
                container = R.id.container,
                fragment = MyAccountFragment(),
                addToBackStack = true
            )
            EMAIL -> replaceFragment(
                container = R.id.container,
                fragment = EmailFragment(),
                addToBackStack = true
            )
            RESET_PASSWORD -> replaceFragment(
                container = R.id.container,
                fragment = ResetPasswordFragment(),
                addToBackStack = true
            )
            // With neither a settings host nor a type extra, nothing is added and the container
            // stays empty.
            null -> Unit
            else -> finish()
        }
    }

    override fun getLayoutResourceId(): Int? {
        return R.layout.activity_base
    }

    /**
     * When this is the last activity in its task, MainActivity is started first so that closing
     * does not leave the app. The password reset starts its own next screen, so it is left out.
     */
    override fun finish() {
        // Reads this activity's intent; from the next line on, the local val shadows it.
        if (isTaskRoot && intent.getStringExtra(TYPE) != RESET_PASSWORD) {
            val intent = Intent(this, MainActivity::class.java).apply {
                data = null
            }
            // A negative request code means no result comes back, so this acts as a plain start.
            startActivityForResult(intent, -1, null)
            super.finish()
            // Set after super.finish, so it applies to the close transition just requested.
            overridePendingTransition(R.anim.appear, R.anim.slide_out)
        } else {
            super.finish()
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    companion object {
        /**
         * TYPE is the extra's key, and the other values are what it may hold; SETTINGS is also
         * matched against a deep link's host.
         */
        const val TYPE = "type"
        const val SETTINGS = "settings"
        const val DELETE_ACCOUNT = "delete_account"
        const val CHANGE_PASSWORD = "change_password"
        const val NAME = "name"
        const val MY_ACCOUNT = "my_account"
        const val EMAIL = "email"
        const val MY_DATA = "my_data"
        const val RESET_PASSWORD = "reset_password"
    }

}
