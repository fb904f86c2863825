/*
 * Remote workshop calls: fetch workshops (with events unless includeEvents is false), one
 * workshop, its events or the purchases. It can also book or remove an event, reporting the
 * outcome as a Boolean.
 */
package com.cyletix.lasting.data.workshops

import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest

interface WorkshopsRepository {
    fun fetchWorkshops(includeEvents: Boolean = true): WorkshopsInfoResult
    fun fetchWorkshopById(workshopId: Long): Workshop
    fun fetchWorkshopEvents(workshopId: Long): List<WorkshopEvent>
    fun fetchPurchasedWorkshops(): List<PurchasedWorkshopEvent>
    fun bookWorkshop(request: PurchaseWorkshopRequest): Boolean
    fun removeWorkshop(purchasedWorkshopId: Long): Boolean
}
