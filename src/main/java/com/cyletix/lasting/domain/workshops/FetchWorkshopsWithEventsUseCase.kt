/*
 * Returns workshops and their events together as one WorkshopsInfoResult, preferring the local
 * store when the parameter is true. The remote repository is called only when the flag is false or
 * when both cached lists are null or empty. The fetched result is stored locally before it is
 * returned.
 */
package com.cyletix.lasting.domain.workshops

import com.cyletix.lasting.data.workshops.WorkshopsInfoResult
import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class FetchWorkshopsWithEventsUseCase(
    private val repository: WorkshopsRepository,
    private val localRepository: WorkshopsLocalRepository
) : UseCase<Boolean, WorkshopsInfoResult>() {

    override fun execute(parameters: Boolean): WorkshopsInfoResult {
        Timber.tag(this.TAG()).i("Fetching workshops with events")
        return if (parameters) {
            val savedWorkshops = localRepository.getWorkshops()
            val savedEvents = localRepository.getWorkshopEvents()

            // Because of &&, a partly filled cache, such as saved workshops but no events, is
            // returned as it is, and the missing side may be null or empty.
            if (savedWorkshops.isNullOrEmpty() && savedEvents.isNullOrEmpty()) {
                val data = repository.fetchWorkshops()
                localRepository.setWorkshops(data.workshops)
                localRepository.setWorkshopEvents(data.workshopEvents)
                data
            } else {
                WorkshopsInfoResult(savedWorkshops, savedEvents)
            }
        } else {
            val workshopsWithEvents = repository.fetchWorkshops()
            localRepository.setWorkshops(workshopsWithEvents.workshops)
            localRepository.setWorkshopEvents(workshopsWithEvents.workshopEvents)
            workshopsWithEvents
        }
    }
}
