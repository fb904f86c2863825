/*
 * Applies an organisation code change for a user remotely, then writes the returned user into
 * local storage and hands that same user back to the caller.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.params.UpdateOrganisationCodeParams
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

class UpdateOrganisationCodeUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<UpdateOrganisationCodeParams, User>() {

    override fun execute(parameters: UpdateOrganisationCodeParams): User {
        // A null reply throws IllegalArgumentException here, before anything is written locally.
        val user = repository.updateOrganisationCode(
            parameters.userId,
            parameters.request
        ) ?: throw IllegalArgumentException("Updated user is invalid")
        // The local store is updated before returning, so anyone reading it afterwards sees the
        // user this call returns.
        localRepository.updateUser(user)
        return user
    }
}
