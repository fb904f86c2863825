/*
 * Builds the home tab: a next-session header, a horizontal row of series cards, reminder cards, a
 * rating card, a premium banner, an upcoming-workshop card and a workshop countdown banner. Each
 * section reads cached data from the shared DataController and ReminderController singletons. When
 * a cache is empty or flagged for refresh, a handler call loads it from the server, and the
 * callback redraws that section and clears the swipe-refresh spinner. tabCameIntoView, which runs
 * on every onResume, drives all sections, and onRefresh forces every load again. The fragment also
 * serves as listener for its cells and layouts, so taps come back here and open session, series,
 * premium or workshop screens, often handing data over as sticky EventBus events.
 */
package com.cyletix.lasting.main.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyletix.lasting.R
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.extensions.convertToLocalDate
import com.cyletix.lasting.data.extensions.getDateTime
import com.cyletix.lasting.data.extensions.isToday
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.getWorkshopEventByWorkshopId
import com.cyletix.lasting.databinding.FragmentHomeBinding
import com.cyletix.lasting.extensions.dp
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.home.cells.HomeRatingCell
import com.cyletix.lasting.home.cells.HomeSeriesCell
import com.cyletix.lasting.home.components.HomeSeriesCardLayout
import com.cyletix.lasting.home.listeners.HomeRatingListener
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.ui.program.HomeNextSession
import com.cyletix.lasting.legacy.ui.program.HomeReminderCard
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.coach.CoachResponse
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.CoachHandler
import com.cyletix.lasting.legacy.webservice.handlers.ReminderHandler
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserReminderHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.main.cells.PremiumBannerCell
import com.cyletix.lasting.main.components.PremiumBannerLayout
import com.cyletix.lasting.workshops.WorkshopActivity
import com.cyletix.lasting.workshops.WorkshopsViewModel
import com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopTimerCell
import com.cyletix.lasting.workshops.components.UpcomingWorkshopLayout
import com.cyletix.lasting.workshops.components.WorkshopTimerLayout
import com.cyletix.lasting.workshops.utils.WorkshopViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Each listener interface lets one on-screen component call back into this fragment: header
 * refresh, series card taps, rating actions, pull-to-refresh, the premium banner, workshop cards
 * and the view model's workshop results.
 */
class HomeFragment : BaseFragment(), HomeNextSession.OnRefreshNextSession, HomeSeriesCardLayout.HomeSeriesCardListener, HomeRatingListener,
    SwipeRefreshLayout.OnRefreshListener, PremiumBannerLayout.PremiumBannerListener,
    UpcomingWorkshopLayout.UpcomingWorkshopListener,
    WorkshopsViewModel.ReactionListener,
    WorkshopTimerLayout.WorkshopTimerListener {
    /**
     * Assigned in onCreateView and used by nearly every callback, so touching it before the view
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * The header view taken from the binding; getNextSession and onResume read its nextSession to
     * decide whether the cached session can simply be redrawn.
     */
    var homeNextSession: HomeNextSession? = null
    /**
     * Pool of series card views. layoutSeries grows it to at least the number of user series,
     * takes cards from its front, and then replaces it with the cards actually shown, so views are
     * reused across passes.
     */
    var recyclableSeriesCards: ArrayList<HomeSeriesCardLayout>? = ArrayList()
    /**
     * Kept from onCreateView so the add cards and the reminder cards can be inflated later,
     * outside the creation call.
     */
    var inflater: LayoutInflater? = null
    /**
     * Both add cards are inflated once on first use and then moved back to the end of their row on
     * every layout pass.
     */
    var addSeriesCard: View? = null
    var addReminderCard: View? = null

    /**
     * Created through the viewModels delegate with a factory that receives this fragment, so the
     * same instance is returned again after a configuration change.
     */
    private val workshopViewModel: WorkshopsViewModel by viewModels {
        WorkshopViewModelFactory(this)
    }

    /**
     * Set by appOpenedFromBackground() only while no activity is attached, and cleared again in
     * onAttach.
     */
    var appOpenedFromBackground = false
    /**
     * Stores the binding and inflater first, because the posted runnables and later callbacks
     * depend on both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false)
        this.binding = binding
        this.inflater = inflater
        // The view model outlives a rotation, so it is pointed at this instance again.
        workshopViewModel.mReactionListener = this
        // The offset saved in onSaveInstanceState is applied in a posted runnable, since scrollTo
        // has no effect until the content has been laid out.
        if (savedInstanceState != null) {
            val scrollPos = savedInstanceState.getInt("scrollPos")
            binding.scrollView.post { binding.scrollView.scrollTo(0, scrollPos) }
        }
        binding.swipeContainer.setOnRefreshListener(this)
        // The included header root is cast to HomeNextSession and registered so that its refresh
        // action calls onRefreshSession.
        homeNextSession = binding.homeNextSessionHeader.root as HomeNextSession?
        homeNextSession?.setOnRefreshListener(this)
        // Posted so the add-series card is placed after the row has been laid out, which means it
        // shows even before any series has loaded.
        binding.seriesCardLayout.post { this.addNewSeriesCard() }

        val view = HomeRatingCell(this)
        binding.homeRatingCard.bind(view)

        // The countdown banner stays hidden until setupWorkshopTimer decides to show it.
        binding.showWorkshopTimer = false

        return binding.root
    }

    /**
     * Starts the activity with request code -1, which on Android means no result is delivered
     * back. The location string is passed as an extra.
     */
    private fun startPremiumActivity(location: String) {
        val activity = requireActivity()
        val intent = Intent(activity, PremiumActivity::class.java)
        intent.putExtra("mixpanel_location", location)
        intent.data = null
        activity.startActivityForResult(intent, -1, null)
    }

    /**
     * Follows one of three paths. If no refresh is pending and the header already holds a session,
     * the cached session is redrawn. If no refresh is pending and the cached session is not
     * completed, it is shown with the header started. Otherwise the next session id is requested
     * from the server, the session is resolved locally or fetched, and a 404 means the series is
     * finished.
     */
    private fun getNextSession() {
        // Fast path: no spinner and no network call.
        if (!DataController.shared().shouldRefreshNextSession() && homeNextSession?.nextSession != null) {
            populateNextSession(DataController.shared().nextSession)
            return
        }
        val nextSession = DataController.shared().nextSession
        if (!DataController.shared().shouldRefreshNextSession() && nextSession != null && !nextSession.isCompleted) {
            homeNextSession?.start()
            populateNextSession(nextSession)
        } else {
            homeNextSession?.start()
            binding.swipeContainer.isRefreshing = true
            // Returns only the id. The session itself comes from the local store, or from a second
            // request if it is not stored.
            UserHandler.getNextSessionId(object : WebserviceResponseHandlerAzure<Int> {
                override fun handleResponse(data: Int?, error: ErrorResponse?) {
                    if (data != null) {
                        // A stored copy avoids the second request.
                        val session = DataController.shared().getSession(data)
                        if (session != null) {
                            binding.swipeContainer.isRefreshing = false
                            populateNextSession(session)
                        } else {
                            SessionsHandler.getSession(
                                data,
                                object : WebserviceResponseHandler {
                                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                        // The reply can arrive after the fragment has been
                                        // detached, so the callback stops unless
                                        // context.isAvailable() is true.
                                        if (!context.isAvailable()) return
                                        binding.swipeContainer.isRefreshing = false
                                        if (response != null) {
                                            val sessionResponse: SessionResponse = response as SessionResponse
                                            populateNextSession(sessionResponse.session)
                                        } else {
                                            // Failures go to the shared
                                            // ErrorResponse.handleCommonErrors with the current
                                            // context.
                                            ErrorResponse.handleCommonErrors(
                                                context,
                                                error
                                            )
                                        }
                                    }
                                })
                        }
                    } else if (error != null && error.statusCode == 404) {
                        // A 404 here means there is no next session, so the header switches to its
                        // series-complete section instead of being stopped.
                        binding.swipeContainer.isRefreshing = false
                        if (homeNextSession != null) homeNextSession?.setupSeriesCompleteSection()
                    } else {
                        // Covers every other failure, including a null id with no error: the
                        // spinner and the header are stopped and the header keeps its old content.
                        binding.swipeContainer.isRefreshing = false
                        homeNextSession?.stop()
                        if (error != null && error.statusCode == 404) {
                            homeNextSession?.setupSeriesCompleteSection()
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows the session only while the activity is alive. The session's series detail must be
     * stored locally, so when it is missing the series is fetched first and the session is shown
     * only if that fetch succeeds. On failure the refresh flag stays set, so the next call asks
     * the server again.
     */
    internal fun populateNextSession(session: Session?) {
        if (activity != null && !requireActivity().isDestroyed) {
            if (session != null) {
                // check local detail data, if local data doesn't have series then load it from server
                val localSeries = DataController.shared().getSeriesWithDetail(session.seriesId)
                if (localSeries != null) {
                    // Clearing the flag and caching the session lets the next getNextSession take
                    // the fast path.
                    DataController.shared().setRefreshNextSession(false)
                    DataController.shared().nextSession = session
                    homeNextSession?.setNextSessionValue(session)
                } else {
                    // The stored series detail is not used here; a non-null response is the only
                    // signal that the series is now available.
                    SeriesHandler.getSeriesById(session.seriesId, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                        override fun handleResponse(data: SeriesDataResponse?, error: ErrorResponse?) {
                            // if series data comes successfully then show next session
                            if (data != null) {
                                DataController.shared().setRefreshNextSession(false)
                                DataController.shared().nextSession = session
                                homeNextSession?.setNextSessionValue(session)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Each section is either drawn from its cache or loaded first: series, reminders, next session
     * and workshops. Reload callbacks redraw their own section, so the calls may finish in any
     * order.
     */
    fun tabCameIntoView() {
        if (DataController.shared().getSeriesWithDetailList().isEmpty()) {
            refreshSeries()
        } else {
            layoutSeries()
        }
        if (ReminderController.shared().reminders.isEmpty()) {
            refreshReminders()
        } else {
            layoutReminders()
        }

        getNextSession()

        val workshops = DataController.shared().workshops
        // An empty or missing workshop cache triggers a fetch through the view model. Otherwise
        // the cached list is handed to onWorkshopsLoaded at once.
        if (workshops.isNullOrEmpty()) {
            workshopViewModel.getWorkshops()
        } else {
            onWorkshopsLoaded(DataController.shared().workshops!!)
        }
    }

    /**
     * Scrolls down to the series section, then centers the card of the first user series that has
     * a completed session comparison which is available and showable. recyclableSeriesCards holds
     * one card per distinct title, so the series' place among those titles is the card's index.
     */
    fun scrollToSeries() {
        // make sure the view has been laid out so getTop() has a valid value
        binding.scrollView.post(Runnable {
            // First brings the whole series section to the top of the vertical scroll.
            binding.scrollView.scrollTo(0, binding.seriesContainer.top)
            val seriesList = DataController
                .shared()
                .userSeriesList
            var scrollToPos = -1
            var i = 0
            val size = seriesList.size
            // The loop ends as soon as scrollToPos becomes non-negative, so only the first
            // qualifying series is used.
            while (i < size && scrollToPos < 0) {
                val series = seriesList[i]
                // pick the first series with a completed session comparison that can be shown
                val seriesDetail = DataController.shared().getSeries(series.seriesID)
                if (seriesDetail != null) {
                    for (sessionId in seriesDetail.sessionIds) {
                        // A series qualifies when any of its session ids has a comparison that is
                        // completed, available and showable.
                        val sc = DataController.shared().getSessionComparison(sessionId)
                        if (sc != null && sc.isCompleted &&
                            DataController.shared()
                                .sessionComparisonAvailable(sc.id) && sc.canShowCompletedSession()
                        ) {
                            // Cards are one per distinct title in order of first appearance. For
                            // example, with titles [A, B, A, C] and a match on C, the distinct
                            // list is [A, B, C], so the index is 2.
                            scrollToPos = seriesList.map { it.title }.distinct().indexOf(series.title)
                            break
                        }
                    }
                }
                i++
            }

            // The bounds check covers a pool that is shorter than the computed index, for instance
            // before layoutSeries has run.
            if (recyclableSeriesCards != null && scrollToPos >= 0 && scrollToPos < recyclableSeriesCards!!.size) {
                // A second post lets the card have valid left and right values. The centring
                // offset is (left + right − width) / 2: a card from 600 to 900 in a 400-wide view
                // gives 550, which puts the card's centre of 750 in the middle of the visible
                // range 550–950.
                val card = recyclableSeriesCards!![scrollToPos]
                // make sure the view has been laid out so getLeft() has a valid value
                binding.seriesScrollview.post(Runnable {
                    // center the card horizontally
                    binding.seriesScrollview.smoothScrollTo(
                        (card.left + card.right - binding.seriesScrollview.width) / 2,
                        0
                    )
                })
            }
        })
    }

    /**
     * Runs the full section refresh every time the tab resumes, then binds the current user.
     */
    override fun onResume() {
        super.onResume()

        tabCameIntoView()

        val user = DataController.shared().getCurrentUser()

        binding.user = user

        checkPremiumBanner(user)

        // The rating card and the coaching check need a signed-in user. Without one,
        // showRatingCard keeps its previous value.
        if (user != null) {
            validateRatingCard()
            checkCoachingSession(user)
        }

        // re-apply the current next session to the header
        if (homeNextSession?.nextSession != null) {
            // Sets the header's own session again so that it redraws with current state.
            homeNextSession?.setNextSessionValue(homeNextSession?.nextSession)
        }
    }

    /**
     * Clears the flag that appOpenedFromBackground() sets while detached. This class does not read
     * the flag anywhere else.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (appOpenedFromBackground) {
            appOpenedFromBackground = false
        }
    }

    /**
     * Turns on the spinner and requests the current coach session. coachingSessionCompleted is
     * true only for a completed session. On error it keeps its old value, but the user is bound
     * again in either case.
     */
    private fun checkCoachingSession(user: User?) {
        binding.swipeContainer.isRefreshing = true
        CoachHandler.requestCurrentCoachSession(object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                binding.swipeContainer.isRefreshing = false
                if (response != null) {
                    val coachResponse = response as CoachResponse
                    val session = coachResponse.coachSession
                    if (session != null && session.isCompleted) {
                        binding.coachingSessionCompleted = true
                    } else {
                        binding.coachingSessionCompleted = false
                    }
                }
                binding.user = user
            }
        })
    }

    /**
     * Binds the banner only when a user exists. The second argument is true for non-premium users.
     */
    private fun checkPremiumBanner(user: User?) {
        user?.let {
            val cell = PremiumBannerCell(this, !user.premium)
            binding.premiumBlockerBanner.bind(cell)
        }
    }

    /**
     * The response is passed to DataController even when it is null. Only a non-null list clears
     * the series refresh flag and redraws the cards.
     */
    private fun refreshSeries() {
        binding.swipeContainer.isRefreshing = true
        UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse?>?> {
            override fun handleResponse(data: List<UserSeriesDataResponse?>?, error: ErrorResponse?) {
                DataController.shared().handleUserSeriesListResponse(data)
                binding.swipeContainer.isRefreshing = false
                if (data != null) {
                    DataController.shared().setRefreshSeries(false)
                    layoutSeries()
                }
            }
        })
    }

    /**
     * The two requests are chained: user reminders are requested only after the reminder list
     * replies, whether or not that reply succeeded. The spinner is cleared and the cards are
     * redrawn only after the second reply.
     */
    private fun refreshReminders() {
        binding.swipeContainer.isRefreshing = true
        ReminderHandler.getReminders(object : WebserviceResponseHandlerAzure<List<RemindersResponse?>?> {
            override fun handleResponse(data: List<RemindersResponse?>?, error: ErrorResponse?) {
                ReminderController.shared().handleReminderResponse(data, false)

                UserReminderHandler.getUserReminders(object : WebserviceResponseHandlerAzure<List<UserReminderDataResponse?>?> {
                    override fun handleResponse(data: List<UserReminderDataResponse?>?, error: ErrorResponse?) {
                        ReminderController.shared().handleUserReminderResponse(data)
                        binding.swipeContainer.isRefreshing = false
                        layoutReminders()
                    }
                })
            }
        })
    }

    /**
     * With no user series, only the add card is shown. Otherwise the pool is grown, and then in a
     * posted pass the series are de-duplicated by title, one pooled card is attached and bound per
     * remaining series, the add card is moved to the end, and the pool is reset to the cards in
     * use.
     */
    private fun layoutSeries() {
        val seriesList = DataController.shared().userSeriesList

        if (seriesList.isEmpty()) {
            if (isAdded) {
                binding.seriesCardLayout.post(Runnable { this.addNewSeriesCard() })
            }
        } else {
            val tempCards = ArrayList<HomeSeriesCardLayout>()
            // Grows the pool by the shortfall. For example, 2 pooled cards and 5 series create 3
            // new cards. New cards are created only while a context is available.
            if (recyclableSeriesCards != null && recyclableSeriesCards!!.size < seriesList.size) {
                for (i in 0 until seriesList.size - recyclableSeriesCards!!.size) {
                    if (context != null) {
                        val newCard = HomeSeriesCardLayout(requireContext())
                        recyclableSeriesCards!!.add(newCard)
                    }
                }
            }
            binding.seriesCardLayout.post(Runnable {
                if (!seriesList.isEmpty()) {
                    // Keeps one entry per title, in order of first appearance.
                    val validSeries = ArrayList<UserSeries>()

                    for (i in seriesList.indices) {
                        val userSeries = seriesList[i]
                        if (validSeries.isEmpty()) {
                            validSeries.add(userSeries)
                        } else {
                            var alreadyAdded = -1
                            for (j in validSeries.indices) {
                                if (userSeries.title == validSeries[j].title) {
                                    alreadyAdded = j
                                    break
                                }
                            }
                            // A title not seen before is appended. A repeated title competes with
                            // the stored entry.
                            if (alreadyAdded < 0) {
                                validSeries.add(userSeries)
                            } else {
                                // let's find which of the series was purchased later and use that one
                                val series = DataController.shared().getSeries(userSeries.seriesID)
                                if (series != null) {
                                    val alreadyAddedDetail =
                                        DataController.shared().getSeries(validSeries[alreadyAdded].seriesID)
                                    if (alreadyAddedDetail != null) {
                                        val createdAt = series.createdAt
                                        if (createdAt != null && createdAt.after(alreadyAddedDetail.createdAt)) {
                                            validSeries[alreadyAdded] = userSeries
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Without a current user no cards are bound, and only the add card remains
                    // after the post.
                    if (DataController.shared().getCurrentUser() != null) {
                        for (series in validSeries) {
                            if (isAdded && recyclableSeriesCards != null) {
                                // Cards are taken from the front of the pool, so the pool loses
                                // one card per series shown and afterwards holds only the unused
                                // ones.
                                val card = recyclableSeriesCards!!.removeAt(0)
                                // A reused card may still sit in the row from the last pass. It is
                                // detached first so that addView accepts it and the row order
                                // follows validSeries. The parent is expected to be a
                                // LinearLayout.
                                if (card.parent != null) {
                                    val parent = card.parent as LinearLayout
                                    parent.removeView(card)
                                }
                                // Clipping is turned off so child views can draw beyond the card's
                                // bounds.
                                card.clipChildren = false
                                card.clipToPadding = false
                                binding.seriesCardLayout.addView(card)

                                // The cell carries everything the card shows: id, cover, title,
                                // progress counts and locked state.
                                val cell = HomeSeriesCell(
                                    series.seriesID,
                                    series.seriesCoverCard,
                                    series.title,
                                    series.sessionCompleteCount,
                                    series.sessionCount,
                                    series.isLocked()
                                )
                                card.setCardClickListener(this)
                                card.bind(cell)

                                tempCards.add(card)
                            }
                        }
                    }
                }

                // addNewSeriesCard moves the add card to the end and removes the leftover pool
                // cards. The pool then becomes exactly the cards now shown, ready to be reused on
                // the next pass.
                if (isAdded) {
                    addNewSeriesCard()
                    recyclableSeriesCards = recyclableSeriesCards?.let {
                        for (card in it) {
                            binding.seriesCardLayout.removeView(card)
                        }
                        tempCards
                    }
                }
            })
        }
    }

    /**
     * The add card always ends up as the last child of the row. Any cards still in the pool are
     * removed from the row, which during layoutSeries means only the unused ones.
     */
    private fun addNewSeriesCard() {
        if (addSeriesCard == null) {
            addSeriesCard = inflater?.inflate(R.layout.home_add_series_card, binding.seriesCardLayout, false)
            addSeriesCard?.setOnClickListener {
                // Only a MainActivity host can switch tabs. Under any other host the tap does
                // nothing.
                if (activity is MainActivity) {
                    (activity as MainActivity).goToExploreTab(AppConstants.Index.SERIES_POSITION)
                }
            }
        }

        // A View that already has a parent cannot be added again without an exception, so it is
        // detached first.
        if (addSeriesCard?.parent != null) {
            (addSeriesCard?.parent as ViewGroup).removeView(addSeriesCard)
        }

        binding.seriesCardLayout.addView(addSeriesCard)

        recyclableSeriesCards?.let {
            for (card in it) {
                binding.seriesCardLayout.removeView(card)
            }
        }
    }

    /**
     * Rebuilds the row from scratch on every call. Only reminders whose user reminder is active
     * get a card, and the add card always goes last.
     */
    internal fun layoutReminders() {
        binding.remindersCardLayout.removeAllViews()

        val reminders: List<Reminder> = ReminderController.shared().reminders

        if (!reminders.isEmpty()) {
            for (reminder in reminders) {
                if (reminder.userReminder != null && reminder.userReminder!!.active) {
                    val reminderCard: HomeReminderCard =
                        inflater?.inflate(R.layout.home_reminder_card, binding.remindersCardLayout, false) as HomeReminderCard
                    reminderCard.setReminder(reminder)
                    reminderCard.setOnClickListener {
                        if (activity is MainActivity) {
                            // Posted as sticky before the tab switch, so a subscriber that
                            // registers afterwards still receives this reminder.
                            EventBus.getDefault().postSticky(reminder)
                            (activity as MainActivity).goToExploreTab(AppConstants.Index.REMINDERS_POSITION)
                        }
                    }

                    binding.remindersCardLayout.addView(reminderCard)
                }
            }
        }

        addNewReminderCard()
    }

    /**
     * Works like addNewSeriesCard. After removeAllViews in layoutReminders the parent check
     * matters only if the card sits in another container.
     */
    private fun addNewReminderCard() {
        if (addReminderCard == null) {
            addReminderCard = inflater?.inflate(R.layout.home_add_reminder_card, binding.remindersCardLayout, false)
            addReminderCard?.setOnClickListener {
                if (activity is MainActivity) {
                    (activity as MainActivity).goToExploreTab(AppConstants.Index.REMINDERS_POSITION)
                }
            }
        }

        if (addReminderCard?.parent != null) {
            (addReminderCard?.parent as ViewGroup).removeView(addReminderCard)
        }

        binding.remindersCardLayout.addView(addReminderCard)
    }

    /**
     * Records the event only while the fragment has no activity. onAttach clears it again.
     */
    fun appOpenedFromBackground() {
        if (activity == null) {
            appOpenedFromBackground = true
        }
    }

    /**
     * Both base-class hooks are intentionally empty here, because loading is shown through the
     * swipe-refresh spinner.
     */
    override fun showLoading(isVisible: Boolean) {}
    override fun showError(msg: String?) {}

    /**
     * The header's refresh action runs the same lookup as a resume.
     */
    override fun onRefreshSession() {
        getNextSession()
    }

    /**
     * Saved under the key that onCreateView reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("scrollPos", binding.scrollView.scrollY)
    }

    /**
     * A series with exactly one session opens that session directly. Any other series is posted
     * sticky and opens the journey screen. If the series detail is not stored, it is fetched and
     * then read back from DataController rather than from the response.
     */
    override fun onCardClicked(seriesID: Int) {
        val seriesWithDetail = DataController.shared().getSeriesWithDetail(seriesID)
        if (seriesWithDetail != null) {
            if (seriesWithDetail.sessionCount == 1) {
                startSession(seriesWithDetail)
            } else {
                EventBus.getDefault()
                        .postSticky(seriesWithDetail)
                PlainActivity.createActivityWith(context, "series_journey")
            }
        } else {
            binding.swipeContainer.isRefreshing = true
            SeriesHandler.getSeriesById(seriesID, true, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
                override fun handleResponse(data: SeriesDataResponse?, error: ErrorResponse?) {
                    if (data != null) {
                        val seriesWithDetail = DataController.shared().getSeriesWithDetail(seriesID)
                        if (seriesWithDetail != null) {
                            binding.swipeContainer.isRefreshing = false
                            if (seriesWithDetail.sessionCount == 1) {
                                startSession(seriesWithDetail)
                            } else {
                                EventBus.getDefault().postSticky(seriesWithDetail)
                                PlainActivity.createActivityWith(context, "series_journey")
                            }
                        } else {
                            binding.swipeContainer.isRefreshing = false
                        }
                    } else {
                        binding.swipeContainer.isRefreshing = false
                    }
                }
            })
        }
    }

    /**
     * Uses the first loaded session object, or else fetches the session for the first id, so
     * sessionIds must not be empty in that case. A completed session requests its quiz answers and
     * opens in edit mode, and the session is posted sticky after the activity is started.
     */
    internal fun startSession(series: Series) {
        val session = if (series.sessions.isEmpty()) null else series.sessions[0]
        if (session != null) {
            if (session.isCompleted) {
                QuizController.shared().getQuizAnswers(session.id, null)
            }
            context?.let {
                val intent = Intent(it, SessionActivity::class.java)
                intent.putExtra("mixpanel_location", "Home tab")
                if (session.isCompleted) {
                    intent.putExtra("action", "edit_results")
                    intent.putExtra("editing", true)
                }
                intent.data = null
                // Request code -1 means no result comes back to this fragment.
                startActivityForResult(intent, -1, null)
            }
            EventBus.getDefault().postSticky(session)
        } else {
            // This branch expects at least one session id.
            val firstSessionId = series.sessionIds[0]
            binding.swipeContainer.isRefreshing = true
            SessionsHandler.getSession(
                    firstSessionId,
                    object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            binding.swipeContainer.isRefreshing = false
                            if (response != null) {
                                val session = (response as SessionResponse).session
                                if (session != null) {
                                    if (session.isCompleted) {
                                        QuizController.shared().getQuizAnswers(session.id, null)
                                    }
                                    context?.let {
                                        val intent = Intent(it, SessionActivity::class.java)
                                        intent.putExtra("mixpanel_location", "Home tab")
                                        if (session.isCompleted) {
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

    /**
     * HOME_SERIES_DETAIL_RESULT starts at 128, which is not -1, so the plain startActivity branch
     * runs and no result is requested. Only a value of -1 would select the other branch.
     */
    override fun onPremiumCardClicked(seriesID: Int) {
        val requestCode = HOME_SERIES_DETAIL_RESULT
        context?.let {
            val intent = Intent(it, PremiumActivity::class.java)
            intent.putExtra("mixpanel_location", "Home tab")
            intent.putExtra("startSeries", seriesID)
            intent.data = null
            if (requestCode != -1) {
                startActivity(intent, null)
            } else {
                startActivityForResult(intent, requestCode, null)
            }
        }
    }

    /**
     * Pull-to-refresh sets the next-session refresh flag so getNextSession skips its cache, and it
     * reloads series, reminders and workshops unconditionally. Every callback clears the same
     * spinner, so it disappears when the first of these loads finishes.
     */
    override fun onRefresh() {
        DataController.shared().setRefreshNextSession(true)
        getNextSession()
        refreshSeries()
        refreshReminders()
        workshopViewModel.getWorkshops()
    }

    /**
     * Marks rating as completed, opens the store page through a market URI, and falls back to the
     * web URL when no app can handle that URI. It then records the current time under
     * RATED_APP_PREFERENCE_KEY for validateHomeRatingCard.
     */
    override fun onRateLasting() {
        if (activity != null) {
            DataController.shared().storePersistentDataForUser(
                MainActivity.COMPLETE_RATE_APP_PREFERENCE_KEY, true
            )

            val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // On Lollipop and later the store opens as its own document in a new task and is kept
            // out of the history.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            }
            try {
                startActivityForResult(goToMarket, MainActivity.PLAY_STORE_REQUEST)
            } catch (e: ActivityNotFoundException) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                    ), MainActivity.PLAY_STORE_REQUEST
                )
            }

            // track when app was last rated by user
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            // Uses the same pattern that validateHomeRatingCard parses, so the stored value can be
            // read back.
            val currentDate = sdf.format(Date())
            DataController.shared().storePersistentDataForUser(RATED_APP_PREFERENCE_KEY, currentDate)
        }
    }

    /**
     * Stores the dismissal time that validateHomeRatingCard compares against its 30-day window,
     * and hides the card straight away.
     */
    override fun onCancelRating() {
        // track when the rating card was last dismissed by user
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val currentDate = sdf.format(Date())
        DataController.shared().storePersistentDataForUser(CANCEL_RATED_APP_PREFERENCE_KEY, currentDate)

        binding.showRatingCard = false
    }

    /**
     * Applies only to accounts older than 10 days. If the show-rate-app time is stored, the next
     * check runs only when rating was completed and that time is more than 30 days old; otherwise
     * the card is hidden. If no such time is stored, validateHomeRatingCard decides directly.
     */
    private fun validateRatingCard() {
        val user = DataController.shared().getCurrentUser()
        if (user != null && user.getAccountAgeByDays() > 10) {
            val rateAppCompletedObject = DataController.shared().getPersistentDataForUser(
                MainActivity.COMPLETE_RATE_APP_PREFERENCE_KEY,
                Boolean::class.java
            )
            var rateAppCompleted = false
            // A missing stored flag counts as not completed.
            if (rateAppCompletedObject != null) rateAppCompleted = rateAppCompletedObject
            val lastTimeRateAppWasShown = DataController.shared()
                .getPersistentDataForUser(MainActivity.SHOW_RATE_APP_PREFERENCE_KEY, String::class.java)

            // The stored strings use this pattern. A string that cannot be parsed throws, and the
            // catch below then hides the card.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            if (lastTimeRateAppWasShown != null) {
                try {
                    val lastDatePromptShown = simpleDateFormat.parse(lastTimeRateAppWasShown)
                    val currentDate = Date()
                    if (rateAppCompleted && (lastDatePromptShown != null) &&
                                (currentDate.time - lastDatePromptShown.time) > Util.daysToMillis(30)
                    ) {
                        validateHomeRatingCard()
                    } else {
                        binding.showRatingCard = false
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                    binding.showRatingCard = false
                }
            } else {
                validateHomeRatingCard()
            }
        }
    }

    /**
     * The time of the last rating takes priority and shows the card only after 90 days: rated 100
     * days ago shows it, rated 40 days ago hides it. If there is no rating time, a dismissal time
     * shows the card after 30 days. With neither stored, the card is shown.
     */
    private fun validateHomeRatingCard() {
        val lastTimeRateAppWasCompleted = DataController.shared().getPersistentDataForUser(
            RATED_APP_PREFERENCE_KEY,
            String::class.java
        )
        val lastTimeHomeRateAppWasCancelled = DataController.shared().getPersistentDataForUser(
            CANCEL_RATED_APP_PREFERENCE_KEY,
            String::class.java
        )

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        if (lastTimeRateAppWasCompleted != null) {
            try {
                val lastRateDate = simpleDateFormat.parse(lastTimeRateAppWasCompleted)
                // Despite its name, this holds the current time, not a dismissal time.
                val lastCancelDate = Date()
                if (lastRateDate != null) binding.showRatingCard =
                    (lastCancelDate.time - lastRateDate.time) > Util.daysToMillis(90) // 3 months
                else binding.showRatingCard = false
            } catch (exception: Exception) {
                Timber.e(exception)
                binding.showRatingCard = false
            }
        } else if (lastTimeHomeRateAppWasCancelled != null) {
            try {
                val lastDatePromptShown = simpleDateFormat.parse(lastTimeHomeRateAppWasCancelled)
                if (lastDatePromptShown != null) {
                    val currentDate = Date()
                    binding.showRatingCard =
                        (currentDate.time - lastDatePromptShown.time) > Util.daysToMillis(30)
                } else binding.showRatingCard = false
            } catch (exception: Exception) {
                Timber.e(exception)
                binding.showRatingCard = false
            }
        } else {
            binding.showRatingCard = true
        }
    }

    /**
     * The companion values are declared var, so any code can change them at runtime.
     * onPremiumCardClicked reads the result code at call time.
     */
    companion object {
        var HOME_SERIES_DETAIL_RESULT = 128
        var RATED_APP_PREFERENCE_KEY: String = "rated_app_preference_key"
        var CANCEL_RATED_APP_PREFERENCE_KEY: String =
            "cancelled_rated_app_preference_key"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Chooses the workshop whose event has the earliest start time, skipping workshops with no
     * event or no start time, and binds it to the upcoming card. The countdown banner is set up
     * only when that event starts today. An empty list, or no usable event, leaves both cards as
     * they were.
     */
    override fun onWorkshopsLoaded(workshops: List<Workshop>) {
        if (workshops.isNotEmpty()) {
            var upcomingWorkshop: Workshop? = null
            var upcomingWorkshopEvent: WorkshopEvent? = null
            for (workshop in workshops) {
                // Each workshop must have a non-null id here, because it is unwrapped with !!.
                val workshopEvent = DataController.shared().workshopEvents
                    .getWorkshopEventByWorkshopId(workshop.id!!)
                if (workshopEvent != null) {
                    val startTime = workshopEvent.startTime
                    if (startTime != null) {
                        // A candidate replaces the current pick only when the pick starts strictly
                        // later. For events starting in 5, 2 and 2 hours, the first 2-hour event
                        // is kept.
                        if (upcomingWorkshopEvent == null || (upcomingWorkshopEvent.startTime != null && upcomingWorkshopEvent.startTime!!.after(
                                startTime
                            ))
                        ) {
                            upcomingWorkshop = workshop
                            upcomingWorkshopEvent = workshopEvent
                        }
                    }
                }
            }
            if (upcomingWorkshop != null && upcomingWorkshopEvent != null) {
                val startTime = upcomingWorkshopEvent.startTime
                if (startTime != null) {
                    val listenerCell =
                        UpcomingWorkshopCell(
                            this,
                            upcomingWorkshop.id!!,
                            upcomingWorkshop.title!!,
                            startTime
                        )
                    binding.upcomingWorkshop.bind(listenerCell)
                    // This is the only place that sets the flag; nothing in this method sets it
                    // back to false.
                    binding.showUpcomingWorkshop = true

                    val workshopEventLocalDate = startTime.convertToLocalDate()
                    // The start time is converted to a local date, and only an event on today's
                    // date gets a countdown.
                    if (workshopEventLocalDate.isToday()) {
                        setupWorkshopTimer(upcomingWorkshop, upcomingWorkshopEvent)
                    }
                }
            }
        }
    }

    /**
     * Hides the banner once the event has ended. Otherwise it binds a timer cell, if both times
     * exist, and shows the banner unless the user closed it for this event and timeDifference
     * reports 24 hours or fewer since then. While the banner shows, the root gets top padding
     * after layout so that content starts below it.
     */
    private fun setupWorkshopTimer(workshop: Workshop, workshopEvent: WorkshopEvent) {
        val currentTime = Date()
        val shouldShowTimer =
            !(workshopEvent.endTime != null && currentTime.after(workshopEvent.endTime))

        if (!shouldShowTimer) {
            binding.showWorkshopTimer = false
            return
        }

        // Reached only when the event has not ended, so this holds whenever the end time is later
        // than now or the start time has already passed.
        if (workshopEvent.startTime != null && workshopEvent.startTime!!.before(currentTime) ||
            (workshopEvent.endTime != null && workshopEvent.endTime!!.after(currentTime))
        ) {
            var listenerCell: WorkshopTimerCell? = null
            // The timer cell needs both start and end. If either is missing, nothing is bound and
            // the visibility flag is left as it is.
            if (workshopEvent.startTime != null && workshopEvent.endTime != null) {
                listenerCell = WorkshopTimerCell(
                    this,
                    workshop.id!!,
                    workshopEvent.id!!,
                    workshop.title!!,
                    workshopEvent.startTime!!,
                    workshopEvent.endTime!!
                )
            }

            if (listenerCell != null) {
                binding.workshopTimer.bind(listenerCell)

                // The key is the workshopClosedTimestamp name plus "_" plus the event id, written
                // by onCloseTimer, so a dismissal applies to one event only.
                val timestamp =
                    PreferencesHelper.getStringPreference(
                        preferenceStorage.workshopClosedTimestamp +
                            "_" + listenerCell.workshopEventId
                    )
                if (timestamp != null) {
                    val workshopClosedDateTime = timestamp.getDateTime(
                        "yyyy-MM-dd'T'HH:mm:ssZ"
                    )
                    if (workshopClosedDateTime != null) {
                        val timeDifference = workshopClosedDateTime.timeDifference(TimeUnit.HOURS)
                        // For example, a dismissal 10 hours ago gives 10, so the banner stays
                        // hidden with zero padding, while 30 hours gives 30 and the banner shows
                        // again.
                        val showBanner = timeDifference > 24
                        binding.showWorkshopTimer = showBanner
                        // Posted so measuredHeight is known. The padding is the banner's measured
                        // height minus 30.dp.
                        binding.workshopTimer.post {
                            binding.rootContainer.setPadding(
                                0,
                                if (showBanner) (binding.workshopTimer.measuredHeight - 30.dp) else 0,
                                0,
                                0
                            )
                        }
                    } else {
                        // A stored value that cannot be parsed is treated as if no dismissal had
                        // been stored.
                        binding.showWorkshopTimer = true
                        binding.workshopTimer.post {
                            binding.rootContainer.setPadding(
                                0,
                                (binding.workshopTimer.measuredHeight - 30.dp),
                                0,
                                0
                            )
                        }
                    }
                } else {
                    binding.showWorkshopTimer = true
                    binding.workshopTimer.post {
                        binding.rootContainer.setPadding(
                            0,
                            (binding.workshopTimer.measuredHeight - 30.dp),
                            0,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the banner, removes the padding that setupWorkshopTimer added, and tracks the
     * dismissal. It then stores the current time under the per-event key, which setupWorkshopTimer
     * reads to keep the banner hidden for 24 hours.
     */
    override fun onCloseTimer(workshopId: Long, workshopEventId: Long) {
        binding.showWorkshopTimer = false

        binding.rootContainer.setPadding(0,0,0,0)

        // tracking event
        val workshopEvent = workshopViewModel.getWorkshopEvent(workshopId, workshopEventId)
        workshopViewModel.trackWorkshopInfoEvent(
            "Home Tab Banner Tapped",
            workshopEvent, mapOf("action" to "Dismiss Banner")
        )

        // Locale.US keeps the digits in a form that the later parse with the same pattern can
        // read.
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.US
        )
        val currentDate = simpleDateFormat.format(Date())

        PreferencesHelper.writePreference(
            preferenceStorage.workshopClosedTimestamp + "_" + workshopEventId, currentDate
        )
    }

    /**
     * An event the user has already purchased opens their reservations in MainActivity. Otherwise
     * two tracking events are sent and workshop details are opened through the activity's result
     * launcher, which requires the host to be MainActivity.
     */
    override fun onViewWorkshop(workshopId: Long, workshopEventId: Long) {
        val workshopReservationResponse = DataController.shared().purchasedWorkshopEvents.firstOrNull {
            it.workshopEventId == workshopEventId
        }

        if (workshopReservationResponse != null) {
            (activity as? MainActivity)?.showWorkshopReservations(workshopId)
        } else {

            // tracking event
            val workshopEvent = workshopViewModel.getWorkshopEvent(workshopId, workshopEventId)
            workshopViewModel.trackWorkshopInfoEvent(
                "Home Tab Banner Tapped",
                workshopEvent, mapOf("action" to "Tap Banner")
            )

            workshopViewModel.trackWorkshopInfoEvent(
                "Workshop Viewed",
                workshopEvent, mapOf("Location" to "Home tab")
            )

            val mIntent = Intent(requireContext(), WorkshopActivity::class.java)
            mIntent.putExtra(
                "type",
                "workshop_details"
            )
            mIntent.putExtra("WORKSHOP_ID_EXTRA", workshopId)
            (activity as MainActivity).mWorkshopPurchasedResult.launch(mIntent)
        }
    }

    /**
     * The isAdded check skips the binding update when the timer finishes after the fragment has
     * been removed.
     */
    override fun onTimerComplete() {
        if (isAdded) {
            binding.showWorkshopTimer = false
        }
    }

    /**
     * Tracks the view with the workshop's current event and opens the details screen through
     * MainActivity's result launcher, but only while the fragment is attached.
     */
    override fun onViewDetails(workshopId: Long) {
        if (isAdded) {

            // tracking event
            workshopViewModel.trackWorkshopInfoEvent(
                "Workshop Viewed",
                workshopViewModel.getCurrentWorkshopEventByWorkshopId(workshopId),
                mapOf("Location" to "Home tab")
            )

            val mIntent = Intent(requireContext(), WorkshopActivity::class.java)
            mIntent.putExtra(
                "type",
                "workshop_details"
            )
            mIntent.putExtra("WORKSHOP_ID_EXTRA", workshopId)
            (activity as MainActivity).mWorkshopPurchasedResult.launch(mIntent)
        }
    }

    /**
     * Opens the premium screen with its own location label, and only while the fragment is
     * attached.
     */
    override fun onSelectPlan() {
        if (isAdded) {
            startPremiumActivity("Home tab floater")
        }
    }
}
