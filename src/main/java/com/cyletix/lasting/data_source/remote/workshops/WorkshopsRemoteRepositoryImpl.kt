/*
 * Implements WorkshopsRepository by running WorkshopApiService calls through the shared fetch
 * helper. The responses are turned into domain objects with WorkshopsConverter. Each method logs
 * through Timber, builds a Call, hands it to fetch, and then converts or discards the result.
 * Responses are nullable, so null handling is left to the converter overloads, except where a
 * single workshop is required.
 */
package com.cyletix.lasting.data_source.remote.workshops

import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopsInfoResult
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data.workshops.converter.WorkshopsConverter
import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class WorkshopsRemoteRepositoryImpl(
    private val workshopApiService: WorkshopApiService
): WorkshopsRepository {

    override fun fetchWorkshops(includeEvents: Boolean): WorkshopsInfoResult {
        Timber.tag(TAG(this)).i("fetching workshops from remote server")
        val response = fetch(workshopApiService.fetchWorkshops(includeEvents))

        // The same response fills both fields: its main data and its included section. A null
        // response passes null to both converter overloads.
        return WorkshopsInfoResult(
            WorkshopsConverter.fromResponse(response),
            WorkshopsConverter.fromResponse(response?.included)
        )
    }

    override fun fetchWorkshopById(workshopId: Long): Workshop {
        Timber.tag(TAG(this)).i("fetching workshop [$workshopId] by Id from remote server")

        val response = fetch(workshopApiService.fetchWorkshopById(workshopId))

        // If fetch yields null, the let is skipped and !! throws a NullPointerException, so
        // callers get a Workshop or an exception, never null.
        return response?.let { WorkshopsConverter.fromResponse(it) }!!
    }

    override fun fetchWorkshopEvents(workshopId: Long): List<WorkshopEvent> {
        Timber.tag(TAG(this)).i("fetching workshop events from remote server")

        val response = fetch(workshopApiService.fetchWorkshopEvents(workshopId))

        return WorkshopsConverter.fromResponse(response)
    }

    override fun fetchPurchasedWorkshops(): List<PurchasedWorkshopEvent> {
        Timber.tag(TAG(this)).i("fetching purchased workshops from remote server")
        val response = fetch(workshopApiService.fetchPurchasedWorkshops())

        return WorkshopsConverter.fromResponse(response)
    }

    override fun bookWorkshop(request: PurchaseWorkshopRequest): Boolean {
        Timber.tag(TAG(this)).i("purchasing workshop event")

        // Whatever fetch returns is discarded, so true comes back whenever fetch returns without
        // throwing.
        fetch(workshopApiService.purchaseWorkshop(request))

        return true
    }

    override fun removeWorkshop(purchasedWorkshopId: Long): Boolean {
        Timber.tag(TAG(this)).i("removing purchased workshop [$purchasedWorkshopId]")

        fetch(workshopApiService.removePurchasedWorkshop(
            purchasedWorkshopId = purchasedWorkshopId
        ))

        return true
    }
}
