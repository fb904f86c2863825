/*
 * Shows a series' detail screen and lets the user begin it, add it to or remove it from their home
 * list, or go to the premium screen. The series comes from setSeriesDetail or, when the fragment
 * is recreated, from the id saved in onSaveInstanceState. That id is looked up in DataController
 * and fetched from the server if it is not stored locally; bind then fills the data-bound layout
 * and wires the buttons. The begin button chooses between the series journey screen, a single
 * session, the premium screen, startSeries and addAndStartSeries, based on progress, premium
 * status and whether the series is the foundation track. Sessions reach the next screen as sticky
 * EventBus posts alongside the launched activity, and server calls are wrapped in showLoading and
 * hideLoading.
 */
package com.cyletix.lasting.legacy.ui.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.databinding.FragmentSeriesDetailBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumFragment
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSessionHandler
import com.jakewharton.rxbinding3.view.clicks

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Holds no arguments in its bundle, so the caller supplies the series through setSeriesDetail.
 * isPartOfRecommendationsFlow must be set before bind runs to affect the begin button.
 */
class SeriesDetailFragment : BaseFragment() {
    /**
     * Null until setSeriesDetail is called or the saved id is resolved. While it is null, bind and
     * most actions do nothing.
     */
    var series: Series? = null
    /**
     * When true, the begin button is hidden and onActivityResult ignores results. After a user
     * series is created, the host activity is finished instead of a session being started.
     */
    var isPartOfRecommendationsFlow: Boolean = false

    lateinit var binding: FragmentSeriesDetailBinding
    /**
     * Kept from onCreateView so that bind, which can run later from a network callback, can still
     * inflate bullet views.
     */
    var inflater: LayoutInflater? = null


    companion object {
        @JvmField
        var SERIES_DETAIL_RESULT : Int = 123
        /**
         * Creates the fragment without arguments, so the series must be set through
         * setSeriesDetail.
         */
        fun newInstance(): SeriesDetailFragment {
            val fragment = SeriesDetailFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series_detail, container, false)
        val view = binding.root
        this.inflater = inflater

        // With no saved state this is a fresh start, and a non-null series means setSeriesDetail
        // already ran, so either way bind can use the field directly. Otherwise the id written by
        // onSaveInstanceState is restored; getInt gives 0 when the key is absent.
        if (savedInstanceState == null || series != null) {
            bind()
        } else {
            // Restore the series from the saved id
            val seriesID = savedInstanceState.getInt("seriesID")
            series = DataController.shared().getSeriesWithDetail(seriesID)

            // If the series isn't available locally, make a call to the server
            if (series == null) {
                showLoading(true)
                // The response object itself is not read. On success the series is looked up again
                // from DataController, and bind returns early if it is still missing.
                SeriesHandler.getSeriesById(seriesID, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                    override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                        hideLoading()
                        if (response != null) {
                            series = DataController.shared().getSeriesWithDetail(seriesID)
                            bind()
                        } else {
                            ErrorResponse.handleCommonErrors(context, error)
                        }
                    }
                })
            } else {
                bind()
            }
        }

        return view
    }


    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)

        if (series != null) {
            // Only the id is saved; onCreateView rebuilds the full series from it.
            series?.let { savedState.putInt("seriesID", it.id) }
        }
    }

    /**
     * Fills the layout from series and wires the buttons. It returns early when the fragment is
     * not attached or no series is set, so calling setSeriesDetail before attachment only stores
     * the value. Each call appends another set of bullet views to bulletsLayout.
     */
    fun bind() {
        if (!isAdded || series == null) {
            return
        }

        val header = binding.seriesHeader.root as Header
        // Both titles are format strings filled with the series figures; for example, a session
        // count of 5 and an average length of 10 fill the two strings with those numbers.
        header.setTitle(getString(R.string.sessions_num, series?.sessionCount))
        header.setSecondaryTitle(getString(R.string.num_minutes_per_session, series?.averageSessionLength))
        header.setCompoundDrawableForSecondaryTitle(R.drawable.ic_small_clock, 0, 0, 0)
        header.showCloseButton()
        header.hideBackButton()
        binding.seriesHeader.setShowHeader(true)

        binding.series = series
        // Reset to false before the user series check below sets it. The begin button reads this
        // binding value at click time.
        binding.startedAlready = false

        // Add in the bullet points
        val bulletsLayout = binding.bulletsLayout
        if (series != null) {
            val bullets = series?.cvpBullets
            bullets?.forEach {
                // Each bullet string becomes one inflated SeriesBulletPointView. It is inflated
                // with attachToRoot false and then added by hand.
                val bulletPoint: SeriesBulletPointView = inflater?.inflate(R.layout.series_bullet_point_view, bulletsLayout, false) as SeriesBulletPointView
                val textView = bulletPoint.textView
                textView?.text = it

                bulletsLayout.addView(bulletPoint)
            }

        }

        // Looked up locally once, at bind time. The click handler below uses this captured value
        // instead of reloading it.
        val userSeries = series?.let { DataController.shared().getUserSeries(it.id) }
        // The series counts as started only when at least one completed session with a date
        // exists, so an existing user series with none completed stays not started.
        if (userSeries?.completedSessionWithDates != null && userSeries.completedSessionWithDates.size > 0) {
            binding.startedAlready = (true)
        }

        if (!isPartOfRecommendationsFlow) {
            binding.beginButtonLayout.beginButton.setOnClickListener {
                // See if this user has started this series already
                if (binding.startedAlready) {
                    if (context != null) {
                        if (series?.sessionCount == 1) {
                            startSession(series)
                        } else {
                            PlainActivity.createActivityWith(activity, "series_journey")
                            EventBus.getDefault().postSticky(series)
                        }
                    }
                } else {
                    // Not started: a user who is not premium, or a missing user, is sent to the
                    // premium screen unless this is the foundation series, matched by id against
                    // DataController.foundationSeries.
                    val user = DataController.shared().getCurrentUser()
                    val foundationTrack = DataController.shared().foundationSeries
                    val isFoundationTrack = series != null && foundationTrack != null && this.series?.id == foundationTrack.id
                    // A user series already exists on this path, so nothing needs creating. The
                    // LOCKED_SERIES analytics context sets this case apart from NEW_SERIES below.
                    if (userSeries != null) {
                        if ((user == null) || !user.premium) {
                            if (!isFoundationTrack) {
                                val params = Bundle()
                                params.putInt(PremiumFragment.ANALYTICS_CONTEXT, PremiumActivity.Context.LOCKED_SERIES.id)
                                params.putString(PremiumFragment.ANALYTICS_NAME, series?.title ?: "")
                                val ctx = context ?: return@setOnClickListener
                                val intent = Intent(ctx, PremiumActivity::class.java)
                                intent.putExtras(params)
                                intent.data = null
                                startActivityForResult(intent, SERIES_DETAIL_RESULT, null)
                                return@setOnClickListener
                            }
                        }
                        startSeries()
                    } else {
                        if (((user == null) || !user.premium) && !isFoundationTrack) {
                            // Bring the user to the pro screen if necessary
                            val params = Bundle()
                            params.putInt(PremiumFragment.ANALYTICS_CONTEXT, PremiumActivity.Context.NEW_SERIES.id)
                            params.putString(PremiumFragment.ANALYTICS_NAME, series?.title ?: "")
                            val ctx = context ?: return@setOnClickListener
                            val intent = Intent(ctx, PremiumActivity::class.java)
                            intent.putExtras(params)
                            intent.data = null
                            startActivityForResult(intent, SERIES_DETAIL_RESULT, null)
                            return@setOnClickListener
                        }
                        // After determining the user can begin this series, see if the user has already added it
                        if (this.series != null && series?.isStartedByUser!!) {
                            user?.currentSeriesID = series?.id
                            if (!isPartOfRecommendationsFlow) {
                                startSeries()
                            } else {
                                if (activity != null)
                                activity?.finish()
                            }
                        } else {
                            addAndStartSeries(user)
                        }
                    }
                }
            }
        } else {
            binding.beginButtonLayout.beginButton.visibility = View.GONE
        }

        // added drives the home toggle: when it is true the button removes the user series,
        // otherwise it creates one.
        binding.added = series?.isAddedByUser?: false
        binding.beginButtonLayout.addToHomeButton.setOnClickListener{
            if (binding.added) {
                removeSeriesFromHome()
            } else {
                addSeriesToHome()
            }
        }

        // Load the image
        if (context != null) {
            // The grey placeholder shows until Glide draws the banner image. Glide gets the
            // application context, so the load is not tied to this fragment's lifecycle.
            binding.banner.headerImage.setBackgroundColor(ContextCompat.getColor(context!!, R.color.placeholder_grey))
        }
        GlideApp.with(ReduxLastingApplication.getContext())
                .load(series?.learningScreenUrl)
                .into(binding.banner.headerImage)

        // Called here as well as in onResume, so the banner reflects premium status as soon as the
        // series is bound.
        checkPremiumBanner()
    }

    /**
     * Opens the first session of a series that has one session. It uses the locally held session
     * if there is one; otherwise it fetches the session by the first id in sessionIds.
     */
    private fun startSession(series: Series?) {
        if (series != null) {
            val session = series.sessions?.firstOrNull()
            if (session != null) {
                // A completed session reopens in edit mode, so its earlier quiz answers are
                // requested first.
                if (session.isCompleted) {
                    QuizController.shared().getQuizAnswers(session.id, null)
                }

                context?.let {
                    val intent = Intent(it, SessionActivity::class.java)
                    intent.putExtra("LOCATION_EXTRA", "Series Description Page")
                    if(session.isCompleted) {
                        intent.putExtra("action", "edit_results")
                        intent.putExtra("editing", true)
                    }
                    intent.data = null
                    // A request code of -1 asks for no result back. The session is then posted
                    // sticky, so SessionActivity still receives it even though it registers after
                    // this post.
                    startActivityForResult(intent, -1, null)
                }

                EventBus.getDefault().postSticky(session)
            } else {
                val sessionID = series.sessionIds.first()
                showLoading(false)
                // The server path mirrors the local one. If the response carries no session,
                // nothing opens and only the loader is hidden.
                SessionsHandler.getSession(sessionID, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                        hideLoading()
                        if (response != null) {
                            val session = (response as SessionResponse).session
                            if (session != null) {
                                if (session.isCompleted) {
                                    QuizController.shared().getQuizAnswers(session.id, null)
                                }

                                context?.let {
                                    val intent = Intent(it, SessionActivity::class.java)
                                    intent.putExtra("LOCATION_EXTRA", "Series Description Page")
                                    if(session.isCompleted) {
                                        intent.putExtra("action", "edit_results")
                                        intent.putExtra("editing", true)
                                    }
                                    intent.data = null
                                    startActivityForResult(intent, -1, null)
                                }

                                EventBus.getDefault().postSticky(session)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Creates the user series on the server. It then starts the series or, in the recommendations
     * flow, finishes the host activity.
     */
    private fun addAndStartSeries(user: User?) {
        if (series != null) {
            showLoading(false)
            // Disabled while the request is pending so repeated taps cannot send a second create.
            // It is enabled again on any response.
            binding.beginButtonLayout.beginButton.isEnabled = (false)
            UserSeriesHandler.createUserSeries(UserSeriesRequest.createUserSeries(series!!.id), object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                    hideLoading()
                    binding.beginButtonLayout.beginButton.isEnabled = (true)
                    if (response != null) {
                        binding.added = true
                        user?.currentSeriesID = series?.id
                        if (!isPartOfRecommendationsFlow) {
                            // Flags DataController to refresh series data, since a new user series
                            // now exists.
                            DataController.shared().setRefreshSeries(true)
                            startSeries()
                        } else {
                            activity?.let {
                                it.finish()
                            }
                        }
                    } else {
                        ErrorResponse.handleCommonErrors(context, errorResponse)
                    }
                }
            })
        }
    }

    /**
     * Needs the locally stored user series to get its id, and without one nothing is sent. On
     * success the local record is removed before the toggle flips.
     */
    private fun removeSeriesFromHome() {
        if (series != null) {
            val userSeries: UserSeries? = DataController.shared().getUserSeries(series!!.id)
            if (userSeries != null) {
                showLoading(false)
                UserSeriesHandler.removeUserSeries(userSeries.id, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                        hideLoading()
                        if (response != null) {
                            series?.let {
                                DataController.shared().removeUserSeries(it.id)
                            }
                            // binding.added is updated only when the fragment still has a context
                            // when the response arrives.
                            if (context != null) {
                                binding.added = false
                            }
                        } else {
                            ErrorResponse.handleCommonErrors(context, errorResponse)
                        }
                    }
                })
            }
        }
    }

    /**
     * Creates the user series without starting it or flagging a refresh, unlike addAndStartSeries.
     */
    private fun addSeriesToHome() {
        if (series != null) {
            showLoading(false)
            UserSeriesHandler.createUserSeries(UserSeriesRequest.createUserSeries(series!!.id), object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                    hideLoading()
                    if (response != null) {
                        if (context != null) {
                            binding.added = true
                        }
                    } else {
                        ErrorResponse.handleCommonErrors(context, errorResponse )
                    }
                }
            })
        }
    }

    /**
     * Starts the series at its first session. It posts the session as a sticky event, marks it
     * started on the server with no callback, logs a Play Session event, opens SessionActivity and
     * finishes the host activity. Nothing happens when the fragment has no activity.
     */
    private fun startSeries() {
        if (activity != null) {
            // This holds the first session's id, not a series id. A null or empty list gives a null
            // id.
            val seriesID = series?.sessionIds?.firstOrNull()
            // When DataController returns no session, the first one is fetched from the server
            // instead.
            val session: Session? = DataController.shared().getSession(seriesID)
            if (session != null) {

                EventBus.getDefault().postSticky(session)
                UserSessionHandler.markUserSessionAsStarted(session.id, null)

                // Number is the session's position as text, so position 1 gives "1". Series is
                // null when the session has no parent series.
                analyticsTracker.trackEvent("Play Session", mapOf(
                        Pair("Number", session.position.toString()),
                        Pair("Series", session.parentSeries?.title),
                        Pair("Location", "Series Description Page"),
                        Pair("SessionID", session.id.toString())
                ).toList())

                context?.let {
                    val intent = Intent(it, SessionActivity::class.java)
                    intent.putExtra("LOCATION_EXTRA", "Series Description Page")
                    intent.data = null
                    startActivityForResult(intent, -1, null)
                    // The host activity finishes right after the launch, so this screen is not
                    // returned to.
                    activity?.finish()
                }
            } else {
                showLoading(false)
                if (series != null) {
                    // getSessionIDForIndex(0) picks the first session's id for the request.
                    SessionsHandler.getSession(series!!.getSessionIDForIndex(0), object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                            // Any response that is not a SessionResponse, including null, goes to
                            // the error branch. The loader is hidden after either branch.
                            if (response is SessionResponse) {
                                if (activity != null) {
                                    val session = response.session
                                    if (session != null) {

                                        EventBus.getDefault().postSticky(session)
                                        UserSessionHandler.markUserSessionAsStarted(session.id, null)

                                        analyticsTracker.trackEvent("Play Session", mapOf(
                                                Pair("Number", session.position.toString()),
                                                Pair("Series", session.parentSeries?.title),
                                                Pair("Location", "Series Description Page"),
                                                Pair("SessionID", session.id.toString())
                                        ).toList())

                                        context?.let {
                                            val intent = Intent(it, SessionActivity::class.java)
                                            intent.putExtra("LOCATION_EXTRA", "Series Description Page")
                                            intent.data = null
                                            startActivityForResult(intent, -1, null)
                                            activity?.finish()
                                        }
                                    }
                                }
                            } else {
                                ErrorResponse.handleCommonErrors(context, errorResponse )
                            }
                            hideLoading()
                        }
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on return, for example from the premium screen, so a user who became premium
        // no longer sees the banner.
        checkPremiumBanner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only for a premium user and a non-negative startSeries extra; a missing extra
        // defaults to -1 and is skipped. For example, startSeries 42 sets currentSeriesID to 42,
        // and then addAndStartSeries creates the user series from this fragment's series id.
        if (resultCode == SERIES_DETAIL_RESULT && !isPartOfRecommendationsFlow) {
            val user = DataController.shared().getCurrentUser()
            if (user != null && user.premium) {
                val startSeries = data?.getIntExtra("startSeries", -1)?: -1
                if (startSeries >= 0) {
                    user.currentSeriesID = startSeries
                    addAndStartSeries(user)
                }
            }
        }
    }

    /**
     * Entry point for supplying the series. bind runs at once but returns early until the fragment
     * is attached, and onCreateView binds it then.
     */
    fun setSeriesDetail(series: Series?){
        this.series = series
        bind()
    }

    private fun checkPremiumBanner() {
        // Check for the premium banner
        val user = DataController.shared().getCurrentUser()
        // With no user or no series, the banner state is left as it is.
        if (user == null || series == null) {
            return
        }
        // The banner shows for users who are not premium on every series except the one at the
        // foundation position. Here the foundation case is matched by position, whereas the begin
        // button matches it by id.
        if ((!user.premium) && series?.position != AppConstants.Index.FOUNDATION_SERIES_POSITION) {
            // Display the premium banner
            binding.showPremiumBanner = true
            // clicks() installs a click listener on the view, so this check stops later calls from
            // onResume and bind adding more subscriptions. throttleFirst lets only the first click
            // in each one-second window open the premium screen.
            if (!binding.beginButtonLayout.premiumBlockerBanner.root.hasOnClickListeners()) {
                binding.beginButtonLayout.premiumBlockerBanner.root.clicks().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
                    context?.let {
                        val intent = Intent(it, PremiumActivity::class.java)
                        intent.data = null
                        startActivityForResult(intent, -1, null)
                    }
                }
            }
        } else {
            binding.showPremiumBanner = false
        }
    }
}
