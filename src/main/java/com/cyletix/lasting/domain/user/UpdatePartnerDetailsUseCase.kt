/*
 * Sends a user's partner details change to the remote repository and keeps local storage in step
 * with the user it returns.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.params.UpdatePartnerDetailsParams
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

class UpdatePartnerDetailsUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<UpdatePartnerDetailsParams, User>() {

    override fun execute(parameters: UpdatePartnerDetailsParams): User {
        // updateUser runs only for a non-null reply. A null reply throws IllegalArgumentException
        // and leaves the stored user untouched, so callers never receive null.
        return repository.updatePartnerDetails(
            parameters.userId,
            parameters.request
        )?.also { user ->
            localRepository.updateUser(user)
        } ?: throw IllegalArgumentException("User is invalid")
    }
}
