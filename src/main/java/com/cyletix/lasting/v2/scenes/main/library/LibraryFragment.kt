/*
 * Shows the library bottom tab as a two-page swipeable pager with a tab strip above it.
 * Initialization first runs the base setup, then creates the pager adapter and sets it on the
 * pager. It then links the tab strip to the pager through a mediator that titles each tab in upper
 * case.
 */
package com.cyletix.lasting.v2.scenes.main.library

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLibraryBinding
import com.cyletix.lasting.v2.common.fragments.BaseBottomTabFragment
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.scenes.main.library.vm.LibraryViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

class LibraryFragment : BaseBottomTabFragment<MainRouter, FragmentLibraryBinding, LibraryViewModel>(LibraryViewModel::class) {

    //region Properties (Private)
    private lateinit var mAdapter: LibraryPagerAdapter
    //endregion

    //region Methods
    override fun getLayoutResourceId(): Int = R.layout.fragment_library

    override fun onInitialize() {
        super.onInitialize()
        setupLibraryPageAdapter()
    }

    /**
     * The adapter must be on the pager before the mediator attaches, since the mediator reads the
     * pager's adapter to build its tabs.
     */
    private fun setupLibraryPageAdapter() {
        mAdapter = LibraryPagerAdapter(this)
        mBinding.pager.adapter = mAdapter
        // With one page kept alive on each side of the current one and only two pages in total,
        // both pages stay created while the tab is shown.
        mBinding.pager.offscreenPageLimit = 1

        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = if (position == 0) {
                    getString(
                        R.string.series_label
                    ).uppercase(Locale.getDefault())
                } else {

                    getString(R.string.habits_label).uppercase(Locale.getDefault())
                }
            }).attach()
    }
    //endregion
}
