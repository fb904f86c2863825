/*
 * Sends a user's partner notification settings to the remote repository and stores the returned
 * user locally, so local reads match the server's answer.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.params.UpdatePartnerNotificationsParams
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

class UpdatePartnerNotificationsUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<UpdatePartnerNotificationsParams, User>() {

    override fun execute(parameters: UpdatePartnerNotificationsParams): User {
        // The remote call comes first and the local write depends on its result. A null reply
        // throws IllegalArgumentException without touching local storage.
        return repository.updatePartnerNotifications(
            parameters.userId,
            parameters.request
        )?.also { user ->
            localRepository.updateUser(user)
        } ?: throw IllegalArgumentException("User is invalid")
    }
}
