/*
 * Books a workshop by handing the purchase request straight to the remote repository and returning
 * its Boolean result, without touching any local cache.
 */
package com.cyletix.lasting.domain.workshops

import com.cyletix.lasting.data.workshops.WorkshopsRepository
import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.domain.common.UseCase

open class BookWorkshopEventUseCase(
    private val repository: WorkshopsRepository
) : UseCase<PurchaseWorkshopRequest, Boolean>() {
    override fun execute(parameters: PurchaseWorkshopRequest): Boolean {
        return repository.bookWorkshop(parameters)
    }
}
