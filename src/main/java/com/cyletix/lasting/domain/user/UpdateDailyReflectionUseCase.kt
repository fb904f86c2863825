/*
 * Sends one user's daily-reflection change to the remote repository and copies the returned user
 * into local storage, so later local reads see the change.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.params.UpdateDailyReflectionParams
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

class UpdateDailyReflectionUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<UpdateDailyReflectionParams, User>() {

    override fun execute(parameters: UpdateDailyReflectionParams): User {
        // The local update runs only when the remote call returns a user. A null reply skips it
        // and throws IllegalArgumentException, so the stored user stays as it was.
        return repository.updateDailyReflectionAt(
            parameters.userId,
            parameters.request
        )?.also { user ->
            localRepository.updateUser(user)
        } ?: throw IllegalArgumentException("User is invalid")
    }
}
