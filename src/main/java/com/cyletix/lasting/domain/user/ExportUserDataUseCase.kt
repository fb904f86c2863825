package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * Asks the server to prepare the export of the user's data.
 */
open class ExportUserDataUseCase(
    private val repository: UserRepository
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) = repository.initiateUserDataExport()
}
