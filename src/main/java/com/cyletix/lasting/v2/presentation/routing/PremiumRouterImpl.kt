/*
 * Routes the premium flow on navHost by inflating nav_graph_premium and installing it with a
 * chosen start destination: blocker, 30-day trial or bought. The caller's fromLocation goes into a
 * Bundle under LOCATION_EXTRA, which is passed as the start destination's arguments. When
 * showPremiumBought is not asked to be the start, it instead navigates to premium_bought inside
 * the current graph with the same bundle. The router listens for destination changes from
 * construction and lists premium_bought in blockScreensSet.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import timber.log.Timber

class PremiumRouterImpl(activity: FragmentActivity) :
    BaseRouterImpl(activity, R.id.navHost),
    PremiumRouter, NavController.OnDestinationChangedListener {

    init {
        // add destination change listener
        navController.addOnDestinationChangedListener(this)
    }

    override val blockScreensSet: Set<Int>
        get() = setOf(
            R.id.premium_bought
        )

    override fun showPremiumBlocker(fromLocation: String) {
        Timber.tag(TAG()).i("show premium blocker screen")

        // The non-null cast throws if navHost is missing or is not a NavHostFragment.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_premium)
        val args = Bundle().apply { putString("LOCATION_EXTRA", fromLocation) }
        graph.setStartDestination(R.id.premium_blocker)
        // setGraph with args replaces the current graph and hands the bundle to the chosen start
        // destination, so that destination receives LOCATION_EXTRA.
        navController.setGraph(graph, args)
    }

    override fun showPremium30DayTrial(fromLocation: String) {
        Timber.tag(TAG()).i("show premium 30 day trial screen")

        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_premium)
        val args = Bundle().apply { putString("LOCATION_EXTRA", fromLocation) }
        graph.setStartDestination(R.id.premium_30_day_trial)
        navController.setGraph(graph, args)
    }

    override fun showPremiumBought(startDestination: Boolean, fromLocation: String) {
        Timber.tag(TAG()).i("show premium bought screen")

        val args = Bundle().apply { putString("LOCATION_EXTRA", fromLocation) }

        // When true, premium_bought becomes the root of a fresh premium graph. When false, the
        // current graph must already reach premium_bought.
        if (startDestination) {
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.navigation.nav_graph_premium)
            graph.setStartDestination(R.id.premium_bought)
            navController.setGraph(graph, args)
        } else {
            getSlideSideOptions()
                .setLaunchSingleTop(true)
                .build()
                .apply {
                    // Here the bundle becomes the navigate call's destination arguments, with
                    // single-top reuse if premium_bought is already on top.
                    navController.navigate(R.id.premium_bought, args, this)
                }
        }
    }
}
