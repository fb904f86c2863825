/*
 * Returns the user's purchased workshop events, with the Boolean parameter choosing whether the
 * local store may answer. When it is true, the stored list is used unless it is empty. Otherwise,
 * and always when it is false, the remote list is fetched and saved locally before it is returned.
 */
package com.cyletix.lasting.domain.workshops

import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class FetchPurchasedWorkshopsUseCase(
    private val repository: WorkshopsRepository,
    private val localRepository: WorkshopsLocalRepository
) : UseCase<Boolean, List<PurchasedWorkshopEvent>>() {

    override fun execute(parameters: Boolean): List<PurchasedWorkshopEvent> {
        Timber.tag(this.TAG()).i("Fetching purchased workshop events")
        return if (parameters) {
            val workshops = localRepository.getPurchasedWorkshops()
            // An empty list counts as nothing cached, so a user with no purchases gets a remote
            // fetch on every call made with true.
            if (workshops.isEmpty()) {
                val purchasedEvents = repository.fetchPurchasedWorkshops()
                localRepository.setPurchasedWorkshops(purchasedEvents)
                purchasedEvents
            } else {
                workshops
            }
        } else {
            val purchasedEvents = repository.fetchPurchasedWorkshops()
            localRepository.setPurchasedWorkshops(purchasedEvents)
            purchasedEvents
        }
    }
}
