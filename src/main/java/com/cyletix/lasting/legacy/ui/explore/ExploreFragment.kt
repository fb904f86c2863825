/*
 * Shows two swipeable pages, sessions and habits, under a tab bar. onInitialize builds the pager
 * adapter, selects defaultPosition without animation, and registers a page callback that calls
 * tabCameIntoView on the child fragment now shown. It also labels the tabs through a mediator.
 * setCurrentTab reads mBinding, so it must run after the view binding exists.
 */
package com.cyletix.lasting.legacy.ui.explore

import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseFragment
import com.cyletix.lasting.databinding.FragmentExploreBinding
import com.cyletix.lasting.extensions.getFragmentByPosition
import com.cyletix.lasting.legacy.ui.reminders.RemindersFragment
import com.cyletix.lasting.legacy.ui.series.SeriesFragment
import com.google.android.material.tabs.TabLayoutMediator

class ExploreFragment : BaseFragment<FragmentExploreBinding>() {

    /**
     * Written only by setCurrentTab and read when the pager is set up, so a tab chosen later is
     * also applied if setup runs again.
     */
    private var defaultPosition = 0
    private var mAdapter: ExplorePagerAdapter? = null

    companion object {
        const val SESSIONS = 0
        const val HABITS = 1
        fun newInstance(): ExploreFragment = ExploreFragment()
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_explore

    override fun onInitialize() {
        super.onInitialize()
        setupExplorePageAdapter()
    }


    private fun setupExplorePageAdapter() {
        mAdapter = ExplorePagerAdapter(this)
        mBinding.pager.adapter = mAdapter

        // With only two pages, a limit of one keeps the neighbouring page, and so both pages,
        // alive.
        mBinding.pager.offscreenPageLimit = 1
        mBinding.pager.setCurrentItem(defaultPosition, false)
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // The nullable cast returns null when the page's fragment has not been created
                    // yet, and ?. then skips the call.
                    SESSIONS -> {
                        val fragment =
                            (getFragmentByPosition(this@ExploreFragment, SESSIONS) as SeriesFragment?)
                        fragment?.tabCameIntoView()
                    }

                    HABITS -> {
                        val fragment =
                            (getFragmentByPosition(this@ExploreFragment, HABITS) as RemindersFragment?)
                        fragment?.tabCameIntoView()
                    }
                }
            }
        })

        // Positions other than SESSIONS and HABITS get no label; attach() keeps tab selection and
        // pager position in step.
        TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { tab, position ->
            when (position) {
                SESSIONS -> tab.text = getString(R.string.sessions_label)
                HABITS -> tab.text = getString(R.string.habits_label)
            }

        }.attach()
    }


    /**
     * type is a page index, SESSIONS or HABITS; the jump is not animated, and the adapter is then
     * told to rebind its pages.
     */
    fun setCurrentTab(type: Int) {
        defaultPosition = type
        mBinding.pager.setCurrentItem(type, false)
        mAdapter?.notifyDataSetChanged()
    }


    fun tabCameIntoView() {

    }

}
