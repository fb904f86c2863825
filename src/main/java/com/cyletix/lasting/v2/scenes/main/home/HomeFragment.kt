/*
 * Defines the home bottom tab, which supplies its layout resource and leaves all setup, including
 * creating its view model from the HomeViewModel class, to the base tab fragment.
 */
package com.cyletix.lasting.v2.scenes.main.home

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentHomeNewBinding
import com.cyletix.lasting.v2.common.fragments.BaseBottomTabFragment
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.scenes.main.home.vm.HomeViewModel

class HomeFragment : BaseBottomTabFragment<MainRouter, FragmentHomeNewBinding, HomeViewModel>(HomeViewModel::class) {

    override fun getLayoutResourceId(): Int = R.layout.fragment_home_new

    override fun onInitialize() {
        super.onInitialize()
    }
}
