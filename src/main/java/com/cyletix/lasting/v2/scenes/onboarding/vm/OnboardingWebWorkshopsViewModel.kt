/*
 * Loads the workshop catalogue and the user's booked workshop events for the web onboarding
 * screen, books and cancels events, and sends workshop analytics. Each operation launches on
 * viewModelScope and switches to Dispatchers.IO. It then posts a LOADING state and later a mapped
 * result to one of four LiveData streams. Successful fetches also write into the shared
 * DataController, which the analytics properties later read from. Booking and removal first look
 * the event up in the last fetched data, so the fetches must have delivered before either action
 * has any effect.
 */
package com.cyletix.lasting.v2.scenes.onboarding.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.failed
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.extensions.mergeMap
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopsInfoResult
import com.cyletix.lasting.data.workshops.getPurchasedWorkshopEventById
import com.cyletix.lasting.data.workshops.getWorkshopEvent
import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest.PurchaseRequest
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.domain.workshops.BookWorkshopEventUseCase
import com.cyletix.lasting.domain.workshops.FetchPurchasedWorkshopsUseCase
import com.cyletix.lasting.domain.workshops.FetchWorkshopsWithEventsUseCase
import com.cyletix.lasting.domain.workshops.RemoveWorkshopEventUseCase
import com.cyletix.lasting.extensions.data.value
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.ViewState.Status.ERROR
import com.cyletix.lasting.v2.presentation.ViewState.Status.LOADING
import com.cyletix.lasting.v2.presentation.ViewState.Status.SUCCESS
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The first six constructor parameters are only forwarded to OnboardingWebViewModel; the four
 * workshop use cases are kept for this class's own calls.
 */
class OnboardingWebWorkshopsViewModel(
    fetchUserUseCase: FetchUserUseCase,
    fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking,
    private val fetchWorkshopsWithEventsUseCase: FetchWorkshopsWithEventsUseCase,
    private val fetchPurchasedWorkshopsUseCase: FetchPurchasedWorkshopsUseCase,
    private val bookWorkshopEventUseCase: BookWorkshopEventUseCase,
    private val removeWorkshopEventUseCase: RemoveWorkshopEventUseCase
): OnboardingWebViewModel(
    fetchUserUseCase = fetchUserUseCase,
    fetchUserSeriesUseCase = fetchUserSeriesUseCase,
    fetchSeriesByIdUseCase = fetchSeriesByIdUseCase,
    fetchSessionByIdUseCase = fetchSessionByIdUseCase,
    logoutUseCase = logoutUseCase,
    analyticsTracking = analyticsTracking
) {

    /**
     * Each private MutableLiveData is exposed read-only through the function below it, so only
     * this class posts states.
     */
    private val _workshopInfoResult = MutableLiveData<ViewState<WorkshopsInfoResult>>()
    fun workshopInfoResult(): LiveData<ViewState<WorkshopsInfoResult>> = _workshopInfoResult

    private val _purchasedWorkshopsResult = MutableLiveData<ViewState<List<PurchasedWorkshopEvent>>>()
    fun purchasedWorkshopsResult(): LiveData<ViewState<List<PurchasedWorkshopEvent>>> = _purchasedWorkshopsResult

    private val _workshopBookedResult = MutableLiveData<ViewState<WorkshopEvent>>()
    fun workshopBookedResult(): LiveData<ViewState<WorkshopEvent>> = _workshopBookedResult

    private val _removeWorkshopResult = MutableLiveData<ViewState<PurchasedWorkshopEvent>>()
    fun removeWorkshopResult(): LiveData<ViewState<PurchasedWorkshopEvent>> = _removeWorkshopResult

    /**
     * Runs on every ON_RESUME of a lifecycle this view model is observing. The two fetches run in
     * separate coroutines, so their results can arrive in either order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun preFetchWorkshopInfo(){
        fetchWorkshopWithEvents()
        fetchPurchasedWorkshops()
    }

    fun bookWorkshopEvent(workshopId: Long, workshopEventId: Long, )  {

        viewModelScope.launch {
            Timber.tag(TAG).i("booking workshop event [${workshopEventId}] from workshop [${workshopId}]")
            withContext(Dispatchers.IO){

                // If workshop info has not loaded yet or holds no matching event, nothing is
                // posted at all: no LOADING, no ERROR, and the use case is not called.
                val workshopEvent = _workshopInfoResult.value()?.workshopEvents?.getWorkshopEvent(
                    workshopId = workshopId, workshopEventId = workshopEventId
                )

                if (workshopEvent != null) {
                    // The last booking is kept so that an ERROR state still carries the previously
                    // booked event, because the LOADING state posted next has no data.
                    val previousBooking = _workshopBookedResult.value()
                    _workshopBookedResult.postValue(ViewState(status = LOADING))
                    bookWorkshopEventUseCase.executeNow(PurchaseWorkshopRequest(
                        purchaseRequest = PurchaseRequest(
                            workshopEventId,
                            0L
                        )
                    )).also {
                        when {
                            it.succeeded -> {
                                _workshopBookedResult.postValue(ViewState(status = SUCCESS, data = workshopEvent))
                                // After a successful booking the purchased list is refetched in
                                // its own coroutine, so the booking is only in
                                // _purchasedWorkshopsResult once that fetch finishes.
                                fetchPurchasedWorkshops()
                            }
                            // The ERROR state is built from the failed Result via
                            // mapResultErrorToViewError, and its data is the saved previous
                            // booking.
                            it.failed -> _workshopBookedResult.postValue(ViewState(status = ERROR, data = previousBooking, error = mapResultErrorToViewError(it as Result.Error)))
                        }
                    }
                }
            }
        }
    }

    fun removeWorkshopEvent(purchasedWorkshopId: Long) {

        viewModelScope.launch {
            Timber.tag(TAG).i("removing booked workshop event [${purchasedWorkshopId}]")
            withContext(Dispatchers.IO){

                // The booked event must already be in the fetched purchased list; if it is not,
                // the removal is skipped without posting any state.
                val purchasedEvent = _purchasedWorkshopsResult.value().getPurchasedWorkshopEventById(
                    purchasedEventId = purchasedWorkshopId
                )
                if(purchasedEvent != null){
                    // Mirrors the booking flow: the last removed event is kept so that an ERROR
                    // state does not drop it.
                    val previousRemoval = _removeWorkshopResult.value()
                    _removeWorkshopResult.postValue(ViewState(status = LOADING))
                    removeWorkshopEventUseCase.executeNow(purchasedWorkshopId).also {
                        when {
                            it.succeeded -> {
                                _removeWorkshopResult.postValue(ViewState(status = SUCCESS, data = purchasedEvent))
                                // A successful removal triggers a refetch of the purchased list,
                                // the same way a successful booking does.
                                fetchPurchasedWorkshops()
                            }
                            it.failed -> _removeWorkshopResult.postValue(ViewState(status = ERROR, data = previousRemoval, error = mapResultErrorToViewError(it as Result.Error)))
                        }
                    }
                }

            }
        }
    }

    private fun fetchWorkshopWithEvents() {

        viewModelScope.launch {
            Timber.tag(TAG).i("fetching workshop with events")
            withContext(Dispatchers.IO){
                // LOADING keeps the previously loaded data, so observers can keep showing the old
                // catalogue while the refresh runs.
                _workshopInfoResult.postValue(ViewState(status = LOADING, data = _workshopInfoResult.value()))
                fetchWorkshopsWithEventsUseCase.executeNow(true).also{
                    when {
                        it.succeeded -> {
                            // DataController is only updated on success. Entries in the workshops
                            // list with fetched ids are replaced, while workshopEvents is replaced
                            // with a mutable copy of the fetched map.
                            val fetchedWorkshops = (it as Result.Success).data.workshops
                            // For example, cached workshops with ids 1 and 2 plus fetched ids 2
                            // and 3 become 1, 2 (fetched copy) and 3. Cached workshops that are
                            // missing from the fetch stay.
                            DataController.shared().workshops.removeAll { old -> fetchedWorkshops.any { fetched -> fetched.id == old.id } }
                            DataController.shared().workshops.addAll(fetchedWorkshops)
                            DataController.shared().workshopEvents = it.data.workshopEvents.toMutableMap()
                        }
                    }
                    // Posted after the success branch, whatever the outcome, so DataController is
                    // already updated when observers receive a success.
                    _workshopInfoResult.postValue(mapResultToViewResult(it))
                }
            }
        }
    }

    private fun fetchPurchasedWorkshops() {

        viewModelScope.launch {
            Timber.tag(TAG).i("fetching purchased workshops")
            withContext(Dispatchers.IO){
                _purchasedWorkshopsResult.postValue(ViewState(status = LOADING, data = _purchasedWorkshopsResult.value()))
                fetchPurchasedWorkshopsUseCase.executeNow(false).also{
                    when {
                        it.succeeded -> {
                            // Clearing before adding replaces the whole cached list rather than
                            // merging it, unlike the workshops list above.
                            DataController.shared().purchasedWorkshopEvents.clear()
                            DataController.shared().purchasedWorkshopEvents.addAll((it as Result.Success).data)
                        }
                    }
                    _purchasedWorkshopsResult.postValue(mapResultToViewResult(it))
                }
            }
        }
    }

    /**
     * Nothing is tracked when workshopEvent is null. The extra properties are merged only when
     * there are any, and every value is sent as its toString(), with null values passed as null.
     */
    fun trackWorkshopInfoEvent(eventName: String, workshopEvent: WorkshopEvent?, additionalProps: Map<String, Any> = mapOf()) {
        if (workshopEvent != null) {
            val eventProps = getWorkshopBookedProps(workshopEvent.workshopId, workshopEvent)
            when {
                additionalProps.isNotEmpty() -> {
                    analyticsTracker.trackEvent(eventName, properties = eventProps.mergeMap(additionalProps).map { it.key to it.value?.toString() })
                }
                else -> analyticsTracker.trackEvent(eventName, properties = eventProps.map { it.key to it.value?.toString() })
            }
        }
    }

    private fun getWorkshopBookedProps(
        workshopId: Long?, workshopEvent: WorkshopEvent
    ): Map<String, Any?> {
        // Returns an empty map when workshopId is null or when no cached workshop has that id. The
        // cache is filled only by a successful fetchWorkshopWithEvents, so events tracked before
        // then carry no workshop properties. A null startTime is reported as "On Demand".
        return workshopId?.let {
            DataController.shared().workshops.find { it.id == workshopId }
                ?.let {
                    mapOf(
                        "workshopTitle" to (it.title),
                        "workshopId" to (it.id),
                        "workshopPreviewText" to (it.previewText),
                        "workshopDuration" to (it.duration),
                        "workshopLimit" to (it.attendeeLimit),
                        "workshopEventId" to (workshopEvent.id),
                        "workshopEventStartTime" to (workshopEvent.startTime ?: "On Demand")
                    )
                }
        } ?: mapOf()
    }
}
