/*
 * Returns workshop events grouped in a map keyed by Long. When the parameter is true, the local
 * store is read first, and the remote repository is used only if that store is null or empty.
 * Every remote fetch saves both workshops and events locally, so later cached reads of either list
 * stay in step.
 */
package com.cyletix.lasting.domain.workshops

import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class FetchWorkshopEventsUseCase(
    private val repository: WorkshopsRepository,
    private val localRepository: WorkshopsLocalRepository
) : UseCase<Boolean, Map<Long, List<WorkshopEvent>>?>() {
    override fun execute(parameters: Boolean): Map<Long, List<WorkshopEvent>>? {
        Timber.tag(this.TAG()).i("Fetching all workshop events")
        return if (parameters) {
            val savedEvents = localRepository.getWorkshopEvents()
            if (savedEvents.isNullOrEmpty()) {
                val result = repository.fetchWorkshops()
                // Workshops are saved even though only events are returned, which keeps the cache
                // that FetchWorkshopsWithEventsUseCase reads filled.
                localRepository.setWorkshops(result.workshops)
                localRepository.setWorkshopEvents(result.workshopEvents)
                result.workshopEvents
            } else {
                savedEvents
            }
        } else {
            val result = repository.fetchWorkshops()
            localRepository.setWorkshops(result.workshops)
            localRepository.setWorkshopEvents(result.workshopEvents)
            result.workshopEvents
        }
    }
}
