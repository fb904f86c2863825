/*
 * Checks a subscription code with the repository. When the repository answers true it returns
 * normally; any other answer is raised as a ServerException with code 404 and an empty message.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.requests.SubscriptionCodeRequest
import com.cyletix.lasting.domain.common.UseCase

class ValidateSubscriptionCodeUseCase(
    private val repository: UserRepository
) : UseCase<SubscriptionCodeRequest, Unit>() {

    @Throws(Result.ServerException::class)
    override fun execute(parameters: SubscriptionCodeRequest) {
        when (repository.validateSubscriptionCode(parameters)) {
            true -> return
            else -> throw Result.ServerException(404, "")
        }
    }
}
