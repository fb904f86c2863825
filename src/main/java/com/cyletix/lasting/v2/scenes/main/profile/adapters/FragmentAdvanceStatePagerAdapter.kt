/*
 * Extends the state pager adapter so that live pages can be refreshed in place. getItem records
 * each created fragment by position in a map, and destroyItem drops that entry.
 * notifyDataSetChanged hands every recorded fragment still below count to updateFragmentItem.
 * getItemPosition uses the same map to keep a recorded fragment where it is, or to remove it once
 * its position falls past count.
 */
package com.cyletix.lasting.v2.scenes.main.profile.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.WeakHashMap

abstract class FragmentAdvanceStatePagerAdapter : FragmentStatePagerAdapter {

    private val mFragments = WeakHashMap<Int, Fragment>()

    constructor(fm: FragmentManager) : super(fm) {}

    override fun getItem(position: Int): Fragment {
        val fragmentItem = getFragmentItem(position)
        mFragments[position] = fragmentItem
        return fragmentItem
    }

    abstract fun getFragmentItem(position: Int): Fragment

    abstract fun updateFragmentItem(position: Int, fragment: Fragment)

    /**
     * Example: with count 3, a fragment recorded at 4 gets POSITION_NONE and is removed, while one
     * recorded at 1 stays at 1. Unrecorded fragments fall back to the superclass answer.
     */
    override fun getItemPosition(`object`: Any): Int {
        if (`object` is Fragment) {
            val position = findFragmentPositionHashMap(`object`)
            if (position >= 0) {
                return if (position >= count) {
                    POSITION_NONE
                } else position
            }
        }
        return super.getItemPosition(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        if (mFragments.containsKey(position)) {
            mFragments.remove(position)
        }
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        // The position check means updateFragmentItem is never given an index beyond the current
        // data.
        for (position in mFragments.keys) {
            val fragment = mFragments[position]
            if (fragment != null && position < count) {
                updateFragmentItem(position, fragment)
            }
        }
    }

    /**
     * Matches by identity rather than equals, and returns -1 when the fragment is not recorded.
     */
    protected fun findFragmentPositionHashMap(fragment: Fragment): Int {
        for (position in mFragments.keys) {
            val temp = mFragments[position]
            if (temp != null && temp === fragment) {
                return position
            }
        }
        return -1
    }
}
