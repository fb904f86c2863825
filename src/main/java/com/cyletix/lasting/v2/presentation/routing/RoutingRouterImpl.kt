/*
 * Drives navigation from the routing screen in two ways: some targets replace the
 * NavHostFragment's graph with a freshly inflated routing graph whose start destination is the
 * wanted screen, passing arguments in a Bundle, while others start separate activities. The
 * journey and session paths first request data through the legacy handlers. They then read the
 * object from DataController and post it as a sticky EventBus event before launching, so the new
 * screen can pick it up. The constructor registers the router as a destination listener on the nav
 * controller it inherits.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity

import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Bound to the activity's R.id.navHost container; every graph swap below looks up that same
 * fragment.
 */
class RoutingRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost), RoutingRouter {
    /**
     * A new empty set is built on each read, so no destination counts as blocked for this router.
     */
    override val blockScreensSet: Set<Int> get() = setOf()

    init {
        navController.addOnDestinationChangedListener(this)
    }

    override fun showSeriesDetail(
        shouldFadeIn: Boolean,
        seriesId: Long?,
        data: Uri?,
        fromRecommendation: Boolean
    ) {
        Timber.tag(this.TAG()).i("show series detail screen")
        // A fresh graph is inflated on each call, so changing its start destination never alters a
        // graph already in use.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_routing)

        val bundle =  Bundle().apply {
            // The series id wins over the link: with seriesId = 5 and a URI both given, only
            // SESSION_ID_EXTRA = 5 is put; with both null, only the recommendations flag is sent.
            when {
                seriesId != null -> {
                    putLong("SESSION_ID_EXTRA", seriesId)
                }

                data != null -> {
                    putString("DEEPLINK_EXTRA", data.toString())
                }
            }

            putBoolean("FROM_RECOMMENDATIONS_EXTRA", fromRecommendation)
        }
        // Setting the start destination before setGraph makes the graph open directly on series
        // detail with the bundle as its arguments, replacing whatever the host showed.
        graph.setStartDestination(R.id.series_detail)
        navController.setGraph(graph, bundle)
    }

    override fun showJourney(startDestination: Boolean) {
        Timber.tag(this.TAG()).i("show Journey screen")
        // The journey screen takes the series with its detail as a sticky event, as home hands it on
        val seriesId = activity.intent.getLongExtra("SESSION_ID_EXTRA", -1L).toInt()
        // The callback ignores both the response and the error, so the journey activity opens even
        // when the fetch fails or DataController has no series to post.
        SeriesHandler.getSeriesById(seriesId, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
            override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                // The sticky post happens before the activity starts, so the journey screen finds
                // the series as soon as it subscribes.
                DataController.shared().getSeriesWithDetail(seriesId)?.let { EventBus.getDefault().postSticky(it) }
                PlainActivity.createActivityWith(activity, PlainActivity.SERIES_JOURNEY)
            }
        })
    }

    override fun showProfileNames() {
        Timber.tag(this.TAG()).i("show profile names screen")
        // 1. Access the NavController via the activity's supportFragmentManager
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_routing)

        graph.setStartDestination(R.id.profile_names)
        // No arguments are passed, so the profile names screen starts with none.
        navController.setGraph(graph)
    }

    override fun showKeyConceptDetail(keyConceptId: Long, fromLocation: String) {
        Timber.tag(this.TAG()).i("show key concept details screen")

        // 1. Access the NavController via the activity's supportFragmentManager
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_routing)

        // 2. Prepare the Bundle
        val bundle = Bundle().apply {
            putLong("KEY_CONCEPT_ID_EXTRA", keyConceptId)
            putString("LOCATION_EXTRA", fromLocation)
        }

        // 3. Set the start destination
        graph.setStartDestination(R.id.key_concept_detail)

        // 4. Apply the graph and arguments
        navController.setGraph(graph, bundle)
    }

    override fun showPremium(fromLocation: String) {
        Timber.tag(this.TAG()).i("show premium screen")
        val current: Activity = activity
        // Extension lambda run on the intent below, adding the blocker flag and the caller's
        // location.
        val configure: Intent.() -> Unit = { putExtra("SHOW_PREMIUM_BLOCKER", true); putExtra("LOCATION_EXTRA", fromLocation) }
        val c = PremiumActivity::class.java
        val intent = Intent(current, c)
        intent.configure()
        // The PremiumActivity screen is launched with no URI; it opens the blocker at LOCATION_EXTRA.
        intent.data = null
        // A negative request code means no result comes back, and unlike the splash router this
        // activity stays open beneath the premium screen.
        current.startActivityForResult(intent, -1, null)
    }

    override fun showSession(
        sessionId: Long?,
        action: String?,
        pagePosition: Int?,
        isEditing: Boolean,
        fromLocation: String,
        fromOnboarding: Boolean,
        fromSeriesScreen: Boolean,
        shouldFadeIn: Boolean,
        data: Uri?
    ) {
        Timber.tag(this.TAG()).i("show session screen")
        val intent = Intent(activity, SessionActivity::class.java).apply {
            putExtra("LOCATION_EXTRA", fromLocation)
            putExtra(SessionActivity.ACTION, action)
            // The page extra is added only when a position is given, so a null leaves it absent
            // rather than set to a default.
            pagePosition?.let { putExtra(SessionActivity.SET_PAGE, it) }
            putExtra(SessionActivity.EDITING, isEditing)
            putExtra(SessionActivity.ONBOARDING, fromOnboarding)
            this.data = data
        }
        // The session screen takes its session as a sticky event, as the onboarding router hands it
        // on, or else reads it from the link; a session neither fetched nor cached shows the error
        val id = sessionId?.toInt() ?: return activity.startActivityForResult(intent, -1, null)
        SessionsHandler.getSession(id) { _, error ->
            DataController.shared().getSession(id)?.let {
                EventBus.getDefault().postSticky(it)
                activity.startActivityForResult(intent, -1, null)
            } ?: ErrorResponse.handleCommonErrors(activity, error)
        }
    }
}
