/*
 * Runs the web onboarding flow, where a ViewPager2 handed in through setViewPager is stepped page
 * by page. After the last page it navigates to session_intro inside the navHost graph. Until
 * setViewPager is called, next() does nothing. Home and session exits start a new activity and
 * finish this one, while series detail starts RoutingActivity and leaves this activity running.
 * The session object reaches SessionActivity through a sticky EventBus post made before the
 * launch.
 */
package com.cyletix.lasting.v2.presentation.routing

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.views.setCurrentItem
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.core.BaseRouterImpl
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class OnboardingWebRouterImpl(activity: FragmentActivity) : BaseRouterImpl(activity, R.id.navHost),
    OnboardingWebRouter {

    /**
     * Stays null until setViewPager runs; next() reads it on each call.
     */
    private var mViewPager: ViewPager2? = null

    init {
        // add destination change listener
        navController.addOnDestinationChangedListener(this)
    }

    override val blockScreensSet: Set<Int>
        get() = setOf(
            R.id.onboarding_web
        )

    override fun setViewPager(viewPager: ViewPager2) {
        mViewPager = viewPager
    }

    override fun next() {
        mViewPager?.let { viewPager ->
            // TODO: change to constant
            if (viewPager.currentItem + 1 < 3) {
                Timber.tag(TAG()).i("show next screen")
                // The extension overload's second argument receives the platform
                // config_mediumAnimTime, converted to Long.
                viewPager.setCurrentItem(
                    viewPager.currentItem + 1,
                    activity.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                )
            } else {
                showSessionIntro()
            }
        }
    }

    private fun showSessionIntro() {
        Timber.tag(TAG()).i("show onboarding session intro screen")

        getSlideSideOptions()
            .setLaunchSingleTop(true)
            .build()
            .apply {
                // Navigates within the current graph, so session_intro must be a destination
                // reachable from it.
                navController.navigate(R.id.session_intro, null, this)
            }
    }

    override fun showHome() {
        Timber.tag(TAG()).i("show home nav flow [graph]")

        activity.apply {
            Intent(this, MainActivity::class.java).apply {
                data = null
            }.also {
                // A negative request code behaves like a plain startActivity, so no result comes
                // back to this activity.
                startActivityForResult(it, -1, null)

                // Finishing removes onboarding from the back stack. The transition override set
                // right after it applies to this switch.
                finish()
                overridePendingTransition(R.anim.appear, R.anim.slide_out)
            }
        }
    }

    override fun showSeriesDetail(seriesId: Long) {
        Timber.tag(TAG()).i("show series detail [graph] for [$seriesId]")

        activity.apply {
            Intent(this, RoutingActivity::class.java).apply {
                // These string keys are what RoutingActivity receives. The series id is carried
                // under the SESSION_ID_EXTRA key.
                putExtra("LOCATION_EXTRA", "Onboarding web flow")
                putExtra("SHOW_SERIES_DETAIL", true)
                putExtra("SESSION_ID_EXTRA", seriesId)
                putExtra("FROM_RECOMMENDATIONS_EXTRA", true)
                data = null
            }.also {
                // This activity is not finished here, so going back returns to the onboarding
                // screen.
                startActivityForResult(it, -1, null)
            }
        }
    }

    override fun showSession(sessionId: Int) {
        Timber.tag(TAG()).i("show session nav flow [graph] for [$sessionId]")

        DataController.shared().getSession(sessionId).also { session ->
            activity.apply {
                // The sticky post keeps the session available to subscribers that register later,
                // so it must happen before SessionActivity starts.
                EventBus.getDefault().postSticky(session)
                Intent(this, SessionActivity::class.java).apply {
                    putExtra("onboarding", true)
                    putExtra("editing", false)
                    putExtra("LOCATION_EXTRA", "Onboarding web flow")
                    data = null
                }.also {
                    startActivityForResult(it, -1, null)
                    finish()

                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
            }
        }
    }
}
