/*
 * Supplies the three fragments shown by MainActivity's pager, one per bottom tab.
 * FragmentStateAdapter asks createFragment for a page whenever it needs one, so each call returns
 * a new instance.
 */
package com.cyletix.lasting.v2.scenes.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.settings.fragments.SettingsFragment
import com.cyletix.lasting.v2.scenes.main.home.HomeFragment
import com.cyletix.lasting.v2.scenes.main.library.LibraryFragment

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // One page per tab of the tab bar (home, library, profile), in its order.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment()
            1 -> return LibraryFragment()
            else -> return SettingsFragment()
        }
    }
}
