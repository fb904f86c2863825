/*
 * Shows a series detail screen, taking the series from a saved id, a sticky EventBus event or the
 * last segment of a deep-link path, and displays it through showSeriesDetail. When the series is
 * not already held by DataController, or when it arrived as an event or a link, the screen asks
 * SeriesHandler for it by id. After that request it reads the detailed copy from DataController,
 * and shows a loading state while waiting. The series id and the recommendations flag survive
 * recreation through onSaveInstanceState. Back navigation depends on whether a user is signed in
 * and on whether a main activity exists or the screen came from recommendations.
 */
package com.cyletix.lasting.legacy.ui.series

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.main.MainActivity

import io.branch.referral.Branch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SeriesActivity : BaseActivity() {

    /**
     * This is set from a restored id, the sticky event or a deep link, and it is replaced by
     * DataController's detailed copy once a fetch finishes.
     */
    var series: Series? = null
    /**
     * This is read from the intent extra or the restored state, and onBackPressed uses it to
     * decide whether a plain back is allowed without a main activity.
     */
    var isPartOfRecommendationsFlow: Boolean = false

    /**
     * A new detail fragment is built on every call, so the flag and the series must be set on this
     * activity first; series is passed through even when it is null.
     */
    fun showSeriesDetail() {
        val fragment = SeriesDetailFragment.newInstance()
        fragment.isPartOfRecommendationsFlow = isPartOfRecommendationsFlow
        fragment.setSeriesDetail(series)

        tryReplaceFragment(fragment)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Bundle.getInt gives 0 when no id was saved, which happens when series was null at
            // save time; that 0 is then looked up and fetched like any other id.
            val id = savedInstanceState.getInt("id")

            isPartOfRecommendationsFlow = savedInstanceState.getBoolean("isPartOfRecommendationsFlow")

            // If DataController already holds the detailed series, it is shown at once and no
            // request is made.
            series = DataController.shared().getSeriesWithDetail(id)

            if (series == null) {
                showLoading(true)
                SeriesHandler.getSeriesById(id, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                    override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                        hideLoading()
                        // If the fetch gives no response, the loading state is hidden and no
                        // fragment is shown.
                        if (response != null) {
                            series = DataController.shared().getSeriesWithDetail(id)
                            showSeriesDetail()
                        }
                    }
                })
            } else {
                showSeriesDetail()
            }
        } else {
            // On a fresh launch the flag defaults to false when the intent does not carry the
            // extra.
            intent.run {
                isPartOfRecommendationsFlow = getBooleanExtra("isPartOfRecommendationsFlow", false)
            }

            var series = series
            if (series == null) {
                // A series posted as a sticky Series event takes priority over the intent's
                // deep-link data.
                series = EventBus.getDefault().getStickyEvent(Series::class.java)
                this.series = series
            }

            if (series != null) {
                // Removing the sticky event consumes it, so a later SeriesActivity launch does not
                // pick up this same series.
                EventBus.getDefault().removeStickyEvent(series)
                showLoading(false)
                // The series is requested by id again even though one is already known, so that
                // the detail view gets DataController's detailed copy.
                SeriesHandler.getSeriesById(series.id, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                    override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                        hideLoading()
                        // This runs even when the request failed, so the detail shown is whatever
                        // DataController holds for the property's id, or the known series if it holds none.
                        this@SeriesActivity.series = DataController.shared().getSeriesWithDetail(this@SeriesActivity.series?.id) ?: this@SeriesActivity.series
                        showSeriesDetail()
                    }
                })
            } else {
                val data = intent.data

                try {
                    if (data != null) {
                        val lastSegment = data.pathSegments
                        // The id is the last path segment, so segments "series", "42" give 42. A
                        // non-numeric segment throws NumberFormatException and an empty path fails
                        // on index -1; both are caught below and lead to onBackPressed.
                        val id = lastSegment[lastSegment.size - 1].toInt()

                        if (id != -1) {
                            showLoading(true)

                            SeriesHandler.getSeriesById(id, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                                override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                                    hideLoading()
                                    if (response != null) {
                                        this@SeriesActivity.series = DataController.shared().getSeriesWithDetail(id)
                                        showSeriesDetail()
                                    } else {
                                        // When the link fetch gives no response there is nothing
                                        // to show, so the screen navigates back.
                                        onBackPressed()
                                    }
                                }
                            })
                        } else {
                            onBackPressed()
                        }
                    } else {
                        onBackPressed()
                    }
                } catch (e: Exception) {
                    onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A Branch session is started with this intent's link data on every start, and the
        // callback only logs the referring parameters or the error message.
        Branch.getInstance().initSession({ referringParams, error ->
            if (error == null) {
                Timber.d("BRANCH SDK %s", referringParams.toString())
            } else {
                Timber.d("BRANCH SDK %s", error.message)
            }
        }, intent.data, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val series = series

        if (series != null) {
            if (series != null) {
                outState.putInt("id", series.id)
            }
        }

        // The flag is saved even when no series is known, so after recreation the back navigation
        // behaves the same as before.
        outState.putBoolean("isPartOfRecommendationsFlow", isPartOfRecommendationsFlow)
    }

    public override fun onBackPressed() {
        // With no signed-in user, local data is cleared, the tracked main activity is finished and
        // its reference dropped, and login is started in place of this screen.
        if (DataController.shared().getCurrentUser() == null) {
            DataController.shared().clearData()

            if (lastingApplication.mainActivity != null) {
                lastingApplication.mainActivity?.finish()
                lastingApplication.mainActivity = null
            }

            val i = Intent(this@SeriesActivity, LoginActivity::class.java)

            i.data = null

            // A negative request code means no result is delivered, so this call works like
            // startActivity.
            this@SeriesActivity.startActivityForResult(i, -1, null)
            this@SeriesActivity.finish()
        } else {
            // A normal back with the left-to-right animation happens only when a main activity
            // exists or the screen came from recommendations; otherwise MainActivity is started
            // and this screen finishes.
            if (mainActivity != null || isPartOfRecommendationsFlow) {
                super.onBackPressed()
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            } else {
                showLoading(true)

                val i = Intent(this@SeriesActivity, MainActivity::class.java)

                i.data = null

                this@SeriesActivity.startActivityForResult(i, -1, null)
                this@SeriesActivity.finish()
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A signed-out user gets a bare "Open App" event. A signed-in user gets the same event with
     * the deep link, without its query part, as the "Deep Link" property. Any exception drops the
     * event without logging it.
     */
    override fun trackOpenAppEvent() {
        val currentUser = DataController.shared().currentUser
        val intent = intent
        val data: Uri?
        if (currentUser == null) {
            analyticsTracker.trackEvent("Open App")
        } else {
            try {
                var deepLinkName = ""
                data = intent.data
                deepLinkName = data.toString()
                try {
                    // Strip the query part of the deep link
                    val strSeparator = "\\?"
                    // split takes a regex, so the ? is escaped; "a/b?c=d" becomes ["a/b", "c=d"]
                    // and the first part is kept. A link without ? is kept whole, and a missing
                    // link gives the string "null".
                    val arrayDeepLinkName =
                        data.toString().split(strSeparator.toRegex()).toTypedArray()
                    deepLinkName = arrayDeepLinkName[0]
                } catch (e: Exception) {
                }
                val eventProperties: MutableMap<String, String> =
                    HashMap<String, String>()
                eventProperties["Deep Link"] =
                    deepLinkName
                analyticsTracker.trackEvent(
                    "Open App",
                    eventProperties.toList()
                )
            } catch (e: Exception) {
            }
        }
    }
}
