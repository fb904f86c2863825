package com.cyletix.lasting.main

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.legacy.ui.explore.ExploreFragment
import com.cyletix.lasting.main.fragments.HomeFragment
import com.cyletix.lasting.settings.fragments.SettingsFragment
import com.cyletix.lasting.workshops.WorkshopsFragment

@Deprecated(message = "Use newer MainPagerAdapter")
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..3 also gets a SettingsFragment.
        return when (position) {
            0 -> HomeFragment()
            1 -> ExploreFragment()
            2 -> WorkshopsFragment()
            3 -> SettingsFragment()
            else -> SettingsFragment() // Return a fallback fragment
        }
    }

    override fun getItemCount(): Int {
        // Must match the number of positions handled in createFragment.
        return 4
    }

    // Reads the fragment created for a position from the adapter's private fragment cache
    fun getFragmentAtPosition(position: Int): Fragment? {
        // Get the superclass (FragmentStateAdapter), then get the declared field
        val field = javaClass.superclass?.getDeclaredField("mFragments")

        if (field != null) {
            field.isAccessible = true

            // Cast the field value to the expected type
            val fragments = field.get(this) as LongSparseArray<Fragment>

            // The cache is keyed by item id. The default getItemId returns the position, so
            // position.toLong() is the key. Null if that page has not been created yet.
            return fragments[position.toLong()]
        }
        return null
    }
}
