/*
 * Supplies exactly two ViewPager2 pages, each a KeyConceptListFragment that receives its page
 * index under POSITION_EXTRA.
 */
package com.cyletix.lasting.v2.scenes.main.profile.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.v2.scenes.main.profile.fragments.KeyConceptListFragment
import java.util.WeakHashMap

class KeyConceptsPageAdapter(fragment: Fragment, var keyConcepts: List<KeyConcept>) :
    FragmentStateAdapter(fragment) {
    private val mFragments = WeakHashMap<Int, Fragment>()

    override fun getItemCount(): Int {
        // The page count does not depend on keyConcepts and stays at two.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = KeyConceptListFragment()
        val bundle = Bundle()
        // Putting the index in arguments, rather than in a constructor, lets it be restored when
        // the system recreates the fragment.
        bundle.putInt("POSITION_EXTRA", position)
        fragment.arguments = bundle
        mFragments[position] = fragment
        return fragment
    }
}
