/*
 * Workshop listing, detail, event, purchase and removal requests, marked deprecated in favour of
 * use cases. The object does not extend BaseHandler, so it reaches BaseHandler's createService and
 * getDefaultCallbackNew through qualified calls. Each method builds a WorkshopApiService and
 * enqueues one call. Handlers are non-null WebserviceResponseHandlerNew instances, unlike the
 * nullable handlers elsewhere.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.data_source.remote.workshops.WorkshopApiService
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerNew

@Deprecated("Use UseCase and new architecture")
object WorkshopsHandler
{
    fun fetchWorkshops(handler: WebserviceResponseHandlerNew)
    {
        // The literal true is passed straight to fetchWorkshops on each listing request, so
        // callers cannot vary it.
        BaseHandler.createService(WorkshopApiService::class.java).fetchWorkshops(true)
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }

    fun fetchWorkshopById(workshopId: Long, handler: WebserviceResponseHandlerNew)
    {
        BaseHandler.createService(WorkshopApiService::class.java).fetchWorkshopById(workshopId)
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }

    // Events are looked up by the workshop's own id, the same Long key that fetchWorkshopById
    // uses.
    fun fetchWorkshopEvents(workshopId: Long, handler: WebserviceResponseHandlerNew)
    {
        BaseHandler.createService(WorkshopApiService::class.java).fetchWorkshopEvents(workshopId)
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }

    fun fetchPurchasedWorkshops(handler: WebserviceResponseHandlerNew)
    {
        BaseHandler.createService(WorkshopApiService::class.java).fetchPurchasedWorkshops()
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }

    fun purchaseWorkshop(request: PurchaseWorkshopRequest, handler: WebserviceResponseHandlerNew)
    {
        BaseHandler.createService(WorkshopApiService::class.java).purchaseWorkshop(request)
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }

    // This takes the id of the purchase record, not the workshop id, and forwards it to
    // removePurchasedWorkshop.
    fun removeWorkshop(purchasedWorkshopId: Long, handler: WebserviceResponseHandlerNew)
    {
        BaseHandler.createService(WorkshopApiService::class.java).removePurchasedWorkshop(purchasedWorkshopId)
            .enqueue(BaseHandler.getDefaultCallbackNew(handler))
    }
}
