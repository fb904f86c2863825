/*
 * Loads workshops, their events and the user's purchased events from WorkshopsHandler callbacks,
 * turns each response into Workshop, WorkshopEvent and PurchasedWorkshopEvent models, and reports
 * results through ReactionListener. Related records in a response are resolved by matching an id
 * within the response's included list, filtered by resource type. All fetched data is cached in
 * DataController.shared(): workshops, workshopDetails, workshopEvents keyed by workshop id, and
 * purchasedWorkshopEvents. The cell builders and lookup helpers read only that cache, so they
 * produce output only after the fetches have filled it and a current user exists. The analytics
 * helpers read the same cache to attach workshop properties to tracked events.
 */
package com.cyletix.lasting.workshops

import androidx.lifecycle.MutableLiveData

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.cyletix.lasting.data.extensions.mergeMap
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopCategory
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopHost
import com.cyletix.lasting.data.workshops.WorkshopReview
import com.cyletix.lasting.data.workshops.getWorkshopEventByWorkshopId
import com.cyletix.lasting.data.workshops.isEventUpcoming
import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.data.workshops.responses.PurchasedWorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopEventsListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopResponse
import com.cyletix.lasting.extensions.models.convertPurchasedWorkshopEventsIntoCells
import com.cyletix.lasting.extensions.models.convertWorkshopIntoCategorySectionCell
import com.cyletix.lasting.extensions.models.convertWorkshopIntoCategorySectionCells
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerNew
import com.cyletix.lasting.legacy.webservice.handlers.WorkshopsHandler
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell

import java.util.Date
import java.util.concurrent.TimeUnit

import net.fenronix.redux.Subscriber

/**
 * View model that talks to one ReactionListener; every network callback reports loading, errors
 * and results to it, and the listener can be swapped because the property is mutable.
 */
class WorkshopsViewModel(var mReactionListener: ReactionListener): BaseViewModel() {

    /**
     * Holds an event id (first) and the moment viewing began (second); set outside this class and
     * cleared by either exit-tracking method after use, so each viewing is reported at most once.
     */
    var workshopEventDuration: Pair<Long, Date>? = null

    var selectedWorkshopCategoryId: Long? = null
    /**
     * Read by trackWorkshopEventExitEvent to find the current event of the workshop being viewed.
     */
    var selectedWorkshopId: Long? = null
    /**
     * Set whenever workshop details are delivered; getCurrentWorkshopEventByWorkshopId prefers the
     * event with this id over the earliest one.
     */
    var selectedWorkshopEventId: Long? = null

    /**
     * Number of purchased events that are still upcoming, posted by checkUpcomingEvents.
     */
    val upcomingEventsCount = MutableLiveData<Int>()

    /**
     * Only showLoading and showError must be implemented; every other callback has an empty
     * default, so a screen overrides just the results it displays.
     */
    interface ReactionListener {
        fun showLoading(isVisible: Boolean)
        fun showError(message: String?)
        fun onWorkshopsLoaded(workshops: List<Workshop>) {}
        fun onWorkshopsCellsLoaded(cells: List<BaseWorkshopCell>) {}
        fun onSessionWorkshopsLoaded(cells: List<BaseWorkshopCell>) {}
        fun onPurchasedWorkshopsLoaded(workshops: List<PurchasedWorkshopEvent>) {}
        fun onPurchasedWorkshopsCellsLoaded(cells: List<BaseWorkshopCell>) {}
        fun onWorkshopDetailsLoaded(workshopDetails: Workshop, workshopEvent: WorkshopEvent?, purchasedWorkshop: Boolean) {}
        fun onWorkshopPurchased(eventId: Long) {}
        fun onWorkshopRemoved(purchasedWorkshopEvent: PurchasedWorkshopEvent?) {}
    }

    /**
     * Requests the full workshop list; on success it refreshes both the event cache and the
     * workshop cache, then notifies the listener and tries to rebuild the category cells.
     */
    fun getWorkshops() {
        mReactionListener.showLoading(getLoadingState(true))
        WorkshopsHandler.fetchWorkshops(object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(getLoadingState(false))
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else if (data is WorkshopListResponse) {

                    // Events arrive as included records, not as a separate request, so they are
                    // picked out by type and grouped per workshop id; for example three included
                    // events with workshop ids 4, 4 and 7 yield two entries, 4 with two events and
                    // 7 with one.
                    val eventIncluded = data.included.filter { it.type == "workshop-events" }
                    val eventsByWorkshop = eventIncluded.groupBy { it.attributes.workshopId }
                    eventsByWorkshop.forEach { entry ->
                        val workshopEvents = entry.value.map {
                            WorkshopEvent(
                                id = it.id!!.toLong(),
                                workshopId = it.attributes.workshopId!!.toLong(),
                                startTime = it.attributes.startTime,
                                endTime = it.attributes.endTime,
                                canceledAt = it.attributes.canceledAt,
                                liveLink = it.attributes.liveLink,
                                recordingLink = it.attributes.recordingLink,
                                createdAt = it.attributes.createdAt,
                                refunded = it.attributes.refunded,
                                fullPriceAmount = it.attributes.fullPriceAmount,
                                reducedPriceAmount = it.attributes.reducedPriceAmount,
                                hostIds = it.relationships?.workshopHosts?.data?.mapNotNull { host -> host.id?.toLong() } ?: emptyList()
                            )
                        }
                        // Each group replaces the cached list for its workshop id; lists for
                        // workshops absent from this response stay in the map.
                        DataController.shared().workshopEvents[entry.key!!] = workshopEvents
                    }

                    // Cleared before refilling so the cache mirrors this response only and entries
                    // from earlier loads do not pile up.
                    DataController.shared().workshops.clear()

                    // For each workshop, each reference in reviews, hosts and categories is
                    // matched by id against included records of the matching type; references with
                    // no included record are dropped by mapNotNull, and missing text fields become
                    // empty strings.
                    DataController.shared().workshops.addAll(data.data!!.map { workshop ->

                        val reviews = workshop.relationships.workshopReviews.data.mapNotNull { resourceId ->
                            data.included.filter { it.type == "workshop-reviews" }.firstOrNull { it.id == resourceId.id }
                                ?.let { review ->
                                    WorkshopReview(
                                        id = review.id!!.toLong(),
                                        heroImageUrl = review.attributes.heroImageUrl ?: "",
                                        thumbnailImageUrl = review.attributes.thumbnailImageUrl ?: "",
                                        name = review.attributes.name ?: "",
                                        description = review.attributes.description ?: "",
                                        location = review.attributes.location
                                    )
                                }
                        }
                        val workshopHosts = workshop.relationships.workshopHosts.data.mapNotNull { resourceId ->
                            data.included.filter { it.type == "workshop-hosts" }.firstOrNull { it.id == resourceId.id }
                                ?.let { host ->
                                    WorkshopHost(
                                        id = host.id!!.toLong(),
                                        heroImageUrl = host.attributes.heroImageUrl ?: "",
                                        thumbnailImageUrl = host.attributes.thumbnailImageUrl ?: "",
                                        firstName = host.attributes.firstName ?: "",
                                        lastName = host.attributes.lastName ?: "",
                                        title = host.attributes.title ?: "",
                                        bio = host.attributes.bio ?: "",
                                        acceptingNewClients = host.attributes.acceptingNewClients
                                    )
                                }
                        }
                        // Missing category or workshop positions become -1.
                        val workshopCategories = workshop.relationships.workshopCategories.data.mapNotNull { resourceId ->
                            data.included.filter { it.type == "workshop-workshop-categories" }.firstOrNull { it.id == resourceId.id }
                                ?.let { category ->
                                    WorkshopCategory(
                                        id = category.id!!.toLong(),
                                        categoryId = category.attributes.categoryId!!.toLong(),
                                        categoryTitle = category.attributes.categoryTitle ?: "",
                                        categoryPosition = category.attributes.categoryPosition ?: -1,
                                        workshopPosition = category.attributes.workshopPosition ?: -1,
                                    )
                                }
                        }

                        Workshop(
                            id = workshop.id!!.toLong(),
                            heroImageUrl = workshop.attributes.heroImageUrl,
                            thumbnailImageUrl = workshop.attributes.thumbnailImageUrl,
                            title = workshop.attributes.title,
                            duration = workshop.attributes.duration,
                            description = workshop.attributes.description,
                            previewText = workshop.attributes.previewText,
                            attendeeLimit = workshop.attributes.attendeeLimit,
                            stripeProductId = workshop.attributes.stripeProductId,
                            stripeFullPriceId = workshop.attributes.stripeFullPriceId,
                            stripeReducedPriceId = workshop.attributes.stripeReducedPriceId,
                            status = workshop.attributes.status,
                            reviews = reviews,
                            hosts = workshopHosts,
                            categories = workshopCategories
                        )
                    })

                    // The listener receives the cached list itself, which the next getWorkshops
                    // call clears and refills.
                    mReactionListener.onWorkshopsLoaded(DataController.shared().workshops)
                    // Produces cells only if events were found and a current user is set;
                    // otherwise the guard in convertWorkshopIntoCells returns without a callback.
                    convertWorkshopIntoCells()
                }
            }
        })
    }

    /**
     * Fetches one workshop's details and delivers them together with the workshop's event and
     * whether the user bought that event; if no event is cached yet, delivery waits for an event
     * fetch.
     */
    fun getWorkshopById(workshopId: Long) {
        mReactionListener.showLoading(getLoadingState(true))
        WorkshopsHandler.fetchWorkshopById(workshopId, object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(getLoadingState(false))
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else if (data is WorkshopResponse) {
                    // Same lookup as in getWorkshops: review and host references are resolved
                    // against the included records of their type, and unmatched ones are dropped.
                    val reviews = data.data.relationships.workshopReviews.data.mapNotNull { resourceId ->
                        data.included.filter { it.type == "workshop-reviews" }
                            .firstOrNull { it.id == resourceId.id }
                            ?.let { workshopReview ->
                                WorkshopReview(
                                    id = workshopReview.id!!.toLong(),
                                    heroImageUrl = workshopReview.attributes.heroImageUrl ?: "",
                                    thumbnailImageUrl = workshopReview.attributes.thumbnailImageUrl
                                        ?: "",
                                    name = workshopReview.attributes.name ?: "",
                                    description = workshopReview.attributes.description ?: "",
                                    location = workshopReview.attributes.location
                                )
                            }
                    }
                    val workshopHosts =
                        data.data.relationships.workshopHosts.data.mapNotNull { resourceId ->
                        data.included.filter { it.type == "workshop-hosts" }
                            .firstOrNull { it.id == resourceId.id }
                            ?.let { host ->
                                WorkshopHost(
                                    id = host.id!!.toLong(),
                                    heroImageUrl = host.attributes.heroImageUrl ?: "",
                                    thumbnailImageUrl = host.attributes.thumbnailImageUrl ?: "",
                                    firstName = host.attributes.firstName ?: "",
                                    lastName = host.attributes.lastName ?: "",
                                    title = host.attributes.title ?: "",
                                    bio = host.attributes.bio ?: "",
                                    acceptingNewClients = host.attributes.acceptingNewClients
                                )
                            }
                    }
                    // Categories are left empty here; the details view is built without them.
                    val workshop = Workshop(
                        id = data.data.id!!.toLong(),
                        heroImageUrl = data.data.attributes.heroImageUrl,
                        thumbnailImageUrl = data.data.attributes.thumbnailImageUrl,
                        title = data.data.attributes.title,
                        duration = data.data.attributes.duration,
                        description = data.data.attributes.description,
                        previewText = data.data.attributes.previewText,
                        attendeeLimit = data.data.attributes.attendeeLimit,
                        stripeProductId = data.data.attributes.stripeProductId,
                        stripeFullPriceId = data.data.attributes.stripeFullPriceId,
                        stripeReducedPriceId = data.data.attributes.stripeReducedPriceId,
                        status = data.data.attributes.status,
                        reviews = reviews,
                        hosts = workshopHosts,
                        categories = emptyList()
                    )
                    // Cached under the requested id so getWorkshopEvents can find the details
                    // again when refreshDetails is set.
                    DataController.shared().workshopDetails[workshopId] = workshop
                    val workshopEvent = DataController.shared().workshopEvents.getWorkshopEventByWorkshopId(workshopId)
                    // With no cached event the details are not sent now; getWorkshopEvents with
                    // refreshDetails set sends them once events arrive.
                    if (workshopEvent == null) {
                        getWorkshopEvents(workshop.id, true)
                        return
                    }
                    // Remembered so later current-event lookups for this workshop return the same
                    // event.
                    selectedWorkshopEventId = workshopEvent.id
                    // The purchased flag is true when any purchased record points at this event's
                    // id.
                    mReactionListener.onWorkshopDetailsLoaded(
                        workshop,
                        workshopEvent,
                        DataController.shared().purchasedWorkshopEvents.any { purchased ->
                            purchased.workshopEventId == workshopEvent.id
                        })
                }
            }
        })
    }

    /**
     * Fetches events for one workshop and replaces its cached list; with refreshDetails set it
     * also sends cached details of that workshop to the listener.
     */
    fun getWorkshopEvents(workshopId: Long, refreshDetails: Boolean = false) {
        mReactionListener.showLoading(getLoadingState(true))
        WorkshopsHandler.fetchWorkshopEvents(workshopId, object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(getLoadingState(false))
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else if (data is WorkshopEventsListResponse) {

                    // Replaces only this workshop's entry, leaving other workshops' event lists as
                    // they were.
                    DataController.shared().workshopEvents[workshopId] = data.data!!.map {
                        WorkshopEvent(
                            id = it.id!!.toLong(),
                            workshopId = it.attributes?.workshopId!!.toLong(),
                            startTime = it.attributes?.startTime,
                            endTime = it.attributes?.endTime,
                            canceledAt = it.attributes?.canceledAt,
                            liveLink = it.attributes?.liveLink,
                            recordingLink = it.attributes?.recordingLink,
                            createdAt = it.attributes?.createdAt,
                            refunded = it.attributes?.refunded,
                            fullPriceAmount = it.attributes?.fullPriceAmount,
                            reducedPriceAmount = it.attributes?.reducedPriceAmount,
                            hostIds = it.relationships.workshopHosts.data.mapNotNull { host -> host.id?.toLong() }
                        )
                    }

                    // Category cells are rebuilt only when the workshop count equals the number of
                    // workshop ids holding events; with 5 workshops and event lists for 4, no
                    // rebuild happens until the fifth list is stored.
                    if (DataController.shared().workshops.size == DataController.shared().workshopEvents.size) {
                        convertWorkshopIntoCells()
                    }
                    if (refreshDetails) {
                        val workshopEvent = DataController.shared().workshopEvents.getWorkshopEventByWorkshopId(workshopId)
                        val workshopDetails = DataController.shared().workshopDetails[workshopId]
                        // Without cached details there is nothing to send, so the callback is
                        // skipped.
                        if (workshopDetails == null) {
                            return
                        }
                        // May set the selection to null when the workshop has no events, which
                        // makes later lookups fall back to the earliest event.
                        selectedWorkshopEventId = workshopEvent?.id
                        // Purchased is false whenever no event was found, since nothing can match
                        // then.
                        mReactionListener.onWorkshopDetailsLoaded(
                            workshopDetails,
                            workshopEvent,
                            workshopEvent != null && DataController.shared().purchasedWorkshopEvents.any { purchased ->
                                        purchased.workshopEventId == workshopEvent.id
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * Replaces the purchased list with the server's, then refreshes everything that depends on it:
     * both cell lists and the upcoming-event count.
     */
    fun getPurchasedWorkshops() {
        mReactionListener.showLoading(getLoadingState(true))
        WorkshopsHandler.fetchPurchasedWorkshops(object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(getLoadingState(false))
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else if (data is PurchasedWorkshopListResponse) {

                    // Cleared first so purchases that the server no longer returns are removed
                    // locally as well.
                    DataController.shared().purchasedWorkshopEvents.clear()
                    DataController.shared().purchasedWorkshopEvents.addAll(data.data!!.map {
                        PurchasedWorkshopEvent(
                            id = it.id!!.toLong(),
                            workshopEventId = it.attributes.workshopEventId,
                            userId = it.attributes.userId,
                            purchasedAt = it.attributes.purchasedAt,
                            refundedAt = it.attributes.refundedAt,
                            price = it.attributes.price,
                            stripeChargeId = it.attributes.stripeChargeId
                        )
                    })
                    mReactionListener.onPurchasedWorkshopsLoaded(DataController.shared().purchasedWorkshopEvents)
                    // Workshop cells are rebuilt because they are built from the purchased list
                    // too.
                    convertWorkshopIntoCells()
                    convertPurchasedWorkshopEventsIntoCells()
                    // Posts the count of purchased events that are still upcoming.
                    checkUpcomingEvents()
                }
            }
        })
    }

    /**
     * Builds the category section cells from the cached workshops, events and purchases for the
     * current user's id, and returns without any callback if workshops or events are empty or no
     * user is set.
     */
    fun convertWorkshopIntoCells() {
        if (DataController.shared().workshops.isEmpty() || DataController.shared().workshopEvents.isEmpty() || DataController.shared().currentUser == null) {
            return
        }
        mReactionListener.onWorkshopsCellsLoaded(DataController.shared().workshops.convertWorkshopIntoCategorySectionCells(
            DataController.shared().currentUser!!.id!!.toLong(),
            DataController.shared().workshopEvents,
            DataController.shared().purchasedWorkshopEvents
        ))
    }

    /**
     * Builds cells for the user's purchased events; uses the same guard, so nothing is reported
     * until workshops and events are cached and a user is set.
     */
    fun convertPurchasedWorkshopEventsIntoCells() {
        if (DataController.shared().workshops.isEmpty() || DataController.shared().workshopEvents.isEmpty() || DataController.shared().currentUser == null) {
            return
        }
        mReactionListener.onPurchasedWorkshopsCellsLoaded(DataController.shared().purchasedWorkshopEvents.convertPurchasedWorkshopEventsIntoCells(
            DataController.shared().currentUser!!,
            DataController.shared().workshops,
            DataController.shared().workshopEvents
        ))
    }

    /**
     * Returns the start time of whichever cached event getWorkshopEventByWorkshopId picks, or null
     * when there is none or it has no start time.
     */
    fun getWorkshopEventDate(workshopId: Long): Date? {
        return DataController.shared().workshopEvents.getWorkshopEventByWorkshopId(workshopId)?.startTime
    }

    /**
     * Finds the first cached workshop whose current event, as chosen by
     * getCurrentWorkshopEventByWorkshopId, has the given id, and returns that event; null when no
     * workshop matches.
     */
    fun getCurrentWorkshopEventByEventId(workshopEventId: Long?) : WorkshopEvent? {
        // A workshop with no events has a null current event, so a null argument can match it, but
        // the final lookup then returns null as well.
        val workshop = DataController.shared().workshops.firstOrNull { workshop ->
            workshopEventId == getCurrentWorkshopEventByWorkshopId(workshop.id)?.id
        }
        return workshop?.let { getCurrentWorkshopEventByWorkshopId(it.id) }
    }

    /**
     * Picks the workshop's current event: the one whose id equals selectedWorkshopEventId if
     * present, otherwise the one with the earliest start time.
     */
    fun getCurrentWorkshopEventByWorkshopId(workshopId: Long?) : WorkshopEvent? {
        val workshopEvents = DataController.shared().workshopEvents[workshopId] ?: emptyList()
        return if (workshopEvents.isNotEmpty()) {
            // Null start times sort last; for example events starting at 10:00, without a start,
            // and at 9:00 give the 9:00 event. The sort is stable, so if every start is null the
            // first stored event wins.
            workshopEvents.firstOrNull { workshopEvent ->
                workshopEvent.id == selectedWorkshopEventId
            } ?: workshopEvents.sortedWith(
                compareBy(nullsLast(naturalOrder())) { it.startTime }
            ).first()
        } else null
    }

    /**
     * Returns the user's purchase record for an event id, or null if the user has not bought it.
     */
    fun getPurchasedWorkshopEvent(workshopEventId: Long?): PurchasedWorkshopEvent? {
        return DataController.shared().purchasedWorkshopEvents.firstOrNull { purchased ->
            purchased.workshopEventId == workshopEventId
        }
    }

    /**
     * Returns the event with the given id, or else the first stored event of the workshop, in
     * stored order rather than by start time; null only when the workshop has no cached events.
     */
    fun getWorkshopEvent(workshopId: Long, workshopEventId: Long?): WorkshopEvent? {
        val workshopEvents = DataController.shared().workshopEvents[workshopId] ?: emptyList()

        return if (workshopEvents.isNotEmpty()) {
            workshopEvents.firstOrNull { workshopEvent ->
                workshopEvent.id == workshopEventId
            } ?: workshopEvents.first()
        } else null
    }

    /**
     * Returns the first event with no start time, the same case that getPurchaseProps labels on
     * demand; null if the workshop has no such event.
     */
    fun getOnDemandWorkshopEvent(workshopId: Long): WorkshopEvent? {
        val workshopEvents = DataController.shared().workshopEvents[workshopId] ?: emptyList()

        return if (workshopEvents.isNotEmpty()) {
            workshopEvents.firstOrNull { workshopEvent ->
                workshopEvent.startTime == null
            }
        } else null
    }

    /**
     * Builds the single section cell for one category under the same guard as the cell builders,
     * returning null instead of skipping a callback.
     */
    fun getWorkshopsCategorySectionById(workshopCategoryId: Long): WorkshopCategorySectionCell? {
        return if (DataController.shared().workshops.isEmpty() || DataController.shared().workshopEvents.isEmpty() || DataController.shared().currentUser == null) {
            null
        } else {
            DataController.shared().workshops.convertWorkshopIntoCategorySectionCell(
                workshopCategoryId,
                DataController.shared().currentUser!!.id!!.toLong(),
                DataController.shared().workshopEvents,
                DataController.shared().purchasedWorkshopEvents
            )
        }
    }

    //region analytics
    fun trackUserWorkshopEventExitEvent() {
        // Does nothing unless a viewing was recorded in workshopEventDuration.
        workshopEventDuration?.let { pair ->
            val workshopEventId = pair.first
            // Elapsed seconds since the stored moment, as computed by timeDifference.
            val timeElapsed = timeDifference(pair.second, TimeUnit.SECONDS)
            // Searches the events of every workshop, because this entry point knows only the event
            // id.
            DataController.shared().workshopEvents.values.flatten().firstOrNull { workshopEvent ->
                workshopEvent.id == workshopEventId
            }?.let {
                trackExitEvent(it, timeElapsed, "My Workshops tab")
            }
            // Cleared even when no cached event matched, so the same viewing is never tracked
            // twice.
            workshopEventDuration = null
        }
    }

    /**
     * Detail-page variant: it ignores the stored event id and uses the current event of
     * selectedWorkshopId.
     */
    fun trackWorkshopEventExitEvent() {
        workshopEventDuration?.let { pair ->
            val timeElapsed = timeDifference(pair.second, TimeUnit.SECONDS)
            // Skipped when no workshop is selected or the workshop has no cached events; the
            // duration is still cleared below.
            getCurrentWorkshopEventByWorkshopId(selectedWorkshopId)?.let {
                trackExitEvent(it, timeElapsed, "Workshop Detail Page")
            }
            workshopEventDuration = null
        }
    }

    /**
     * Adds the seconds spent and the screen the user left from to the workshop properties, then
     * sends a single analytics event.
     */
    private fun trackExitEvent(workshopEvent: WorkshopEvent, timeDiff: Long, eventLocation: String) {
        val purchaseProps = getPurchaseProps(workshopEvent.workshopId, workshopEvent).toMutableMap()
        // If the workshop is not cached the property map starts empty, so only these two entries
        // are sent.
        purchaseProps["secondsElapsed"] = timeDiff
        purchaseProps["Location"] = eventLocation
        trackWorkshopEvent("Workshop Exited", purchaseProps)
    }

    /**
     * Sends an analytics event carrying the workshop properties, merged with any extra properties
     * the caller passes.
     */
    fun trackWorkshopInfoEvent(eventName: String, workshopEvent: WorkshopEvent?, additionalProps: Map<String, Any?> = emptyMap()) {
        // A null event means nothing is tracked.
        workshopEvent?.let { event ->
            val purchaseProps = getPurchaseProps(event.workshopId, event)
            if (additionalProps.isNotEmpty()) {
                trackWorkshopEvent(eventName, purchaseProps.mergeMap(additionalProps))
            } else {
                trackWorkshopEvent(eventName, purchaseProps)
            }
        }
    }

    /**
     * Passes the properties as a list of key-value pairs to the analytics tracker.
     */
    fun trackWorkshopEvent(event: String, props: Map<String, Any?> = emptyMap()) {
        analyticsTracker.trackEvent(event, props.toList())
    }

    /**
     * Buys one event; on success it reloads the purchased list and tells the listener which event
     * was bought.
     */
    fun bookWorkshopEvent(eventId: Long) {
        mReactionListener.showLoading(true)
        WorkshopsHandler.purchaseWorkshop(PurchaseWorkshopRequest(PurchaseWorkshopRequest.PurchaseRequest(eventId)),
            object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(false)
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else {
                    // The reload is asynchronous, so onWorkshopPurchased runs before the refreshed
                    // purchases, cells and upcoming count are delivered.
                    getPurchasedWorkshops()
                    mReactionListener.onWorkshopPurchased(eventId)
                }
            }
        })
    }

    /**
     * Removes a purchase on the server and, on success, drops it from the local purchased list.
     */
    fun removeWorkshopEvent(purchasedWorkshopId: Long) {
        mReactionListener.showLoading(true)
        WorkshopsHandler.removeWorkshop(purchasedWorkshopId,
            object : WebserviceResponseHandlerNew {
            override fun handleResponse(data: BaseResponse?, error: ErrorResponse?) {
                mReactionListener.showLoading(false)
                if (error != null) {
                    mReactionListener.showError(error.detail)
                } else {
                    // Looked up by purchase record id, not by event id.
                    val purchasedWorkshop = DataController.shared().purchasedWorkshopEvents.firstOrNull { purchased ->
                        purchased.id == purchasedWorkshopId
                    }
                    purchasedWorkshop?.let { DataController.shared().purchasedWorkshopEvents.remove(it) }
                    // Receives null when the purchase was not in the local cache; the server-side
                    // removal has still succeeded at this point.
                    mReactionListener.onWorkshopRemoved(purchasedWorkshop)
                }
            }
        })
    }

    /**
     * Builds the analytics properties for an event; returns an empty map when the workshop id is
     * null or the workshop is not cached.
     */
    private fun getPurchaseProps(workshopId: Long?, workshopEvent: WorkshopEvent): Map<String, Any?> {
        return workshopId?.let { id ->
            DataController.shared().workshops.firstOrNull { it.id == id }?.let { workshop ->
                val eventStartTime = workshopEvent.startTime ?: "On Demand"
                mapOf("workshopTitle" to workshop.title, "workshopId" to workshop.id,
                    "workshopPreviewText" to workshop.previewText,
                    "workshopDuration" to workshop.duration,
                    "workshopLimit" to workshop.attendeeLimit,
                    "workshopEventId" to workshopEvent.id,
                    "workshopEventStartTime" to eventStartTime)
            }
        }?: emptyMap()
    }

    /**
     * Counts purchases whose event is cached and still upcoming, and posts the count so the
     * LiveData can be updated from any thread.
     */
    fun checkUpcomingEvents() {
        if (DataController.shared().purchasedWorkshopEvents.isEmpty() || DataController.shared().workshopEvents.isEmpty()) {
            upcomingEventsCount.postValue(0)
            return
        }
        val allEvents = DataController.shared().workshopEvents.values.flatten()
        // A purchase whose event is not cached is not counted; for example 3 purchases, one with a
        // past event and one with no cached event, give 1.
        val upcomingEvents = DataController.shared().purchasedWorkshopEvents.mapNotNull { purchased ->
            allEvents.firstOrNull { event -> event.id == purchased.workshopEventId && event.isEventUpcoming() }
        }

        upcomingEventsCount.postValue(upcomingEvents.size)
    }
    //endregion

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        // Returns null, so this view model provides no state subscriber.
        return null
    }
}
