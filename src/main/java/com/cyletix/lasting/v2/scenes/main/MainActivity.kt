/*
 * Hosts the main screen, a ViewPager2 of three fragment pages kept in step with a bottom
 * navigation bar. onCreate inflates the layout and wires up the adapter and the tab listener, so
 * picking a tab moves the pager. The page-change callback works the other way and checks the
 * matching tab when the user swipes. It is only registered between onResume and onPause.
 */
package com.cyletix.lasting.v2.scenes.main

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.ActivityMainNewBinding
import com.cyletix.lasting.v2.common.activities.BaseActivity
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MainActivity : BaseActivity<MainRouter>() {
    private lateinit var binding: ActivityMainNewBinding
    private lateinit var mAdapter: MainPagerAdapter

    /**
     * Koin's inject is lazy, so the router is only created on first access, and it receives this
     * activity as its parameter.
     */
    override val router: MainRouter by inject{
        parametersOf(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new)
        setupMainPageAdapter()
    }


    private fun setupMainPageAdapter (){
        mAdapter = MainPagerAdapter(this)
        binding.pager.adapter = mAdapter
        // With three pages, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        binding.pager.offscreenPageLimit = 2

        binding.tabBar.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Tab ids map to page indexes 0, 1 and 2 in MainPagerAdapter's order. Returning
                // true marks the item as selected, and an unknown id returns false so the bar's
                // selection stays unchanged.
                when (item.itemId) {
                    R.id.action_home -> {
                        binding.pager.currentItem = 0
                        return true
                    }
                    R.id.action_library -> {
                        binding.pager.currentItem = 1
                        return true
                    }
                    R.id.action_profile -> {
                        binding.pager.currentItem = 2
                        return true
                    }
                }
                return false
            }
        }

    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The position indexes the menu directly, so menu order and page order must match.
            binding.tabBar.menu.getItem(position).isChecked = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause so that the same callback is never registered
        // twice.
        binding.pager.registerOnPageChangeCallback(mPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        binding.pager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

}
