package com.cyletix.lasting.v2.scenes.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.settings.fragments.SettingsFragment
import com.cyletix.lasting.v2.scenes.main.home.HomeFragment
import com.cyletix.lasting.v2.scenes.main.library.LibraryFragment

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // Any position other than 0 or 1 falls to the else branch, so positions 2 and 3 both
        // create a SettingsFragment.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment()
            1 -> return LibraryFragment()
            else -> return SettingsFragment()
        }
    }
}
