/*
 * A home-screen card that shows the user's next session. It starts with a "getting next session"
 * placeholder and swaps to the session view once setNextSessionValue supplies a session and Glide
 * finishes or fails loading its header image. If start() runs and no session arrives within five
 * seconds, a refresh button appears. Tapping start opens the session, or the premium screen when
 * the series is locked. The binding is only fetched in onAttachedToWindow, so a session set before
 * attach is stored and applied again on attach; the shown session id is saved and restored through
 * NextSessionSavedState.
 */
package com.cyletix.lasting.legacy.ui.program

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.databinding.HomeNextSessionBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.QuizData
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.saved_state.NextSessionSavedState
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionIntroPlainActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.jakewharton.rxbinding3.view.clicks
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * The `!!` makes construction with a null context throw immediately.
 */
class HomeNextSession(context: Context?, attrs: AttributeSet?): ConstraintLayout(context!!, attrs) {

    init {
        // The framework calls onSaveInstanceState and onRestoreInstanceState only for views with
        // saving enabled and an id.
        isSaveEnabled = true
    }

    /**
     * Set only by setNextSessionValue with a non-null session, and never reset to null, so a later
     * null input keeps the old session.
     */
    var nextSession: Session? = null
        private set
    /**
     * True between start() and stop(); setNextSessionValue and setupSeriesCompleteSection call
     * stop() only while it is true, so a pending timeout is cancelled.
     */
    private var started = false

    /**
     * The no-argument Handler binds to the looper of the thread creating the view, so the timeout
     * runs on that thread.
     */
    private val nextSessionHandler = Handler()
    /**
     * Timeout posted by start(), run 5000 ms later if stop() has not removed it. It shows the
     * refresh button even when a session has arrived meanwhile without stopping the timer.
     */
    private val runnable = Runnable {
        stop()
        setupPlaceHolderRefreshButton()
    }
    interface OnRefreshNextSession {
        fun onRefreshSession()
    }

    /**
     * When null, a tap on the refresh button does nothing and the button stays visible.
     */
    private var mRefreshListener: OnRefreshNextSession? = null
    private var mBinding: HomeNextSessionBinding? = null
    /**
     * Holds the last header-image request so a new session can clear it before loading its own
     * image.
     */
    private var headerImageTarget: FutureTarget<Drawable>? = null

    /**
     * Each refresh tap hides the button, asks the listener to refetch and calls start() again, so
     * every refresh attempt gets a fresh five-second timeout.
     */
    private fun setupPlaceHolderRefreshButton() {
        mBinding?.apply {
            placeholderButton.setText(R.string.refresh)
            placeholderButton.setOnClickListener {
                mRefreshListener?.let {
                    placeholderButton.visibility = View.INVISIBLE
                    it.onRefreshSession()
                    start()
                }
            }
            placeholderButton.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels the pending timeout. With no session yet, it resets the placeholder, which hides the
     * button, and then shows the refresh button. With a session it only cancels.
     */
    fun stop() {
        started = false
        nextSessionHandler.removeCallbacks(runnable)
        if (nextSession == null) {
            setupPlaceholderSection()
            setupPlaceHolderRefreshButton()
        }
    }

    fun start() {
        started = true
        nextSessionHandler.postDelayed(runnable, 5000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // getBinding returns the binding already attached to this view, or null, in which case
        // every `mBinding?.` step below is skipped.
        mBinding = DataBindingUtil.getBinding(this)
        // Placeholder first so the card stays on "getting next session" until the image callbacks
        // reveal the session root.
        setupPlaceholderSection()
        nextSession?.let {
            setNextSessionValue(it)
        }
    }

    private fun setupPlaceholderSection() {
        mBinding?.apply {
            placeholderTitle.setText(R.string.getting_next_session)
            placeholderButton.visibility = View.INVISIBLE
            nextSessionPlaceholder.visibility = View.VISIBLE
            nextSessionRoot.visibility = View.GONE
        }
    }

    /**
     * Stops the timer and turns the placeholder into a "choose next series" prompt that opens the
     * explore tab at the series position, but only when the context is a BaseActivity with a
     * non-null mainActivity.
     */
    fun setupSeriesCompleteSection() {
        if (started) stop()
        mBinding?.apply {
            nextSessionRoot.visibility = View.GONE
            placeholderTitle.setText(R.string.series_complete)
            placeholderButton.visibility = View.VISIBLE
            placeholderButton.setText(R.string.choose_next_series)
            placeholderButton.setOnClickListener {
                (context as? BaseActivity)?.let { baseActivity ->
                    baseActivity.mainActivity?.goToExploreTab(AppConstants.Index.SERIES_POSITION)
                }
            }
            nextSessionPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        (context as? BaseActivity)?.hideLoading()
    }

    private fun showLoading() {
        (context as? BaseActivity)?.showLoading(false)
    }


    fun setOnRefreshListener(refreshListener: OnRefreshNextSession?) {
        mRefreshListener = refreshListener
    }

    /**
     * A null session is ignored entirely: no stop, no binding change, no image load.
     */
    fun setNextSessionValue(session: Session?) {
        session?.let {
            nextSession = it
            // nextSession is already non-null here, so stop() only cancels the timeout and leaves
            // the placeholder as is.
            if(started) stop()
            mBinding?.firstInstance = false
            mBinding?.session = nextSession

            // A cached lookup that may return null. The binding then keeps its previous series,
            // and taps do nothing because handleClickEvent needs a series.
            val series = nextSession?.let { DataController.shared().getSeriesWithDetail(it.seriesId)}
            series?.let { mBinding?.series = it}
            mBinding?.startNowTextview?.apply {
                // throttleFirst passes the first click and drops further clicks for the next 500
                // ms, so a double tap starts one activity.
                clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    handleClickEvent(series)
                }
            }

            // First non-null wins: the series home cover, then the session's headerImageURLString,
            // then its headerImage. For example, a series without a cover but with a session URL
            // loads that URL.
            val headerImage = series?.homeCoverUrl ?: session.headerImageURLString ?:  nextSession?.headerImage
            if (isAvailable(context)) {
                mBinding?.headerImage?.let { homeImage ->
                    headerImageTarget?.let { previous ->
                        homeImage.setImageDrawable(null)
                        GlideApp.with(ReduxLastingApplication.context).clear(previous)
                    }
                    // Loads through the application context and submit(), so the request is not
                    // tied to an activity lifecycle. The callbacks below put the drawable into the
                    // view themselves.
                    headerImageTarget = GlideApp.with(ReduxLastingApplication.context)
                        .load(headerImage)
                        .listener(object : RequestListener<Drawable> {
                            // On failure the session is still revealed, with a grey background in
                            // place of the image. The cast throws if the context is not a
                            // BaseActivity. Returning false leaves the failure to Glide's default
                            // handling.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                (context as BaseActivity).runOnUiThread {
                                    hideLoading()
                                    mBinding?.nextSessionPlaceholder?.visibility = View.GONE
                                    mBinding?.nextSessionRoot?.visibility = View.VISIBLE
                                    homeImage.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.placeholder_grey
                                        )
                                    )
                                }

                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A non-null drawable is set on the UI thread via post and true
                                // marks it handled. A null drawable only hides the loader and
                                // returns false.
                                return resource?.let {
                                    this@HomeNextSession.mBinding?.root?.post {
                                        mBinding?.nextSessionPlaceholder?.visibility = View.GONE
                                        mBinding?.nextSessionRoot?.visibility = View.VISIBLE
                                        homeImage.setImageDrawable(it)
                                        hideLoading()
                                    }
                                    true
                                } ?: run {
                                    hideLoading()
                                    false
                                }
                            }

                        })
                        .submit()
                }
            }


        }
    }

    /**
     * Acts only inside a BaseActivity with a known series. Unlocked series start the session;
     * locked ones open PremiumActivity with the series id under "startSeries".
     */
    private fun handleClickEvent(series: Series?) {
        if(context is BaseActivity && series != null) {
            if (!series.isLocked) {
                playSeriesSession(series)
            } else {
                val activity = context as Activity
                val intent = Intent(activity, PremiumActivity::class.java)
                intent.putExtra("startSeries", series.id)
                intent.data = null
                // -1 in the shared companion value switches to a plain start. Any other value, 128
                // by default, is used as the request code for a result.
                if (HOME_SERIES_DETAIL_RESULT == -1) {
                    activity.startActivity(intent, null)
                } else {
                    activity.startActivityForResult(intent, HOME_SERIES_DETAIL_RESULT, null)
                }
            }
        }
    }

    /**
     * Shows the loader, creates the user series and then re-enters startNewSeries whether the call
     * returned a response or an error, without showing the loader a second time.
     */
    private fun addSeriesToHome(seriesId: Int) {
        showLoading()
        UserSeriesHandler.createUserSeries(
            UserSeriesRequest.createUserSeries(seriesId),
            object: WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    startNewSeries(seriesId, false)
                }
            })
    }
    /**
     * Looks in the local cache first. A series the user has already added is posted sticky and the
     * series journey opens; otherwise it is added first. Series missing from the cache are fetched
     * by id.
     */
    private fun startNewSeries(seriesId: Int, showLoader: Boolean = true) {
        DataController.shared().getSeries(seriesId)?.let { series ->
            if(series.isAddedByUser) {
                hideLoading()
                EventBus.getDefault().postSticky(series)
                PlainActivity.createActivityWith(context, "series_journey")
            } else {
                addSeriesToHome(seriesId)
            }
        } ?: run {
            if (showLoader) showLoading()
            SeriesHandler.getSeriesById(
                seriesId,
                false,
                object: WebserviceResponseHandlerAzure<SeriesDataResponse> {
                    override fun handleResponse(
                        response: SeriesDataResponse?,
                        error: ErrorResponse?
                    ) {
                        hideLoading()
                        if(response != null) {
                            // After the fetch the series is looked up in DataController again by
                            // the response id. If it is still absent, nothing further happens.
                            DataController.shared().getSeries(response.id.toInt())?.let { series ->
                                if(series.isAddedByUser) {
                                    hideLoading()
                                    EventBus.getDefault().postSticky(series)
                                    PlainActivity.createActivityWith(context, "series_journey")
                                } else {
                                    addSeriesToHome(series.id)
                                }
                            }

                        } else {
                            // A null response passes the error to the shared common-error
                            // handling.
                            ErrorResponse.handleCommonErrors(context, error)
                        }
                    }
                })
        }
    }

    private fun playSeriesSession(series: Series) {
        val baseActivity = context as BaseActivity
        var intent: Intent? = null
        val foundationSeries = DataController.shared().foundationSeries
        val quizData: QuizData? = nextSession?.let { QuizController.shared().getQuizDataForSessionID(it.id)}
        // Only the foundation series' position-1 session can go to the intro screen, and only
        // while that session's quiz has no answers; every other session opens SessionActivity
        // directly.
        if(series == foundationSeries && nextSession?.position == 1) {
            if (quizData != null && quizData.hasAnswers()) {
                intent = Intent(baseActivity, SessionActivity::class.java)
            } else {
                intent = Intent(baseActivity, SessionIntroPlainActivity::class.java)
            }
        } else {
            intent = Intent(baseActivity, SessionActivity::class.java)
        }
        intent.putExtra("LOCATION_EXTRA", "Home tab, Next Up")
        baseActivity.startActivity(intent)

        //Broadcast the selected session for the intent
        EventBus.getDefault().postSticky(nextSession)

        //Resetting the refresh of next session
        DataController.shared().setRefreshNextSession(false)
    }


    /**
     * Only the session id is saved. With no session, the id is left at NextSessionSavedState's
     * default.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val ss = NextSessionSavedState(superState)
        nextSession?.let { ss.sessionId = it.id }
        return ss
    }

    /**
     * The cast throws for any other state type. A session id that DataController cannot resolve
     * gives null, which setNextSessionValue ignores, so the placeholder stays.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as NextSessionSavedState
        super.onRestoreInstanceState(ss.superState)
        // Restore the session that was shown before
        setNextSessionValue(DataController.shared().getSession(ss.sessionId))
    }

    companion object {
        /**
         * A mutable companion value shared by every instance, read on each locked-series tap.
         */
        var HOME_SERIES_DETAIL_RESULT = 128
    }

}
