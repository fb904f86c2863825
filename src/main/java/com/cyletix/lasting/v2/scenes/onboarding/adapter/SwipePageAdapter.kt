/*
 * Gives ViewPager2 a fixed number of intro pages, each an IntroContainerFragment built from its
 * position.
 */
package com.cyletix.lasting.v2.scenes.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.legacy.ui.onboarding.IntroContainerFragment

class SwipePageAdapter(fragment: Fragment, private val pageCount: Int) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {

        // Each page gets its own index, so the third page receives 2.
        return IntroContainerFragment.newInstance(position)
    }
}
