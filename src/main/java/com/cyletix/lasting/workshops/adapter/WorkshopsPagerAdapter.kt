/*
 * Creates the page fragments for a ViewPager2 hosted by the given fragment.
 */
package com.cyletix.lasting.workshops.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.workshops.MyWorkshopsFragment
import com.cyletix.lasting.workshops.WorkshopListFragment
import com.cyletix.lasting.workshops.WorkshopsFragment

/** The Workshops tab's two pages: all workshops and the user's reservations. */
class WorkshopsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Only the position equal to MY_WORKSHOPS gets the reservations page; any other position gets
     * the workshop list.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == WorkshopsFragment.MY_WORKSHOPS) MyWorkshopsFragment() else WorkshopListFragment()

    /**
     * The count is fixed at two, so MY_WORKSHOPS must be 0 or 1 for its page to appear.
     */
    override fun getItemCount(): Int = 2
}
