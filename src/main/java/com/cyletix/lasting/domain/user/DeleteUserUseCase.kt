/*
 * Asks the user repository to delete the account and returns the user record it sends back.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.domain.common.UseCase

/**
 * Suspends the user's account.
 */
open class DeleteUserUseCase(
    private val repository: UserRepository
) : UseCase<Unit, User>() {

    /**
     * A null user throws, which executeNow reports as Result.Unknown.
     */
    override fun execute(parameters: Unit): User = repository.deleteUser() ?: throw IllegalArgumentException("User is invalid")
}
