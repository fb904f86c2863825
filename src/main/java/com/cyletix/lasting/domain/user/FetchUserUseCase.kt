/*
 * Returns the current user as a non-null value. It may use a cached copy, or load the profile from
 * the remote repository and save it locally first. A missing profile ends in an exception.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase
import timber.log.Timber

class FetchUserUseCase(
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<Boolean, User>() {

    // When parameters is true, a locally stored user is returned if one exists
    override fun execute(parameters: Boolean): User {
        Timber.tag(TAG()).i("Fetching user")
        // A false flag always goes to the remote repository and overwrites the stored user through
        // setUser.
        return when (parameters) {
            true -> {
                // The remote fetch and its local save run only when the local store returns null;
                // if the remote fetch is also null, IllegalArgumentException is thrown.
                localRepository.getUser() ?: repository.fetchUserProfile()?.also { user ->
                    localRepository.setUser(user)
                } ?: throw IllegalArgumentException("User is invalid")
            }
            else -> repository.fetchUserProfile()?.also { user ->
                localRepository.setUser(user)
            } ?: throw IllegalArgumentException("User is invalid")
        }
    }
}
