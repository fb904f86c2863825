/*
 * Sends a purchase to the remote repository for validation and stores the user it returns locally.
 * The caller always gets a non-null user or an exception.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.params.ValidatePurchaseParams
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

class ValidatePurchaseUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: UserRepository,
    private val localRepository: UserLocalRepository
) : UseCase<ValidatePurchaseParams, User>() {

    override fun execute(parameters: ValidatePurchaseParams): User {
        // The local update follows only a non-null reply. A null reply throws
        // IllegalArgumentException and local storage keeps its old user.
        return repository.validatePurchase(
            parameters.userId,
            parameters.request
        )?.also { user ->
            localRepository.updateUser(user)
        } ?: throw IllegalArgumentException("User is invalid")
    }
}
