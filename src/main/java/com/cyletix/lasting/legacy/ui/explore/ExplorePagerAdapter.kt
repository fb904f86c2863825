/*
 * Creates the fragment for each pager page: position 0 gets SeriesFragment, and any other position
 * gets RemindersFragment.
 */
package com.cyletix.lasting.legacy.ui.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.legacy.ui.reminders.RemindersFragment
import com.cyletix.lasting.legacy.ui.series.SeriesFragment

class ExplorePagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SeriesFragment()
            else -> RemindersFragment()
        }
    }

    /**
     * Two pages, matching ExploreFragment's SESSIONS and HABITS indices.
     */
    override fun getItemCount(): Int = 2
}
