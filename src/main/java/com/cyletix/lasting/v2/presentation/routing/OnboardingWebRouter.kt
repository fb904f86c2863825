/*
 * Navigation contract for the web onboarding flow: stepping a ViewPager2 pager, then leaving for
 * series, session or home.
 */
package com.cyletix.lasting.v2.presentation.routing

import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.v2.presentation.core.Router

interface OnboardingWebRouter : Router {
    fun next()
    fun setViewPager(viewPager: ViewPager2)
    fun showSeriesDetail(seriesId: Long)
    fun showSession(sessionId: Int)
    fun showHome()
}
