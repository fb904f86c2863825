/*
 * Runs one session of a series as a chain of page fragments and then a queue of result screens.
 * onCreate finds the session in one of three places: saved state (reloaded by ID), a sticky
 * EventBus event, or a deep-link URI. setup then chooses where to start from the intent action,
 * and goToNextPage and restoreSessionState push a fragment per page while currentPageIndex tracks
 * the position. On reaching a "quiz-result-pages" page or the end of the pages, completeSession
 * reports completion and determineResultPagesToShow fills sessionResultActions. closeSession plays
 * those actions one per call, onBackPressed winds the counters back, and finish starts any queued
 * intentsToShow before closing.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data_source.common.remote_config.RemoteConfig
import com.cyletix.lasting.databinding.ActivityBaseBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.ExitSessionDialog
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumBlockerFragment
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAlt
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.KeyConceptsHandler
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserQuizHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSessionHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSingleHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.session.fragments.BaseSessionComparisonFragment
import com.cyletix.lasting.session.fragments.GrowthReportFragment
import com.cyletix.lasting.session.fragments.SeriesResultsFragment
import com.cyletix.lasting.session.fragments.SessionQuizSelectionFragment
import com.cyletix.lasting.session.listeners.SessionActivityCallback
import com.cyletix.lasting.utils.workers.QuizAnswersUploadWorker

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SessionActivity : BaseActivity(), SessionActivityCallback {

    /**
     * Index into session.pages. goToNextPage increments it before choosing the next page, so while
     * a page is shown it points at that page; closeSession also bumps it for the second and later
     * result screens.
     */
    var currentPageIndex = 0
    /**
     * Index of the next entry in sessionResultActions that closeSession will run;
     * hasMoreResultPagesToShow compares it with the list size.
     */
    var resultsPageIndex = 0
    /**
     * Counts screens shown outside the page sequence. While it is above zero, onBackPressed
     * decrements it instead of the page and result indices.
     */
    var numPagesOutOfOrderShowing = 0
    /**
     * Set only when completeSession starts completing a session that was not yet completed; it
     * gates the premium result action and is kept across saved state.
     */
    var firstTimeCompleted = false
    /**
     * Several methods use !! on this, so they must only run after onCreate, setup or a fetch
     * callback has assigned it.
     */
    var session: Session? = null
    /**
     * Null means no page fragment is on screen yet: goToNextPage then shows the page at
     * currentPageIndex without advancing and replaces rather than adds the fragment.
     */
    var currentPage: Page? = null
    /**
     * Read from the EDITING extra in setup. When true, reaching the result page finishes instead
     * of completing, and no premium action is queued.
     */
    var isEditing = false
    /**
     * When true, the results header's close button gets no "finish" label.
     */
    var viewSingleResult = false
    /**
     * While true, back presses on the first page are ignored.
     */
    var partOfOnboarding = false
    /**
     * Set by another instance in checkParentSessionActivity just before finishing this one, so
     * this instance's finish adds no MainActivity intent.
     */
    private var completedNextSession = false
    /**
     * Set when a deep link was forwarded to another screen; it also suppresses the MainActivity
     * fallback in finish.
     */
    var handledByDeepLink = false
    /**
     * Sent as "Location" with both analytics events; the "Play Session" event is only tracked when
     * this is non-null.
     */
    private var intentLocation: String? = null

    /**
     * When true and the activity is not the task root, finish queues the series journey screen for
     * a multi-session series.
     */
    var fromSeriesScreen = false
    var fromJourneyScreen = false

    /**
     * Fires after a layout pass of the container, then unregisters itself, so the sizes are
     * computed once per registration.
     */
    private val mResizeListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            // Split the container height between the result buttons and the header
            val parentHeight: Int = (mBinding as ActivityBaseBinding).container.height
            // Worked example, if Util.convertDPToPixels doubles its argument and the container is
            // 2000 px: 600 px reserved, 1400 px left, buttonHeight 280, buttons 1400 px plus 100
            // px padding, so newHeaderHeight is 500.
            val microInteractionTopPadding = 300
            val microInteractionTopPaddingScaled: Int = Util.convertDPToPixels(microInteractionTopPadding)
            val newAvailableSize: Int = parentHeight - microInteractionTopPaddingScaled
            buttonHeight = newAvailableSize / MIN_BUTTON_COUNT
            // On a short container the buttons keep the minimum height, so the header height
            // computed below shrinks and can drop below zero.
            buttonHeight = buttonHeight.coerceAtLeast(MIN_BUTTON_HEIGHT)
            val heightWithButtons = buttonHeight * MIN_BUTTON_COUNT
            val buttonPaddingHeight = Util.convertDPToPixels(10) * MIN_BUTTON_COUNT
            val buttonTotalHeight = heightWithButtons + buttonPaddingHeight
            newHeaderHeight = parentHeight - buttonTotalHeight
            // Calling remove on an observer that is no longer alive throws IllegalStateException,
            // hence the check.
            if ((mBinding as ActivityBaseBinding).container
                    .viewTreeObserver.isAlive
            ) {
                (mBinding as ActivityBaseBinding).container
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * Result screens to show after the pages. addResultAction keeps them sorted by ascending
     * priority, and closeSession runs them in that order.
     */
    var sessionResultActions = ArrayList<SessionResultAction>()

    /**
     * finish reverses this list before starting it, so the first intent added ends up on top.
     */
    var intentsToShow: ArrayList<Intent> = ArrayList()

    /**
     * The header changes are posted so they run on a later pass of the UI thread, after pending
     * work for the header view.
     */
    fun showComparisonHeader() {
        if (mBinding is ActivityBaseBinding) {
            showHeader(true)
            val header = (mBinding as ActivityBaseBinding).headerInclude.root as Header
            header.post {
                header.resetToDefaultState()
                header.hideCloseButton()
                header.showBackButton()
                header.setLightHeaderTheme()
            }
        }
    }

    /**
     * Elevation grows linearly with alpha: 0.1 gives 2, 0.2 gives 4, and 1.0 gives 20.
     */
    override fun animateHeaderTitle(title: String, alpha: Float) {
        val header = (mBinding as ActivityBaseBinding).headerInclude.root as Header
        header.setTitle(title)
        header.setTitleOpacity(alpha)
        header.setHeaderElevation(alpha / 0.2f * 4)
    }

    override fun showSessionHeader(show: Boolean) {
        showHeader(show)
    }

    /**
     * Only IDs, counters and flags are saved; onCreate reloads the session through DataController
     * by its ID and picks the page again from currentPageIndex.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (session != null && session != null) {
            outState.putInt("sessionID", session!!.id)
        }
        if (currentPage != null && currentPage!!.id != null) {
            outState.putInt("currentPageID", currentPage!!.id!!)
        }
        outState.putInt("currentPageIndex", currentPageIndex)
        outState.putInt("resultsPageIndex", resultsPageIndex)
        outState.putInt("numPagesOutOfOrderShowing", numPagesOutOfOrderShowing)
        outState.putBoolean("firstTimeCompleted", firstTimeCompleted)
        outState.putBoolean("fromSeriesScreen", fromSeriesScreen)
        outState.putBoolean("fromJourneyScreen", fromJourneyScreen)
        outState.putString("LOCATION_EXTRA", intentLocation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade is used when the caller asks to override the usual slide-in transition.
        if (intent.hasExtra("OVERRIDE_SPLASH_ANIMATION_EXTRA")) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
        findViewById<View>(R.id.container).setBackgroundColor(
                ContextCompat.getColor(this, R.color.white_faded)
        )
        // Flags come from saved state on recreation, otherwise from the launching intent.
        if (savedInstanceState != null) {
            firstTimeCompleted = savedInstanceState.getBoolean("firstTimeCompleted")
            resultsPageIndex = savedInstanceState.getInt("resultsPageIndex")
            numPagesOutOfOrderShowing = savedInstanceState.getInt("numPagesOutOfOrderShowing")
            fromSeriesScreen = savedInstanceState.getBoolean("fromSeriesScreen")
            fromJourneyScreen = savedInstanceState.getBoolean("fromJourneyScreen")
            intentLocation = savedInstanceState.getString("LOCATION_EXTRA")
        } else {
            fromSeriesScreen = intent.getBooleanExtra("fromSeriesScreen", false)
            fromJourneyScreen = intent.getBooleanExtra("fromJourneyScreen", false)
            intentLocation = intent.getStringExtra("LOCATION_EXTRA")
        }
        if (savedInstanceState != null && session == null) {
            currentPageIndex = savedInstanceState.getInt("currentPageIndex", 0)
            // A default of -1 means no session was saved; nothing is loaded then and the activity
            // stays without a session.
            val sessionID: Int = savedInstanceState.getInt("sessionID", -1)
            if (sessionID >= 0) {
                session = DataController.shared().getSession(sessionID)
                if (session != null) {
                    // With the saved index inside the pages, the header for that page is restored.
                    // With no pages or an index past the end, the session was already on its
                    // results, so the result actions are rebuilt.
                    if (session!!.pages?.size ?: 0 > 0 && currentPageIndex < session!!.pages?.size ?: 0) {
                        currentPage = session!!.pages?.get(currentPageIndex)
                        if (currentPage != null) {
                            showSessionPageHeader(currentPage)
                            if (currentPage!!.type == "quiz-result-pages") {
                                determineResultPagesToShow()
                            }
                        }
                    } else {
                        determineResultPagesToShow()
                    }
                } else {
                    // Not cached: the session is fetched, then read back from DataController after
                    // a SessionResponse; any other response finishes the activity.
                    showLoading(true)
                    SessionsHandler.getSession(sessionID, object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            hideLoading()
                            if (response is SessionResponse) {
                                session = DataController.shared().getSession(sessionID)
                                if (session != null) {
                                    if (session?.pages?.size ?: 0 > 0 && currentPageIndex < session?.pages?.size ?: 0) {
                                        currentPage = session?.pages?.get(currentPageIndex)
                                        if (currentPage?.type == "quiz-result-pages") {
                                            determineResultPagesToShow()
                                        }
                                    } else {
                                        determineResultPagesToShow()
                                    }
                                }
                            } else {
                                finish()
                            }
                        }
                    })
                }
            }
        } else if (session == null) {
            // The sticky event is removed right after it is read, so a later SessionActivity does
            // not pick up the same session.
            session = EventBus
                    .getDefault().getStickyEvent(Session::class.java)
            if (session != null) {
                EventBus.getDefault().removeStickyEvent(session)
                setup()
            } else {
                // The path's first segment is taken as the series ID and its third as the session
                // ID; paths with a "session_completed" segment go to the series journey instead.
                val data: Uri? = intent.data
                if (data != null) {
                    // Any parse failure lands in the catch and finishes the activity, including a
                    // non-numeric segment or a path of exactly two segments where segments[2] does
                    // not exist.
                    try {
                        val segments: List<String> = data.pathSegments
                        if (segments != null) {
                            var seriesID: Int
                            var sessionID: Int
                            if (segments.size > 1) {
                                seriesID = segments[0].toInt()
                                sessionID = segments[2].toInt()
                                if (segments.contains("session_completed")) {
                                    handledByDeepLink = true
                                    val journeyIntent = Intent(this, PlainActivity::class.java)
                                    journeyIntent.putExtra("type", "series_journey")
                                    journeyIntent.data = data
                                    // A negative request code behaves like a plain start, so no
                                    // result comes back here.
                                    startActivityForResult(journeyIntent, -1)
                                    finish()
                                } else {
                                    handleSessionDeepLink(seriesID, sessionID)
                                }
                            } else if (segments.size == 1) {
                                handledByDeepLink = true
                                val seriesActivity = Intent(this, SeriesActivity::class.java)
                                seriesActivity.data = data
                                startActivityForResult(seriesActivity, -1)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
        (mBinding as ActivityBaseBinding).container.viewTreeObserver.addOnGlobalLayoutListener(mResizeListener)
    }

    /**
     * Uses the cached session when there is one. Otherwise it starts series and user-series
     * fetches without waiting for them; only the session fetch's reply hides the loading indicator
     * and calls setup or finish.
     */
    private fun handleSessionDeepLink(seriesID: Int, sessionID: Int) {
        session = DataController.shared().getSession(sessionID)
        if (session == null) {
            showLoading(true)
            SeriesHandler.getSeriesById(seriesID, false, null)
            UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse?>?> {
                override fun handleResponse(response: List<UserSeriesDataResponse?>?, error: ErrorResponse?) {
                    DataController.shared().handleUserSeriesListResponse(response)
                }
            })
            SessionsHandler.getSession(sessionID, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    hideLoading()
                    if (response is SessionResponse) {
                        session = DataController.shared().getSession(sessionID)
                        setup()
                    } else {
                        finish()
                    }
                }
            })
        } else {
            setup()
        }
    }

    /**
     * Comparison fragments get this activity as their callback, through which they drive
     * animateHeaderTitle and showSessionHeader.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is BaseSessionComparisonFragment<*>) {
            fragment.mCallback = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setup() {
        if (session != null) {
            val series: Series? = DataController.shared().getSeries(session!!.seriesId)
            // The start is tracked and reported to the server only for a session that is not yet
            // completed, launched with a location, and whose series is cached.
            if (!session!!.isCompleted
                    && intentLocation != null
                    && series != null
            ) {
                analyticsTracker.trackEvent(
                        "Play Session", mapOf(
                        "Series" to session?.parentSeries?.title,
                        "Number" to session?.position.toString(),
                        "Location" to intentLocation,
                        "SessionID" to session?.id?.toString()
                ).toList()
                )
                if (session != null) {
                    UserSessionHandler.markUserSessionAsStarted(session!!.id, null)
                }
            }
            // intent.action takes precedence over the ACTION extra; ACTION_VIEW, the action of a
            // deep link, is treated like no action.
            var action = if (intent.action != null) intent.action else intent.getStringExtra(ACTION)
            isEditing = intent.getBooleanExtra(EDITING, false)
            viewSingleResult = intent.getBooleanExtra(VIEW_SINGLE_RESULT, false)
            partOfOnboarding = intent.getBooleanExtra(ONBOARDING, false)
            if (action != null && !action!!.equals(Intent.ACTION_VIEW)) {
                var render = true
                when (action!!) {
                    // currentPageIndex is 0 and currentPage is still null here, so goToNextPage
                    // shows page 0 without advancing.
                    EDIT_RESULTS -> {
                        currentPageIndex = 0
                        goToNextPage()
                    }
                    // The extra is a one-based page number. For example, 3 sets the index to 2
                    // with no current page, so goToNextPage shows pages[2] directly. On the first
                    // session of the foundation series, or when the index is already non-zero,
                    // rendering is left to restoreSessionState.
                    SET_PAGE -> {
                        if (checkIfOn(1) || currentPageIndex != 0) {
                            if (currentPageIndex == 0) {
                                currentPage = null
                                currentPageIndex = intent.getIntExtra(SET_PAGE, 0) - 1
                            }
                            render = false
                        } else {
                            currentPage = null
                            currentPageIndex = intent.getIntExtra(SET_PAGE, 0) - 1
                        }
                        if (!isEditing) {
                            restoreSessionState()
                        }
                        if (render) {
                            goToNextPage()
                        }
                    }
                    // Finds the first result page, makes it current, and lets showResultsPage
                    // queue and run the result actions; with no result page nothing is shown.
                    SHOW_RESULTS -> {
                        var i = 0
                        while (i < session?.pages?.size ?: 0) {
                            val page = session?.pages?.get(i)
                            if (page?.type == "quiz-result-pages") {
                                currentPage = page
                                currentPageIndex = i
                                showResultsPage()
                                break
                            }
                            i++
                        }
                    }
                }
            } else if (session != null && !session!!.hasLoadedDetails) {
                showLoading(true)
                SessionsHandler.getSession(session!!.id, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        hideLoading()
                        if (response is SessionResponse) {
                            response.session?.let {
                                session?.updateValuesFromSession(it)
                                determineWhatToShow()
                            }
                        } else {
                            ErrorResponse.handleCommonErrors(mainActivity, error)
                            closeSession()
                        }
                    }
                })
            } else {
                determineWhatToShow()
            }
        } else {
            finish()
        }
    }

    /**
     * A completed session skips straight to its last page and the result queue; closeSession then
     * runs the first action, or finishes if none were queued.
     */
    fun determineWhatToShow() {
        if (session != null && session!!.isCompleted) {
            currentPage = if (session!!
                            .pages != null
            ) session!!.pages?.last() else null
            determineResultPagesToShow()
            closeSession()
        } else {
            restoreSessionState()
        }
    }

    /**
     * Loads stored answers, then rebuilds the fragments so the screen matches progress. Pages from
     * currentPageIndex through the first incomplete page are pushed in order. For example, with
     * index 0 and the first incomplete page at 3, fragments for pages 0 to 3 are pushed, page 3
     * becomes current and the index is set to 3.
     */
    private fun restoreSessionState() {
        showLoading(true)
        QuizController.shared().getQuizAnswers(session!!.id, object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {

                if (response != null) {
                    var lastCompletedQuestionIndex = 0
                    // Media sessions keep the position at 0, so only the page at currentPageIndex
                    // is rebuilt.
                    if (session != null && !session!!.isMediaSession()) {
                        lastCompletedQuestionIndex = session!!.getFirstIncompletePagePosition()
                    }
                    // When the index is already past the first incomplete page, only the page at
                    // the index is shown.
                    if (lastCompletedQuestionIndex < currentPageIndex || currentPageIndex > lastCompletedQuestionIndex) {
                        var page = session?.pages?.get(currentPageIndex)
                        if (page != null) {
                            val fragment: SessionBaseFragment? = page?.let { getFragmentForPage(it) }
                            if (fragment != null) {
                                fragment.page = page
                                if (currentPage != null) {
                                    // A fragment is added on top when a page is already current;
                                    // the first one replaces whatever the container holds.
                                    addFragment(fragment, true, null, false, false)
                                } else {
                                    tryReplaceFragment(fragment)
                                }
                            }
                            currentPage = page
                        }
                    } else {
                        var i = currentPageIndex
                        while (i <= lastCompletedQuestionIndex) {
                            var page = session?.pages?.get(i)
                            if (page != null) {
                                val fragment = getFragmentForPage(page)
                                if (fragment != null) {
                                    fragment.page = page
                                    if (currentPage != null) {
                                        addFragment(fragment, true, null, false, false)
                                    } else {
                                        tryReplaceFragment(fragment)
                                    }
                                }
                                currentPage = page
                            }
                            i++
                        }
                    }
                    // An index of 0 is left unchanged, so a session with nothing answered stays on
                    // its starting page.
                    if (lastCompletedQuestionIndex > 0) {
                        currentPageIndex = lastCompletedQuestionIndex
                    }
                    hideLoading()
                } else if (error != null) {
                    hideLoading()
                    ErrorResponse.handleCommonErrors(this@SessionActivity, error)
                }
            }
        })
    }

    /**
     * Saves the current page's answers when the session asks for it, advances, and shows the next
     * page. Reaching a result page, or running past the last page, completes the session; in edit
     * mode a result page finishes the activity instead.
     */
    fun goToNextPage() {
        if (currentPage != null) {
            if (session?.shouldSaveAnswers(currentPageIndex) == true) {
                if (currentPage != null) {
                    saveAnswers(currentPage!!)
                }
            }
            currentPageIndex++
        }
        // A null session or null pages count as zero pages, which goes straight to
        // completeSession.
        if (currentPageIndex < session?.pages?.size ?: 0) {
            var page = session!!.pages?.get(currentPageIndex)
            if (page?.type == "quiz-result-pages") {
                if (!isEditing) {
                    currentPage = page
                    completeSession()
                } else {
                    finish()
                }
            } else if (page != null) {
                // Page types getFragmentForPage does not know yield null; then nothing is shown
                // and currentPage and the header stay unchanged, although the index has already
                // advanced.
                val fragment = page?.let { getFragmentForPage(it) }
                if (fragment != null) {
                    fragment.page = page
                    if (currentPage != null) {
                        addFragment(fragment)
                    } else {
                        tryReplaceFragment(fragment)
                    }
                    currentPage = page
                }
            }
        } else {
            completeSession()
        }
    }

    /**
     * Also sets the header for the page as a side effect, before the fragment exists. Page types
     * it does not know return null.
     */
    fun getFragmentForPage(page: Page): SessionBaseFragment? {
        var fragment: SessionBaseFragment? = null
        showSessionPageHeader(page)
        when (page.type) {
            "intro-pages" -> fragment = SessionDescriptionFragment.newInstance()
            "quiz-selection-pages" -> {
                fragment = SessionQuizSelectionFragment()
                // A page that allows exactly one choice switches the selection fragment to
                // single-selection mode.
                if (page.allowedSelectNumber == 1) {
                    fragment.setSingleSelectionMode(true)
                }
            }
            "quiz-typing-pages" -> fragment = SessionQuizTextFragment.newInstance()
            "quiz-selected-pages" -> fragment = SessionQuizSelectionFragment()
            "media-pages" -> fragment = SessionAudioFragment.newInstance()
        }
        return fragment
    }

    /**
     * Counts one more screen shown outside the page sequence; each back press undoes one of these
     * before touching the page indices.
     */
    fun markPageAsOutOfOrder() {
        numPagesOutOfOrderShowing++
    }

    /**
     * True only when the session sits at the given position in the series whose position equals
     * FOUNDATION_SERIES_POSITION. For example, checkIfOn(1) means the first session of that
     * series.
     */
    private fun checkIfOn(position: Int): Boolean {
        if ((session != null) && (session!!.position == position)) {
            if (session?.parentSeries != null) {
                val series = session?.parentSeries
                if (series?.position == AppConstants.Index.FOUNDATION_SERIES_POSITION) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows the growth report for this session, labelled with the parent series title; nothing
     * happens without a parent series.
     */
    private fun showFullBreakdown() {
        val session = this.session
        if (session != null && session.parentSeries != null) {
            addFragment(
                    GrowthReportFragment.newInstance(
                            session.id.toLong(), getString(
                            R.string.value_series_p_label,
                            session.parentSeries?.title
                    ), session
                    )
            )
        }
    }

    /**
     * Hides the header first. When the session's key concept list is empty, the concepts are
     * fetched and the fragment is added only on a response; a null or non-empty list adds it at
     * once.
     */
    private fun showKeyConcepts() {
        showHeader(false)
        val keyconcepts = session?.getKeyConcepts()

        if (session != null && keyconcepts != null && keyconcepts!!.isEmpty()) {
            showLoading(false)
            KeyConceptsHandler.getKeyConcepts(object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    if (response != null) {
                        val fragment = SessionKeyConceptsFragment.newInstance()
                        addFragment(fragment)
                    } else {
                        ErrorResponse.handleCommonErrors(this@SessionActivity, error)
                    }
                    hideLoading()
                }
            })
        } else {
            val fragment = SessionKeyConceptsFragment.newInstance()
            addFragment(fragment)
        }
    }

    /**
     * True only when the series' first assessment is completed and this session equals its second
     * assessment.
     */
    private fun shouldShowSeriesResults(): Boolean {
        val series = session?.parentSeries
        if (session != null && series != null) {
            val firstAssessment = series.getFirstAssessment()
            if (firstAssessment != null && firstAssessment.isCompleted) {
                val secondAssessment = series.getSecondAssessment()
                if (secondAssessment != null) {
                    return secondAssessment == session
                }
            }
        }
        return false
    }

    /**
     * Queues either the series results with the full breakdown, or the session results, then runs
     * the first queued action through closeSession.
     */
    private fun showResultsPage() {
        if (shouldShowSeriesResults()) {
            addResultAction(SessionResultAction(SERIES_RESULTS) { showSeriesResults() })
            addResultAction(SessionResultAction(FULL_BREAKDOWN) { showFullBreakdown() })
        } else {
            addResultAction(SessionResultAction(SESSION_RESULTS) { showResultsFragment() })
        }
        closeSession()
    }

    /**
     * Does nothing when there is no current page; otherwise the result page is shown with its
     * header.
     */
    private fun showResultsFragment() {
        currentPage?.let {
            showSessionPageHeader(it)
            val fragment = SessionResultsFragment()
            fragment.page = it
            addFragment(fragment, true)
        }
    }

    /**
     * The close button is hidden on the first foundation session and while editing. On other pages
     * it opens the exit dialog, except on position 1 where it is shown without that callback.
     */
    private fun showSessionPageHeader(page: Page?) {
        page?.let {
            showHeader(true)
            val header = (mBinding as ActivityBaseBinding).headerInclude.root as Header
            header.resetToDefaultState()
            val isOn = checkIfOn(1)
            if (!isOn && !isEditing) {
                if (page.position != 1) {
                    header.showCloseButton { showCloseSessionDialog() }
                } else {
                    header.showCloseButton()
                }
            } else {
                header.hideCloseButton()
            }
            when (page.type) {
                "intro-pages" -> {
                    showHeader(true)
                    // Progress is the page position over the page count: position 2 of 8 pages
                    // gives 0.25.
                    header.setProgress((it.position ?: 0) / (it.parentSession?.pages?.size ?: 0).toFloat())
                    if (!isOn) {
                        // The first intro page shows "session N of M" and the session length
                        // instead of a back button.
                        if (it.position == null || it.position != 1) {
                            header.showBackButton()
                        } else {
                            it.parentSession?.let { session ->
                                session.parentSeries?.let { series ->
                                    header.setTitle(getString(R.string.session_count, session.position, series.sessionCount))
                                }
                            }
                            header.setSecondaryTitle(getString(R.string.session_length, it.parentSession!!.minutes))
                            header.setCompoundDrawableForSecondaryTitle(R.drawable.ic_small_clock, 0, 0, 0)
                        }
                    } else {
                        header.showBackButton()
                    }
                }
                "quiz-typing-pages", "quiz-selected-pages", "media-pages", "quiz-selection-pages" -> {
                    header.setProgress((it.position ?: 0) / (it.parentSession?.pages?.size ?: 0).toFloat())
                    header.showBackButton()
                }
                "quiz-result-pages" -> showResultsHeader()
            }
        }
    }
    /**
     * Closing from the dialog goes through closeSession, so queued result actions still run before
     * the activity finishes.
     */
    private fun showCloseSessionDialog() {
        AlertPopup.showCustomExitDialog(this,
                object : ExitSessionDialog.OnExitSessionClickListener {
                    override fun onExit() {
                        closeSession()
                    }
                })
    }

    /**
     * Same header view the other methods cast from the binding; the cast assumes an
     * ActivityBaseBinding.
     */
    val header: Header
        get() = (mBinding as ActivityBaseBinding).headerInclude.root as Header

    /**
     * The back button is always shown. The close button appears only once no result actions are
     * left to run, and it carries the "finish" label unless a single result is being viewed.
     */
    fun showResultsHeader() {
        if (mBinding is ActivityBaseBinding) {
            showHeader(true)
            val header = (mBinding as ActivityBaseBinding).headerInclude.root as Header
            header.resetToDefaultState()
            header.hideCloseButton()
            header.showBackButton()
            if (!hasMoreResultPagesToShow()) {
                header.showCloseButton { closeSession() }
                if (!viewSingleResult) {
                    header.setCloseButtonText(getString(R.string.finish))
                } else {
                    header.setCloseButtonText(null)
                }
            }
            header.setLightHeaderTheme()
        }
    }

    /**
     * Header for a completed session: only a close button, which advances the result queue.
     */
    fun showCompletedHeader() {
        if (mBinding is ActivityBaseBinding) {
            showHeader(true)
            val header = (mBinding as ActivityBaseBinding).headerInclude.root as Header
            header.resetToDefaultState()
            header.showCloseButton { closeSession() }
            header.setLightHeaderTheme()
        }
    }

    /**
     * Does nothing when there is no session.
     */
    private fun showSeriesResults() {
        session?.let { addFragment(SeriesResultsFragment.newInstance(it)) }
    }

    /**
     * Because && binds tighter than ||, back is handled when no result actions are queued, when a
     * non-null fragment other than the premium blocker is in the container, or when an
     * out-of-order screen is showing. During onboarding it must also not be on page 0. Otherwise
     * the press is ignored.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if ((sessionResultActions.size == 0 ||
                        fragment !is PremiumBlockerFragment &&
                        fragment != null ||
                        numPagesOutOfOrderShowing > 0
                        ) &&
                (!partOfOnboarding || currentPageIndex > 0)
        ) {
            if (numPagesOutOfOrderShowing > 0) {
                numPagesOutOfOrderShowing--
                if (hasMoreResultPagesToShow()) {
                    showResultsHeader()
                }
            } else {
                // Both indices step back one, and the header is redrawn for the page now under the
                // popped fragment. For example, from index 3 the header shows pages[2], which
                // becomes current.
                if (resultsPageIndex > 0) {
                    resultsPageIndex--
                }
                if (currentPageIndex > 0) {
                    currentPageIndex--
                    val backingToFirstQuestion = currentPageIndex == 0
                    // Going back to page 0 of the first foundation session with a single fragment
                    // added leaves the header unchanged.
                    if (!checkIfOn(1) || !backingToFirstQuestion || fragmentAddedCount != 1) {
                        if (session!!.pages!!.size > 0 && currentPageIndex < session?.pages?.size ?: 0) {
                            val page = session?.pages?.get(currentPageIndex)
                            showSessionPageHeader(page)
                            if (currentPageIndex > 0) {
                                currentPage = session?.pages?.get(currentPageIndex)
                            }
                        } else {
                            showResultsHeader()
                        }
                    }
                }
            }
            // The fragment pop itself, or the activity close when nothing is left, is done by the
            // superclass.
            super.onBackPressed()
        }
    }

    /**
     * Only pages that QuizController holds answers for, and only the three quiz page types, are
     * uploaded. A failed upload shows a toast; nothing here retries it.
     */
    private fun saveAnswers(page: Page) {
        if (QuizController.shared().hasQuizAnswers(page)) {
            Timber.d("Saving quiz answer for page: " + page.id + " -> " + page.type)
            if (page.type == "quiz-typing-pages" ||
                    page.type == "quiz-selection-pages" ||
                    page.type == "quiz-selected-pages"
            ) {
                UserQuizHandler.saveUpdateQuizAnswer(session!!.id, page.id!!,
                        object : WebserviceResponseHandlerAlt {
                            override fun handleResponse(response: com.cyletix.lasting.data.common.data.BaseResponse?, error: ErrorResponse?) {
                                if (error != null) {
                                    Toast.makeText(
                                            this@SessionActivity,
                                            "There was a problem saving your previous answer. Please re-save answer",
                                            Toast.LENGTH_SHORT
                                    )
                                            .show()
                                }
                            }
                        })
            }
        }
    }

    /**
     * Returns early while a loading indicator is up, so a second call during completion does
     * nothing. An already completed session goes straight to its result queue.
     */
    private fun completeSession() {
        if (isLoading()) {
            return
        }
        if (session != null && !session!!.isCompleted) {
            firstTimeCompleted = true
            showLoading(false)
            // Singles are marked complete on the server, and the results follow whatever the reply
            // is.
            if (session!!.isSingle) {
                UserSingleHandler.markUserSingleComplete(session!!.id, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        hideLoading()
                        determineResultPagesToShow()
                        closeSession()
                    }
                })
            } else {
                // Before completing the first session of a series, a user series is created on the
                // server if none is cached; its reply is not awaited.
                if (session != null && session!!.position == 1) {
                    if (session!!.parentSeries != null) {
                        val seriesId = session!!.parentSeries!!.id
                        val userSeries = DataController.shared().getUserSeries(seriesId)
                        if (userSeries == null) {
                            UserSeriesHandler.createUserSeries(
                                    UserSeriesRequest.createUserSeries(seriesId!!),
                                    object : WebserviceResponseHandler {
                                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                            if (response == null) {
                                                ErrorResponse.handleCommonErrors(this@SessionActivity, error)
                                            }
                                        }
                                    })
                        }
                    }
                }
                startUploadAnswerWorker()
                // Completion is requested 300 ms later on the main thread, after the upload worker
                // has been scheduled.
                Handler().postDelayed({ executeCompleteSession() }, 300)
            }
        } else {

            determineResultPagesToShow()
            closeSession()
        }
    }

    /**
     * Schedules the answer upload worker 5 seconds later, only when the remote config enables
     * retry logic and a session is still set at that point.
     */
    private fun startUploadAnswerWorker() {
        if (RemoteConfig.useRetryLogic) {
            Handler().postDelayed({
                    if (session != null) {
                        QuizAnswersUploadWorker.enqueueWork(this@SessionActivity, session!!.id)
                    }
            }, 5000)
        }
    }
    
    /**
     * Reports completion to the server. On success the key concepts are fetched before the results
     * are built, and the app-rate flag is set: on for the fifth foundation session, off for the
     * third session of any series. On failure the page index steps back to a valid page.
     */
    private fun executeCompleteSession() {
        val seriesId = session!!.seriesId
        val sessionId = session!!.id
        UserSeriesHandler.requestCompleteSession(UserSeriesRequest.completeSession(seriesId, sessionId), object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                hideLoading()
                if (session != null && session?.parentSeries != null) {
                    analyticsTracker.trackEvent(
                            "Complete Session", mapOf(
                            "Series" to session?.parentSeries?.title,
                            "Number" to session?.position.toString(),
                            "Location" to intentLocation,
                            "SessionID" to session?.id?.toString()
                    ).toList()
                    )
                }
                // The cached user series list is refreshed only when DataController flags it, and
                // the flag is cleared afterwards.
                if (DataController.shared().shouldRefreshSeries()) {
                    UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse?>?> {
                        override fun handleResponse(response: List<UserSeriesDataResponse?>?, error: ErrorResponse?) {
                            DataController.shared().handleUserSeriesListResponse(response)
                            DataController.shared().setRefreshSeries(false)
                        }
                    })
                }
                DataController.shared().setRefreshNextSession(true)
                if (response != null) {
                    // The key concepts that this completion unlocked are stored first, so that the
                    // result pages are determined with them.
                    KeyConceptsHandler.getKeyConcepts { _, _ ->
                        determineResultPagesToShow()
                        closeSession()
                    }
                    if (mainActivity != null) {
                        if (checkIfOn(5)) {
                            mainActivity?.setShowAppRateModal(true)
                        } else {
                            if (session != null && session?.position == 3 && session?.parentSeries != null) {
                                mainActivity?.setShowAppRateModal(false)
                            }
                        }
                    }
                } else {
                    // Undoes the advance from goToNextPage. For example, with 6 pages and the
                    // index at 6 it becomes 5 and pages[5] is made current again.
                    currentPageIndex--
                    while (currentPageIndex >= session?.pages?.size ?: 0) {
                        currentPageIndex--
                    }
                    currentPage = session?.pages?.get(currentPageIndex)
                    // A 500 status shows the session-specific no-connection message; other errors
                    // go to the common handling.
                    if (error != null && error.statusCode == 500) {
                        AlertPopup.showAlert(this@SessionActivity, null,
                                getString(R.string.error_no_internet_message_session))
                    } else {
                        ErrorResponse.handleCommonErrors(this@SessionActivity, error)
                    }
                }
            }
        })
    }

    /**
     * If the application holds a different SessionActivity, that reference is cleared and that
     * activity is finished with completedNextSession set, so its finish adds no MainActivity
     * intent.
     */
    private fun checkParentSessionActivity() {
        val parentSessionActivity = lastingApplication.sessionActivity
        if (parentSessionActivity != null && parentSessionActivity != this@SessionActivity) {
            lastingApplication.sessionActivity = null
            parentSessionActivity.completedNextSession = true
            parentSessionActivity.finish()
        }
    }

    fun hasMoreResultPagesToShow(): Boolean {
        return resultsPageIndex < sessionResultActions.size
    }

    /**
     * Rebuilds both queues from scratch. Result screens are only queued when there is no current
     * page or the current page is a result page. Key concepts follow when unseen ones exist, and
     * premium follows on a first completion of the second foundation session by a non-premium
     * user.
     */
    private fun determineResultPagesToShow() {
        sessionResultActions = ArrayList()
        intentsToShow = ArrayList()
        val user = DataController.shared().currentUser
        if (currentPage == null || currentPage?.type == "quiz-result-pages") {
            // On the first foundation session, outside editing, only the session results are
            // queued, whatever shouldShowSeriesResults would say.
            if (!isEditing && checkIfOn(1)) {
                addResultAction(SessionResultAction(SESSION_RESULTS) { showResultsFragment() })
            } else {
                if (shouldShowSeriesResults()) {
                    addResultAction(SessionResultAction(SERIES_RESULTS) { showSeriesResults() })
                    addResultAction(SessionResultAction(FULL_BREAKDOWN) { showFullBreakdown() })
                } else if (session != null && session!!.shouldShowResultsPage()) {
                    addResultAction(SessionResultAction(SESSION_RESULTS) { showResultsFragment() })
                }
            }
        }
        val keyConcepts = session?.keyConceptIDs
        if (keyConcepts != null && DataController.shared().hasKeyConceptsAndNotSeen(keyConcepts)) {
            val concepts = session?.getKeyConcepts()
            // Missing concepts are fetched without waiting, so they are likely there when
            // showKeyConcepts runs later.
            if (concepts == null || concepts.isEmpty()) {
                KeyConceptsHandler.getKeyConcepts(null)
            }
            addResultAction(
                    SessionResultAction(
                            KEY_CONCEPTS
                    ) { showKeyConcepts() })
        }
        if (!isEditing) {
            if (user != null && !user.premium && firstTimeCompleted) {
                if (checkIfOn(2)) {
                    addResultAction(
                            SessionResultAction(
                                    PREMIUM
                            ) {
                                // The premium action does not show anything itself: it queues the
                                // premium intent and finishes, and finish starts the intent.
                                val intent = Intent(ReduxLastingApplication.getContext(), PremiumActivity::class.java)
                                intent.putExtra("type", "premium_blocker")
                                intent.putExtra("mixpanel_location", "Post-session " + session!!.position)
                                intentsToShow.add(intent)
                                finish()
                            })
                }
            }
        }
    }

    /**
     * Sorting after each add keeps the list ascending; the sort is stable, so equal priorities
     * keep insertion order. For example, adding PREMIUM, then SESSION_RESULTS, then KEY_CONCEPTS
     * yields 1, 98, 99.
     */
    private fun addResultAction(resultAction: SessionResultAction) {
        sessionResultActions.add(resultAction)
        sessionResultActions.sort()
    }

    /**
     * Each call runs the action at resultsPageIndex and moves on; once all are used, it finishes.
     * For example, with session results and key concepts queued, the first call shows the results,
     * the second shows the key concepts with the header hidden, and the third finishes.
     */
    fun closeSession() {
        checkParentSessionActivity()
        if (sessionResultActions.size > 0 && resultsPageIndex < sessionResultActions.size) {
            if (resultsPageIndex >= 0) {
                val action = sessionResultActions[resultsPageIndex]
                // runOnUiThread runs the action immediately when already on the UI thread.
                runOnUiThread(action.actionToPerform)
                // Result screens after the first also advance the page index, so each adds a step
                // that onBackPressed takes back off.
                if (resultsPageIndex > 0) {
                    currentPageIndex++
                }
                resultsPageIndex++
                if (action.priority == KEY_CONCEPTS) {
                    showHeader(false)
                } else {
                    showResultsHeader()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * As task root, MainActivity is queued unless something else is queued, a deep link was
     * forwarded, or a newer session replaced this one. Otherwise, when launched from the series
     * screen for a multi-session series, the journey screen is queued and the series is posted as
     * a sticky event for it.
     */
    override fun finish() {
        if (isTaskRoot) {
            if (intentsToShow.isEmpty() && !completedNextSession && !handledByDeepLink) {
                val intent = Intent(this, MainActivity::class.java)
                intentsToShow.add(intent)
            }
        } else {
            if (fromSeriesScreen) {
                if (session != null &&
                        session?.isSingle != true && session?.parentSeries != null &&
                        session?.parentSeries?.sessionCount ?: 1 > 1
                ) {
                    val journeyIntent = Intent(this, PlainActivity::class.java)
                    journeyIntent.putExtra("type", "series_journey")
                    intentsToShow.add(journeyIntent)
                    val bus = EventBus.getDefault()
                    bus.postSticky(session?.parentSeries)
                }
            }
        }
        if (intentsToShow.size > 0) {
            // After reversing, the earliest intent is last in the array and so on top. For
            // example, a premium intent followed by the journey intent shows premium first, with
            // back leading to the journey.
            intentsToShow.reverse()
            startActivities(intentsToShow.toTypedArray())
        }
        super.finish()
        // Edited results of the first foundation session slide back to the right; every other
        // close uses the appear and slide-out pair.
        if (isEditing && checkIfOn(1)) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        } else {
            overridePendingTransition(R.anim.appear, R.anim.slide_out)
        }
    }

    /**
     * A result screen to show after the session; instances compare by priority alone, which is the
     * order closeSession runs them in.
     */
    inner class SessionResultAction(
            var priority: Int,
            var actionToPerform: Runnable
    ) : Comparable<SessionResultAction> {

        override fun compareTo(other: SessionResultAction): Int {
            return priority.compareTo(other.priority)
        }
    }

    companion object {
        const val ACTION = "action"

        // Intent actions and extras that tell the activity which page to open,
        // whether results are being edited, or which results to show
        const val SET_PAGE = "set_page"
        const val EDIT_RESULTS = "edit_results"
        const val SHOW_RESULTS = "show_results"
        const val EDITING = "editing"
        const val VIEW_SINGLE_RESULT = "view_single_result"
        const val ONBOARDING = "onboarding"

        // Priorities of the result actions; they are shown in ascending order
        const val SESSION_RESULTS = 1
        const val SERIES_RESULTS = 5
        const val FULL_BREAKDOWN = 6
        const val KEY_CONCEPTS = 98
        const val PREMIUM = 99

        // Number of result buttons the header height is computed for
        private const val MIN_BUTTON_COUNT = 5

        const val BUTTON_PADDING = 6 + 26

        // Minimum height of a result button
        private val MIN_BUTTON_HEIGHT = Util.convertDPToPixels(70)

        // Computed from the container height once it has been laid out
        var buttonHeight = 0
        var newHeaderHeight = 0

        private const val BANNER_HEIGHT = 300
    }
}
