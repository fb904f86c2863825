/*
 * Checks the main screen's shell for a newly signed-up user. The bottom tab bar moves a ViewPager2
 * whose page fragments are found by tag. The Workshops badge clears after one visit, and Back
 * returns to Home before the screen can close. The second test plants an old popup stamp in
 * preferences before MainActivity starts, then looks for the PremiumActivity launch. signUp must
 * run before startMain, because the splash screen routes on a stored user.
 */
package com.cyletix.lasting.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.main.fragments.HomeFragment
import com.cyletix.lasting.settings.fragments.SettingsFragment
import com.cyletix.lasting.workshops.WorkshopsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainShellTest : SignedInTest() {

    @Test
    fun opensOnHomeAndTheTabBarSwitchesTabs() {
        signUp()
        val main = startMain()
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        val tabBar = main.findViewById<BottomNavigationView>(R.id.tab_bar)
        // Looks up the current page's fragment by the tag FragmentStateAdapter gives it, "f" plus
        // the item id, which equals the position here: page 0 is "f0".
        fun shown() = main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")

        assertTrue(shown() is HomeFragment)
        // every tab shows an icon and its name, the selected one in another colour than the others
        for (i in 0 until tabBar.menu.size()) tabBar.menu.getItem(i).let {
            // Each tab's item view carries its menu item's id, so this checks that the tab has an
            // icon and that its title is visible in its own view.
            assertTrue(it.icon != null && shows(tabBar.findViewById<View>(it.itemId), it.title.toString()))
        }
        val tint = tabBar.itemIconTintList!!
        // An empty state set reads the default colour, so the two lookups differ only if checked
        // tabs have a colour of their own; 0 is only the fallback.
        assertTrue(tint.getColorForState(intArrayOf(android.R.attr.state_checked), 0) != tint.getColorForState(intArrayOf(), 0))
        // the Workshops badge shows until Workshops is tapped once
        assertTrue(tabBar.getBadge(R.id.action_workshops)!!.isVisible)

        tabBar.findViewById<View>(R.id.action_workshops).performClick()
        waitFor("workshops tab") { shown() is WorkshopsFragment }
        assertFalse(tabBar.getBadge(R.id.action_workshops)!!.isVisible)

        tabBar.findViewById<View>(R.id.action_profile).performClick()
        waitFor("profile tab") { shown() is SettingsFragment }

        // Back leads to Home before it leaves
        main.onBackPressed()
        waitFor("home again") { shown() is HomeFragment && tabBar.selectedItemId == R.id.action_home }
        // Not finishing shows that Back was used to switch tabs rather than close the activity.
        assertFalse(main.isFinishing)
    }

    @Test
    fun theDailyPremiumPopupShowsWhenTheAppWasLastOpenedDaysAgo() {
        signUp()
        // the popup's stamp, as the app left it when it was last opened two days ago
        val twoDaysAgo = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        // Written before startMain, so MainActivity finds the stamp when it is created; Locale.US
        // keeps the formatted digits in ASCII.
        PreferencesHelper.writePreference(MainActivity.SHOW_PREMIUM_PREFERENCE_KEY,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(twoDaysAgo))
        val main = startMain()
        // Drains every started intent until nextStartedActivity returns null, since the popup need
        // not be the first activity launched.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == PremiumActivity::class.java.name && it.getStringExtra("mixpanel_location") == "Open app popup" })
    }
}
