/*
 * Caches workshops, their events and purchased workshop events in memory for the data layer.
 * Workshops and purchased events live in sets that every write replaces with a new copy. Events
 * live in one mutable map keyed by workshop id that writes change in place. Readers always get
 * list copies, so changing a returned list does not touch the cache.
 */
package com.cyletix.lasting.data_source.local.workshops

import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class WorkshopsLocalRepositoryImpl() : WorkshopsLocalRepository {

    //Local cache for workshops
    private var cachedWorkshops = setOf<Workshop>()

    //Local cache for workshop events
    private var cachedWorkshopEvents = mutableMapOf<Long, Set<WorkshopEvent>>()

    //Local cache for purchased workshops
    private var cachedPurchasedWorkshops = setOf<PurchasedWorkshopEvent>()


    override fun getWorkshops(): List<Workshop> {
        Timber.tag(this.TAG()).i("getting workshops list from local cache")
        return cachedWorkshops.toList()
    }

    override fun setWorkshops(workshops: List<Workshop>) {
        Timber.tag(this.TAG()).i("setting workshop list to local cache")
        cachedWorkshops = workshops.toSet()
    }

    override fun getWorkshopEvents(): Map<Long, List<WorkshopEvent>> {
        Timber.tag(this.TAG()).i("getting workshop events map from local cache")
        // Builds a fresh map of list copies so callers cannot reach the cached sets or the cache's
        // own map.
        val mutableMap = mutableMapOf<Long, List<WorkshopEvent>>()
        cachedWorkshopEvents.entries.forEach {
            mutableMap[it.key] = it.value.toList()
        }
        return mutableMap
    }

    override fun getWorkshopEvents(workshopId: Long): List<WorkshopEvent> {
        Timber.tag(this.TAG()).i("getting workshop events list for [$workshopId] from local cache")
        val list = cachedWorkshopEvents[workshopId]
        // An id with no stored events yields an empty list, not null.
        return list?.toList() ?: emptyList()
    }

    override fun setWorkshopEvents(workshopId: Long, workshopEvents: List<WorkshopEvent>) {
        Timber.tag(this.TAG()).i("setting workshop events list for [$workshopId] to local cache")
        // Replaces only this workshop's entry; duplicate events in the list collapse to one by
        // equality.
        cachedWorkshopEvents[workshopId] = workshopEvents.toSet()
    }

    override fun setWorkshopEvents(workshopEvents: Map<Long, List<WorkshopEvent>>) {
        Timber.tag(this.TAG()).i("setting workshop events map to local cache")
        // Merges rather than replaces: keys in the argument overwrite their entries, while
        // workshops absent from it keep their cached events. For example, a cache holding 1 and 2
        // plus an argument holding 2 and 3 leaves 1, the new 2 and 3.
        workshopEvents.forEach {
            cachedWorkshopEvents[it.key] = it.value.toSet()
        }
    }

    override fun getWorkshopById(workshopId: Long): Workshop? {
        Timber.tag(this.TAG()).i("getting workshop [$workshopId] by id from local cache")
        // Linear scan by id; null when no workshop matches.
        val workshop = cachedWorkshops.toList().firstOrNull { it.id == workshopId }
        return workshop
    }

    override fun updateWorkshop(workshop: Workshop) {
        Timber.tag(this.TAG()).i("updating workshop [${workshop.id}] in local cache")
        val mutableWorkshops = cachedWorkshops.toMutableSet()
        // Matching goes by Workshop equality, not by id; either branch leaves the given workshop
        // in the set.
        if (mutableWorkshops.contains(workshop)) {
            mutableWorkshops.remove(workshop)
            mutableWorkshops.add(workshop)
        } else {
            mutableWorkshops.add(workshop)
        }
        cachedWorkshops = mutableWorkshops.toSet()
    }


    override fun getPurchasedWorkshops(): List<PurchasedWorkshopEvent> {
        Timber.tag(this.TAG()).i("getting purchased workshop events list from local cache")
        return cachedPurchasedWorkshops.toList()
    }

    override fun setPurchasedWorkshops(purchasedWorkshopEvents: List<PurchasedWorkshopEvent>) {
        Timber.tag(this.TAG())
            .i("setting purchased workshop events list to local cache")
        cachedPurchasedWorkshops = purchasedWorkshopEvents.toSet()
    }

    override fun removePurchasedWorkshopsEvent(purchasedWorkshopId: Long) {
        Timber.tag(this.TAG())
            .i("removing purchased workshop event [$purchasedWorkshopId] from local cache")
        val eventsToRemove = mutableListOf<PurchasedWorkshopEvent>()
        // Every purchased event with the id is removed, not just the first; an unknown id leaves
        // the cache unchanged.
        val mutableEarnings = cachedPurchasedWorkshops.toMutableSet()
        mutableEarnings.filter {
            it.id == purchasedWorkshopId
        }.forEach { eventsToRemove.add(it) }
        mutableEarnings.removeAll(eventsToRemove)
        cachedPurchasedWorkshops = mutableEarnings.toSet()
    }


}
