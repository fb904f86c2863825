/*
 * Inflates each navigation graph the v2 routers use and checks that it has its start destination,
 * holds every id listed for it, and that each direct destination is a fragment class from the
 * app's package. The navigator provider knows only nested graphs and fragments, so inflating a
 * graph with a destination of any other kind fails.
 */
package com.cyletix.lasting.v2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.cyletix.lasting.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The graphs the v2 routers inflate hold the destinations they start or navigate to, and every
 * destination is a fragment (BaseRouterImpl casts each one to FragmentNavigator.Destination).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /**
     * Maps each graph to the destination ids that must exist in it; nav_graph_splash lists none,
     * so only its start destination and the fragment check apply to it.
     */
    private val routed = mapOf(
        R.navigation.nav_graph_premium to listOf(R.id.premium_blocker, R.id.premium_30_day_trial, R.id.premium_bought),
        R.navigation.nav_graph_routing to listOf(R.id.series_detail, R.id.profile_names, R.id.key_concept_detail),
        R.navigation.nav_graph_onboarding to listOf(R.id.onboarding_intro, R.id.organisation_welcome, R.id.onboarding_premium,
            R.id.onboarding_premium_30_day, R.id.onboarding_premium_bought),
        R.navigation.nav_graph_web_onboarding to listOf(R.id.onboarding_web, R.id.session_intro),
        R.navigation.nav_graph_login to listOf(R.id.landing, R.id.login, R.id.create_account, R.id.organisation_code, R.id.forgot_password),
        R.navigation.nav_graph_splash to emptyList()
    )

    @Test
    fun everyRoutedDestinationIsAFragmentOfItsGraph() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavGraphNavigator is given the provider itself so it can resolve nested graphs; the
        // FragmentNavigator is bound to android.R.id.content, though nothing is navigated here.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        routed.forEach { (graphId, ids) ->
            val graph: NavGraph = NavInflater(activity, provider).inflate(graphId)
            assertNotNull(graph.findNode(graph.startDestination))
            ids.forEach { assertNotNull("destination $it", graph.findNode(it)) }
            // Iterating a NavGraph visits its direct children only; a nested graph there fails the
            // cast with a ClassCastException and so fails the test.
            graph.forEach { destination ->
                val fragment = destination as FragmentNavigator.Destination
                assertTrue(fragment.className.startsWith("com.cyletix.lasting."))
            }
        }
    }
}
