/*
 * Removes a purchased workshop event by id in the remote repository, then drops it from the local
 * purchased list.
 */
package com.cyletix.lasting.domain.workshops

import com.cyletix.lasting.data.workshops.WorkshopsLocalRepository
import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.domain.common.UseCase

open class RemoveWorkshopEventUseCase(
    private val repository: WorkshopsRepository,
    private val localRepository: WorkshopsLocalRepository
) : UseCase<Long, Boolean>() {
    override fun execute(parameters: Long): Boolean {
        val result = repository.removeWorkshop(parameters)
        // The local entry is removed whatever the remote call returned, and that Boolean is passed
        // back unchanged.
        localRepository.removePurchasedWorkshopsEvent(parameters)
        return result
    }
}
