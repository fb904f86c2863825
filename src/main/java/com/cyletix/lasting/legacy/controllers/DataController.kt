/*
 * Caches the signed-in user, series, sessions, singles, key concepts and session comparisons in
 * memory, filled partly by EventBus subscriber methods that receive webservice responses on the
 * main thread and partly by handler methods called directly. Only the instance from shared() is
 * registered with the default EventBus, so only that instance receives the responses. The user is
 * kept as JSON in preferences, and per-user values are stored under keys prefixed with the user's
 * id. Lookups fall back from detailed maps to lighter lists, and series ordering follows the
 * insertion order of userSeriesMap. clearData wipes preferences and swaps in a fresh registered
 * instance.
 */
package com.cyletix.lasting.legacy.controllers

import android.os.Build
import android.util.SparseArray
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.device.responses.DeviceInfoResponse
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.domain.ReduxActions
import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.SeriesCategory
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.model.UserDevice
import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.model.UserSession
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.image.ImageResponse
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsDetailResponse
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsResponse
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionComparisonListResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionsResponse
import com.cyletix.lasting.legacy.webservice.data.singles.SinglesArrayResponse
import com.cyletix.lasting.legacy.webservice.data.singles.SinglesResponse
import com.cyletix.lasting.legacy.webservice.data.user.UserProfileResponse
import com.cyletix.lasting.legacy.webservice.data.user.UserResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.PartnerUserSeriesArrayResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesResponse
import com.cyletix.lasting.legacy.webservice.data.user_singles.UserSinglesArrayResponse
import com.cyletix.lasting.legacy.webservice.data.user_singles.UserSinglesResponse
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.Instant
import timber.log.Timber
import java.util.TimeZone
import java.util.UUID

//TODO: Tidy
class DataController  {

    /**
     * Set only by the DeviceInfoResponse subscriber; a null event leaves the previous value in
     * place.
     */
    var deviceInfoResponse: DeviceInfoResponse? = null
        private set
    /**
     * Lightweight series built by handleSeriesListResponse; getSeries falls back to this list when
     * seriesDetailMap has no entry for an id.
     */
    var seriesCollection: ArrayList<Series> = arrayListOf()
        private set
    private var singlesCollection: ArrayList<Session> = arrayListOf()
    /**
     * Detailed series keyed by series id, filled one SeriesDataResponse at a time;
     * getSeriesWithDetailList reorders these by userSeriesMap.
     */
    var seriesDetailMap: SparseArray<Series> = SparseArray()
    private var singlesDetailMap: SparseArray<Session> = SparseArray()
    /**
     * Keyed by seriesID, not by the UserSeries' own id; insertion order here decides the order of
     * userSeriesList and getSeriesWithDetailList.
     */
    var userSeriesMap: LinkedHashMap<Int, UserSeries> = linkedMapOf()
    /**
     * Partner's user series keyed by seriesID, emptied on every PartnerUserSeriesArrayResponse
     * before being refilled.
     */
    private var partneruserSeriesMap: LinkedHashMap<Int, UserSeries> = linkedMapOf()
    /**
     * Keyed by user session id; an entry may be a placeholder holding only an id, put there by
     * setUserSingleStarted.
     */
    private val userSinglesMap: SparseArray<UserSession> = SparseArray()
    private val sessionsMap: SparseArray<Session> = SparseArray()
    /**
     * Replaced wholesale on each SessionComparisonListResponse; entries are then removed one at a
     * time by sessionComparisonSeen.
     */
    private var sessionComparisonMap: SparseArray<Session> = SparseArray()
    /**
     * Written from refreshNextSession's callbacks, sometimes only after a second request, so it
     * keeps its earlier value while a refresh is in flight.
     */
    var nextSession: Session? = null
    val workshops: MutableList<Workshop> = mutableListOf()
    var workshopEvents: MutableMap<Long, List<WorkshopEvent>> = mutableMapOf()
    val workshopDetails: MutableMap<Long, Workshop> = mutableMapOf()
    val purchasedWorkshopEvents: MutableList<PurchasedWorkshopEvent> = mutableListOf()

    /**
     * Builds a new copy on every access, in userSeriesMap insertion order, so changing the
     * returned list does not touch the map.
     */
    val userSeriesList: ArrayList<UserSeries>
        get() = ArrayList(userSeriesMap.values)

    var keyConcepts: SparseArray<KeyConcept> = SparseArray()

    /**
     * Reported by shouldRefreshNextSession; changed only through setRefreshNextSession.
     */
    private var refreshNextSession = true

    /**
     * Reported by shouldRefreshSeries and changed only through setRefreshSeries; nothing here acts
     * on it.
     */
    private var refreshSeries = true

    /**
     * The user in memory; getCurrentUser also loads it from preferences.
     */
    var currentUser: User? = null
        /**
         * The accessors get JVM names of their own so they do not clash with getCurrentUser() and
         * setCurrentUser(User?); Kotlin code reading or writing the property directly skips the
         * preference load and store those methods perform.
         */
        @JvmName("currentUserValue") get
        @JvmName("currentUserValue") set

    /**
     * Looks first for position FOUNDATIONS_SERIES_POSITION and then for the title, but only among
     * series that have both a cached detail and a matching user series, because it searches
     * getSeriesWithDetailList.
     */
    val foundationSeries: Series?
        get() = getSeriesWithDetailList().firstOrNull{ it.position == FOUNDATIONS_SERIES_POSITION }
                ?: getSeriesWithDetailList().firstOrNull{ it.title == FOUNDATIONS_SERIES_TITLE }

    /**
     * Matches by title first and only falls back to a seriesID match when no title matches.
     */
    val foundationUserSeries: UserSeries?
        get() = userSeriesList.firstOrNull{ it.title == "Foundations" }
                ?: userSeriesList
                .firstOrNull { it.seriesID == if ("live" == "qa") 5 else 1 }

    /**
     * Order matters here: the storePersistentDataForUser calls build their keys from the current
     * user's id, so they must run while that user is still in memory, before the instance is
     * replaced.
     */
    fun clearData(){
        AnalyticsManager(ReduxLastingApplication.context).reset()
        ReduxLastingApplication.store.dispatch(UserActions.Clear())
        ReduxLastingApplication.store.dispatch(ReduxActions.Clear())
        //reset the per-series tooltip preferences
        if (DataController.shared().seriesCollection.isNotEmpty()){
            for (series in DataController.shared().seriesCollection){
                PreferencesHelper.removePreference("series_tooltip_${series.id}")
            }
        }
        // storePersistentDataForUser writes nothing when there is no user id; for a user with id
        // 42 this writes "42SHOW_PARTNER_NOTIFICATION_7DAYS_KEY". Gson turns a null value into the
        // JSON text null, so the keys are overwritten rather than deleted.
        storePersistentDataForUser("SHOW_PARTNER_NOTIFICATION_7DAYS_KEY",null)
        storePersistentDataForUser("SHOW_PARTNER_NOTIFICATION_7DAYS_SHOWN_KEY",null)
        storePersistentDataForUser("SHOW_PARTNER_NOTIFICATION_ONCE_KEY",null)
        storePersistentDataForUser("SHOW_PARTNER_PAIRING_ONCE_KEY",null)
        storePersistentDataForUser("Events",null)
        storePersistentDataForUser("show_rate_app_preference_key",null)
        storePersistentDataForUser("account_timestamp", null)
        storePersistentDataForUser("numKeyConceptsSeen", null)
        storePersistentDataForUser("session_complete_got_it_seen", null)

        PreferencesHelper.removePreference("show_premium_preference_key")
        PreferencesHelper.removePreference("complete_rate_app_preference_key")
        PreferencesHelper.removePreference("first_session_tooltip")
        PreferencesHelper.removePreference("other_session_tooltip")
        PreferencesHelper.removePreference("user")
        PreferencesHelper.removePreference("FireBaseToken")
        QuizController.shared().cleanUp()
        ReminderController.shared().clearData()
        ReminderController.reset()
        PreferencesHelper.removePreference("user")
        PreferencesHelper.removePreference("last_activity_timestamp")
        PreferencesHelper.removePreference(ReduxLastingApplication.context)
        // The old instance is unregistered before the companion's field is swapped, so it stops
        // receiving responses. Every later shared() call gets empty caches, while any reference to
        // the old instance held elsewhere keeps its old data.
        EventBus.getDefault().unregister(dataController)
        dataController = DataController()
        EventBus.getDefault().register(dataController)
    }

    /**
     * Loads from preferences when memory is empty. setCurrentUser then writes a loaded user with
     * an id back out, which re-saves a user read through the plain Gson fallback in GsonHelper's
     * format. With nothing stored the result stays null, and the next call tries again.
     */
    fun getCurrentUser(): User? {
        var user = this.currentUser
        if (user == null) {
            user = loadUser()
            setCurrentUser(user)
        }
        return user
    }

    /**
     * Passing null clears only the in-memory user; the stored "user" preference stays, since
     * storing happens only for a user with an id.
     */
    fun setCurrentUser(user: User?) {
        this.currentUser = user
        if (user?.id != null) {
            storeUser()
        }
    }

    /**
     * A user without an id is never written, so an earlier stored copy is left as it was.
     */
    fun storeUser() {
        if (currentUser?.id != null) {
            PreferencesHelper.writePreference("user", GsonHelper.gsonBuilder.toJson(currentUser))
        }
    }

    /**
     * Parses with GsonHelper's configured Gson and caches a non-null result in currentUser. On a
     * JsonSyntaxException it retries with a default Gson and returns that result without caching
     * it here; a failed retry or any other error returns null.
     */
    fun loadUser(): User? {
        val output = PreferencesHelper.getStringPreference("user")
        return try {
            val user = GsonHelper.gsonBuilder.fromJson(output, User::class.java)
            if (user != null) {
                this.currentUser = user
            }
            user
        } catch (_: JsonSyntaxException) {
            try {
                Gson().fromJson(output, User::class.java)
            } catch (e2: Exception) {
                Timber.e(e2)
                null
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Checks memory only and does not load from preferences, so it can return false before
     * getCurrentUser or getAuthToken has run, even when a user is stored.
     */
    fun isLoggedIn(): Boolean {
        return currentUser?.token != null
    }

    /**
     * getCurrentUser loads a stored user into currentUser first, so the token read afterwards
     * comes from that loaded user.
     */
    fun getAuthToken(): String? {
        return if (getCurrentUser() == null) {
            null
        } else currentUser?.token
    }

    /**
     * Merges into the existing user through updateUser instead of replacing it; with no user in
     * memory, the response's user is adopted. Either way it is persisted only if it has an id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserResponse) {
        if (this.currentUser != null) {
            this.currentUser?.updateUser(response.user)
        } else {
            this.currentUser = response.user
        }
        storeUser()
    }

    /**
     * Copies profile fields onto the in-memory user. With no user in memory the fields are
     * dropped, and storeUser then writes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserProfileResponse?) {
        if (response != null) {
            val user = currentUser
            if (user != null) {
                user.createdAt = response.createdAt
                user.devicePlatform = response.devicePlatform
                user.email = response.email
                user.firstName = response.firstName
                user.lastName = response.lastName
                user.hasFreeSubscription = response.hasFreeSubscription
                user.organization = response.organization
                user.premium = response.premium
            }
            this.currentUser = user
            storeUser()
        }
    }

    /**
     * Copies only the image id and URL; a response without profileImage sets both to null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: ImageResponse) {
        if (currentUser != null) {
            currentUser!!.profileImageID = response.profileImage?.id
            currentUser!!.profileImageURL = response.profileImage?.imageURL
            shared().storeUser()
        }
    }

    /**
     * Stores value as JSON under the user id followed by key, so id 42 and "Events" gives
     * "42Events"; without a current user id nothing is written.
     */
    fun storePersistentDataForUser(key: String,value: Any?){
        if (currentUser!=null && currentUser!!.id != null) {
            val jsonStringEvent = GsonHelper.gsonBuilder.toJson(value)
            PreferencesHelper.writePreference(currentUser!!.id.toString() + key , jsonStringEvent)
        }
    }

    /**
     * Reads the same id-prefixed key. A missing user, a missing preference or a parse error all
     * yield null, because every exception is swallowed.
     */
    fun <T> getPersistentDataForUser(key: String,clazz: Class<T>): T? {
        var savedEvents: T? = null
        if (currentUser!=null && currentUser!!.id != null) {
            try {
                val value = PreferencesHelper.getStringPreference(currentUser!!.id.toString() + key)
                savedEvents = GsonHelper.gsonBuilder.fromJson(value, clazz)
            } catch (_: Exception) {
            }
        }
        return savedEvents
    }

    /**
     * A null or empty list leaves the existing concepts alone. Otherwise the map is replaced, so
     * concepts absent from the list are dropped, and a duplicate id keeps the last entry.
     */
    fun setKeyConcepts(keyConcepts: ArrayList<KeyConcept>?) {
        if (keyConcepts == null || keyConcepts.isEmpty()) {
            return
        }
        this.keyConcepts = SparseArray()
        for (kc in keyConcepts) {
            this.keyConcepts.put(kc.id, kc)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: KeyConceptsResponse) {
        setKeyConcepts(response.keyConcepts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: KeyConceptsDetailResponse) {
        addKeyConcept(response.concept)
    }

    fun getKeyConcept(id: Int): KeyConcept? {
        return keyConcepts.get(id)
    }
    /**
     * Adds or replaces one concept by id without clearing the others, unlike setKeyConcepts.
     */
    fun addKeyConcept(kc: KeyConcept?) {
        if (kc == null) {
            return
        }
        keyConcepts.put(kc.id, kc)
    }
    /**
     * Returns true as soon as one listed id is cached and unlocked. Ids missing from keyConcepts
     * are skipped, so a list with no cached concepts gives false.
     */
    fun hasKeyConceptsAndNotSeen(keyConceptIDs: ArrayList<Int>): Boolean {
        if (keyConceptIDs.size == 0) {
            return false
        }
        for (keyConceptID in keyConceptIDs) {
            val keyConcept = getKeyConcept(keyConceptID)
            if (keyConcept != null &&
                keyConcept.isUnlocked) {
                return true
            }
        }
        return false
    }

    /**
     * Orders detailed series by user-series order: user series for seriesIDs 3 then 1, with
     * details cached for 1, 2 and 3, give [3, 1]. Series without a user series and user series
     * without a cached detail are left out, and a null from Util.asList gives an empty list.
     */
    fun getSeriesWithDetailList(): ArrayList<Series> {
        val seriesList = Util.asList(seriesDetailMap)
        if (seriesList != null) {
            val sortedByUserSeriesList: ArrayList<Series> = ArrayList(seriesDetailMap.size())
            for (userSeries: UserSeries in userSeriesList) {
                for (series: Series in seriesList) {
                    if (userSeries.seriesID == series.id) {
                        sortedByUserSeriesList.add(series)
                        break
                    }
                }
            }
            return sortedByUserSeriesList
        } else
            return arrayListOf()
    }
    fun getSeriesWithDetail(id: Int?): Series? {
        return if (id != null) seriesDetailMap.get(id) else null
    }

    /**
     * Linear search of seriesCollection, returning the first series with that id.
     */
    fun getSeriesFromCollection(id: Int): Series? {
        return seriesCollection.find {it -> it.id == id }
    }

    /**
     * Prefers the detailed entry and falls back to the list entry, whose sessions list
     * convertSeriesDataResponseToSeries leaves empty.
     */
    fun getSeries(id: Int): Series? {
        var series = getSeriesWithDetail(id)
        if (series == null) {
            series = getSeriesFromCollection(id)
        }
        return series
    }

    /**
     * A null or empty list keeps the previous collection; otherwise the collection is rebuilt in
     * the response's order.
     */
    fun handleSeriesListResponse(seriesList: List<SeriesDataResponse>?){
        if (seriesList != null && seriesList.isNotEmpty()) {
            seriesCollection = ArrayList(seriesList.map {
                convertSeriesDataResponseToSeries(it)
            })
        }
    }

    /**
     * sessionCount is derived from the number of sessionIds, so three ids give 3. The category is
     * assembled from the flattened category fields and has no description.
     */
    private fun convertSeriesDataResponseToSeries(data: SeriesDataResponse): Series {
        val series = Series()
        series.id = data.id.toInt()
        series.title = data.title
        series.description = data.description
        series.sessionCount = data.sessionIds.size
        series.averageSessionLength = data.averageSessionLength
        series.sessionIds = data.sessionIds
        series.sessions = arrayListOf()
        series.position = data.position
        series.categoryID = data.categoryId
        val category = SeriesCategory()
        category.id = data.categoryId
        category.title = data.categoryTitle
        category.description = null
        category.position = data.categoryPosition
        series.category = category

        series.cvpBullets = ArrayList(data.cvpBullets)
        series.homeCoverUrl = data.myHomeIconUrl
        series.libraryCoverUrl = data.libraryIconUrl
        series.fullScreenUrl = data.fullScreenIconUrl
        series.learningScreenUrl = data.learningIconUrl
        series.formSelectUrl = data.formSelectIconUrl
        series.createdAt = data.createdAt
        series.seriesRevisions = null//TODO: Not sure if this will be needed
        return series
    }

    /**
     * Each detail response replaces the cached series with that id, whether or not one was already
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SeriesDataResponse?) {
        if (response != null) {
            seriesDetailMap.put(response.id.toInt(), convertSeriesDataResponseToSeries(response))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(deviceInfoResponse: DeviceInfoResponse?) {
        if (deviceInfoResponse != null) {
            this.deviceInfoResponse = deviceInfoResponse
        }
    }

    /**
     * A response with a null sessions list keeps the previous collection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SinglesArrayResponse?) {
        if (response != null) {
            val singles = response.sessions
            if (singles != null) {
                this.singlesCollection = singles
            }
        }
    }

    /**
     * An existing single is updated in place, so objects already handed out see the new values; an
     * unknown one is stored as received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SinglesResponse?) {
        if (response != null) {
            val session = response.session
            if (session != null) {
                val existingSession = singlesDetailMap.get(session.id)
                if (existingSession != null) {
                    existingSession.updateValuesFromSession(session)
                } else {
                    processSingles(response.session)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserSinglesArrayResponse?) {
        if (response != null) {
            processUserSinglesArray(response.userSingles)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: UserSinglesResponse) {
        processUserSingle(response.userSession)
    }

    private fun processSingles(singles: Session?) {
        if (singles != null) {
            singlesDetailMap.put(singles.id, singles)
        }
    }

    fun getSingleWithDetail(id: Int?): Session? {
        return if (id != null) singlesDetailMap.get(id) else null
    }

    fun getUserSingle(id: Int): UserSession? {
        return userSinglesMap.get(id)
    }

    /**
     * Null entries are skipped; a later entry with the same id overwrites an earlier one.
     */
    private fun processUserSinglesArray(userSingles: ArrayList<UserSession>?) {
        if (userSingles != null) {
            for (us: UserSession? in userSingles) {
                processUserSingle(us)
            }
        }
    }

    /**
     * A user session with a null id is not stored.
     */
    private fun processUserSingle(us: UserSession?) {
        if (us != null) {
            us.id?.let { userSinglesMap.put(it, us) }
        }
    }

    /**
     * Overwrites any cached user session for this id with a new one holding only the id, so full
     * data is lost until a UserSinglesResponse or UserSinglesArrayResponse arrives.
     */
    fun setUserSingleStarted(id: Int) {
        val us = UserSession()
        us.id = id
        userSinglesMap.put(id, us)
    }

    fun getSession(id: Int?): Session? {
        return if (id != null) sessionsMap.get(id) else null
    }

    /**
     * Scans the pages of every cached session and returns the first match. SparseArray iterates in
     * ascending key order, so a page id found in two sessions resolves to the one with the lower
     * session id; no match returns null.
     */
    fun getPage(id: Int): Page? {
        for (i in 0 until sessionsMap.size()) {
            val session = sessionsMap.valueAt(i)
            for (page in session.pages) {
                if (page.id == id) {
                    return page
                }
            }
        }
        return null
    }

    /**
     * Unlike the single SessionResponse handler, each session here replaces any cached object with
     * the same id instead of updating it in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SessionsResponse) {
        if (response?.sessions != null) {
            for (session in response.sessions!!) {
                processSession(session)
            }
        }
    }

    private fun processSession(session: Session) {
        sessionsMap.put(session.id, session)
    }

    /**
     * Updating in place keeps references, such as nextSession, pointing at the same object with
     * the fresh values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SessionResponse) {
        if (response.session != null) {
            val existingSession = sessionsMap.get(response.session!!.id)
            if (existingSession != null) {
                existingSession.updateValuesFromSession(response.session!!)
            } else {
                processSession(response.session!!)
            }
        }
    }

    /**
     * A null or empty list keeps the map; otherwise the map is cleared and rebuilt in response
     * order, keyed by seriesId. completedSessionWithDates keeps only sessions that have a
     * completedAt, so session 7 done and session 8 not done give {7 to its date}.
     */
    fun handleUserSeriesListResponse(userSeriesList: List<UserSeriesDataResponse?>?) {
        if (userSeriesList != null && userSeriesList.isNotEmpty()) {
            this.userSeriesMap.clear()
            for (response in userSeriesList.filterNotNull()) {
                val seriesId = response.seriesId.toInt()
                val series = UserSeries()
                series.id = response.id.toInt()
                series.completed = response.completed
                series.sessionCount = response.sessionCount
                val completedSessionWithDates = response.sessions
                    .mapNotNull {
                        it.completedAt?.let { completedAt ->
                            Pair(it.sessionId.toInt(), completedAt)
                        }
                    }.toMap()

                series.completedSessionWithDates = completedSessionWithDates

                series.seriesID = response.seriesId.toInt()
                series.title = response.seriesTitle
                series.seriesCoverCard = response.libraryIconUrl
                userSeriesMap[seriesId] = series
            }
            // Recomputed from the rebuilt map, so it can turn false as well as true; nothing is
            // set when there is no current user.
            currentUser?.userHasCompletedASession = userSeriesMap.values.any { it.sessionCompleteCount > 0 }
        }
    }

    /**
     * The map is cleared even when the response carries no list, which leaves no partner series
     * cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(sseResponse: PartnerUserSeriesArrayResponse) {
        partneruserSeriesMap.clear()

        val userSeries = sseResponse.userSeries
        if (userSeries != null) {
            processPartnerUserSeriesArray(userSeries)
        }
    }

    private fun processPartnerUserSeriesArray(userSeries: ArrayList<UserSeries>) {
        for (us in userSeries) {
            processPartnerUserSeries(us)
        }
    }

    private fun processPartnerUserSeries(us: UserSeries?) {
        if (us != null) {
            partneruserSeriesMap[us.seriesID] = us
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(sseResponse: UserSeriesResponse) {
        processUserSeries(sseResponse.userSeries)
    }

    /**
     * Null entries are skipped; each remaining one goes through processUserSeries, replacing any
     * entry with the same seriesID.
     */
    fun processUserSeriesArray(userSeries: List<UserSeries>) {
        for (us: UserSeries? in userSeries) {
            processUserSeries(us)
        }
    }

    private fun processUserSeries(us: UserSeries?) {
        if (us != null) {
            // Replacing an existing seriesID keeps that entry's original position in the
            // LinkedHashMap order. A reply that carries no session count (a completed session's,
            // an add's) keeps the cached one, else takes the series' own.
            if (us.sessionCount == 0) us.sessionCount = userSeriesMap[us.seriesID]?.sessionCount ?: getSeries(us.seriesID)?.sessionCount ?: 0
            userSeriesMap[us.seriesID] = us

            // Only non-null dates count. The flag is only raised here and never cleared.
            val completedAts = us.completedSessionWithDates
                .values.mapNotNull { it }
            //If the user has completed at least one session, we can set this to true
            if (currentUser != null && completedAts.isNotEmpty()) {
                currentUser!!.userHasCompletedASession = true
            }
        }
    }

    fun getUserSeries(id: Int): UserSeries? {
        return userSeriesMap[id]
    }

    fun getPartnerUserSeries(id: Int): UserSeries? {
        return partneruserSeriesMap[id]
    }

    /**
     * Removing an entry also drops that series from userSeriesList and getSeriesWithDetailList,
     * which both read this map.
     */
    fun removeUserSeries(id: Int) {
        userSeriesMap.remove(id)
    }

    /**
     * A fresh SparseArray each time, so comparisons from an earlier response do not linger. append
     * accepts ids in any order and is only faster when they ascend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: SessionComparisonListResponse) {
        sessionComparisonMap = SparseArray()

        val sessions = response.sessions

        if (sessions != null) {
            for (session in sessions) {
                sessionComparisonMap.append(session.id, session)
            }
        }
    }

    /**
     * After sessionComparisonSeen for an id this returns false until a later list response brings
     * that id back.
     */
    fun sessionComparisonAvailable(id: Int): Boolean {
        val session = sessionComparisonMap.get(id)
        return session != null
    }

    fun sessionComparisonSeen(sessionId: Int) {
        sessionComparisonMap.remove(sessionId)
    }

    fun getSessionComparison(sessionId: Int): Session? {
        return sessionComparisonMap.get(sessionId)
    }


    /**
     * Returns the stored per-install identifier, generating and storing one on first use.
     */
    private fun getAppUniqueIdentifier(): String {
        var appUniqueIdentifier = PreferencesHelper.getStringPreference("AppUniqueIdentifier")
        // A missing or empty value gets a new random UUID, which later calls reuse for as long as
        // the preference remains.
        if (appUniqueIdentifier == null || appUniqueIdentifier!!.isEmpty()) {
            appUniqueIdentifier = UUID.randomUUID().toString()
            PreferencesHelper.writePreference("AppUniqueIdentifier", appUniqueIdentifier)
        }
        return appUniqueIdentifier
    }

    fun getFireBaseToken(): String? {
        return PreferencesHelper.getStringPreference("FireBaseToken")
    }

    /**
     * The token is passed through as given, null included, and getDeviceInfo reads it back as
     * deviceToken.
     */
    fun setFireBaseToken(token: String?) {
        PreferencesHelper.writePreference("FireBaseToken", token)
    }

    fun getDeviceInfo(): UserDevice {
        val userDevice = UserDevice()
        userDevice.deviceId = getAppUniqueIdentifier()
        userDevice.deviceModel = Build.MODEL
        userDevice.deviceOS = Build.VERSION.RELEASE
        userDevice.deviceToken = getFireBaseToken()
        userDevice.platform = "Android"
        // Offset in seconds at the current instant, so daylight saving is included: a zone at
        // UTC-5 gives -18000000 ms, stored as -18000.
        userDevice.timezoneOffset =
            TimeZone.getDefault().getOffset(Instant.now().getMillis()).toLong() / 1000
        userDevice.appVersion =  UserDevice.AppVersionInfo().apply {
            this.name = ReduxLastingApplication.context.getString(R.string.app_name)
            this.version = "1.0.3"
            this.platform = "Android"
        }
        return userDevice
    }

    /**
     * Passing true starts a network refresh at once, while false only records the flag; the flag
     * is not reset when the refresh finishes.
     */
    fun setRefreshNextSession(refresh: Boolean) {
        this.refreshNextSession = refresh
        if (refresh) {
            refreshNextSession()
        }
    }

    fun shouldRefreshNextSession(): Boolean {
        return refreshNextSession
    }

    /**
     * Only reports the stored flag; setRefreshSeries starts no refresh.
     */
    fun shouldRefreshSeries(): Boolean {
        return refreshSeries
    }

    fun setRefreshSeries(refresh: Boolean) {
        this.refreshSeries = refresh
    }

    /**
     * Asks the server for the next session id, then takes the session from the shared instance's
     * sessionsMap or, if it is not cached, fetches it with a second request. When the resolved
     * session has position 1, Glide preloads its header image. A null id sets nextSession to null.
     */
    private fun refreshNextSession() {
        UserHandler.getNextSessionId(object : WebserviceResponseHandlerAzure<Int?> {
            override fun handleResponse(response: Int?, error: ErrorResponse?) {
                if (response != null) {
                    nextSession = shared().getSession(response)
                    if (nextSession != null) {
                        if (nextSession?.position == 1) {
                            GlideApp.with(ReduxLastingApplication.context)
                                    .load(nextSession?.headerImage)
                                    .submit()
                        }
                    } else {
                        SessionsHandler.getSession(response, object : WebserviceResponseHandler {
                            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                // A response of another type, or one without a session, sets
                                // nextSession to null.
                                nextSession = (response as? SessionResponse)?.session
                                if (nextSession?.position == 1) {
                                    GlideApp.with(ReduxLastingApplication.context)
                                            .load(nextSession?.headerImage)
                                            .submit()
                                }
                            }
                        })
                    }

                } else {
                    nextSession = null
                }
            }

        })
    }

    companion object {

        const val FOUNDATIONS_SERIES_ID = 1
        const val FOUNDATIONS_SERIES_TITLE = "Foundations"
        const val FOUNDATIONS_SERIES_POSITION = 1

        /**
         * clearData reassigns this, so shared() returns a new instance after each clear.
         */
        private lateinit var dataController: DataController

        /**
         * Creates and registers the instance on first use only. An EventBusException from
         * registration is swallowed and the instance is still returned.
         */
        @JvmStatic
        fun shared(): DataController {
            if (!::dataController.isInitialized) {
                dataController = DataController()
                try {
                    EventBus.getDefault().register(dataController)
                } catch (e: EventBusException) {
                    // registration failures are ignored
                }

            }
            return dataController
        }
    }
}
