/*
 * A local store for the loaded workshops, their events keyed by workshop id, and the purchased
 * events. Each part is read and replaced through paired getters and setters, and a single workshop
 * can be looked up or updated by id.
 */
package com.cyletix.lasting.data.workshops

interface WorkshopsLocalRepository {
    fun getWorkshops(): List<Workshop>
    fun setWorkshops(workshops: List<Workshop>)
    fun getWorkshopEvents(): Map<Long, List<WorkshopEvent>>
    fun getWorkshopEvents(workshopId: Long): List<WorkshopEvent>
    fun setWorkshopEvents(workshopId: Long, workshopEvents: List<WorkshopEvent>)
    /**
     * One overload sets the events of a single workshop id; this one replaces the whole map at
     * once.
     */
    fun setWorkshopEvents(workshopEvents: Map<Long, List<WorkshopEvent>>)
    fun getWorkshopById(workshopId: Long): Workshop?
    fun updateWorkshop(workshop: Workshop)
    fun getPurchasedWorkshops(): List<PurchasedWorkshopEvent>
    fun setPurchasedWorkshops(purchasedWorkshopEvents: List<PurchasedWorkshopEvent>)
    fun removePurchasedWorkshopsEvent(purchasedWorkshopId: Long)
}
