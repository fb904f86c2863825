/*
 * Supplies the library pages to the pager: position 0 creates a series list fragment, any other
 * position creates a reminders fragment, and the page count is fixed at two.
 */
package com.cyletix.lasting.v2.scenes.main.library

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.v2.scenes.main.library.fragments.RemindersFragment
import com.cyletix.lasting.v2.scenes.main.library.fragments.SeriesListFragment

class LibraryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SeriesListFragment()
            else -> RemindersFragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
