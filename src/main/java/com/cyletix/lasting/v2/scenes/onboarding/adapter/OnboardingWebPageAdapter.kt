/*
 * Gives ViewPager2 the three web onboarding pages (welcome, recommendations and workshops),
 * building a new fragment for a position whenever the pager asks for one.
 */
package com.cyletix.lasting.v2.scenes.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyletix.lasting.v2.scenes.onboarding.fragments.OnboardingWebRecommendationsFragment
import com.cyletix.lasting.v2.scenes.onboarding.fragments.OnboardingWebWelcomeFragment
import com.cyletix.lasting.v2.scenes.onboarding.fragments.OnboardingWebWorkshopsFragment

class OnboardingWebPageAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * getItemCount returns this enum's size, so adding a value adds a page.
     */
    private enum class Screen(val pageIndex: Int) {
        WELCOME(0), RECOMMENDATIONS(1), WORKSHOPS(2);
    }

    override fun getItemCount(): Int {
        return Screen.values().size
    }

    override fun createFragment(position: Int): Fragment {

        // Only positions 0 and 1 are matched explicitly; position 2, and any other value, falls
        // through to the workshops fragment, so no position throws.
        return when(position) {
            Screen.WELCOME.pageIndex -> OnboardingWebWelcomeFragment.newInstance()
            Screen.RECOMMENDATIONS.pageIndex -> OnboardingWebRecommendationsFragment.newInstance()
            else -> OnboardingWebWorkshopsFragment.newInstance()
        }
    }
}
