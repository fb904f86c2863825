/*
 * Implements UserRepository by passing each operation to the matching UserApiService call and
 * handing that unexecuted Call to fetch. For methods that return a User, fetch's result is
 * converted with UserConverter.fromResponse. Each method first logs an info line through Timber
 * under TAG(), then makes exactly one request. Besides the injected service, no state is kept
 * between calls, and results are returned directly rather than through callbacks.
 */
package com.cyletix.lasting.data_source.remote.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserRepository
import com.cyletix.lasting.data.user.converter.UserConverter.fromResponse
import com.cyletix.lasting.data.user.requests.PairingCodeRequest
import com.cyletix.lasting.data.user.requests.PremiumPurchaseRequest
import com.cyletix.lasting.data.user.requests.SubscriptionCodeRequest
import com.cyletix.lasting.data.user.requests.UpdateDailyReflectionRequest
import com.cyletix.lasting.data.user.requests.UpdateOrganisationCodeRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerDetailsRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerNotificationRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class UserRemoteRepositoryImpl(

    private val userApiService: UserApiService

) : UserRepository {

    override fun fetchUserProfile(): User? {
        Timber.tag(TAG()).i("fetching user profile from remote server")
        return fromResponse(fetch(userApiService.getUserProfile()))
    }

    override fun validatePurchase(userId: Long, request: PremiumPurchaseRequest): User? {
        Timber.tag(TAG()).i(
            "validating subscription purchase from remote server"
        )
        // validatePurchase reaches the server through updatePremiumStatus, a PUT to users/{id}
        // with the purchase request as body, and returns the user built from the reply.
        return fromResponse(fetch(userApiService.updatePremiumStatus(userId, request)))
    }

    override fun updatePartnerNotifications(
        userId: Long,
        request: UpdatePartnerNotificationRequest
    ): User? {
        Timber.tag(TAG()).i("updating user partner notifications on remote server")
        return fromResponse(
            fetch(userApiService.updatePartnerNotifications(userId, request))
        )
    }

    override fun deleteUser(): User? {
        Timber.tag(TAG()).i("deleting user from remote server")
        // deleteUser sends PUT users/suspend rather than an HTTP DELETE, then converts the
        // returned user.
        return fromResponse(fetch(userApiService.deleteUser()))
    }

    override fun initiateUserDataExport() {
        Timber.tag(TAG()).i("initiating user data export on remote server")
        // fetch's result is not used, so callers get Unit whatever the server replies.
        fetch(userApiService.generateExport())
    }

    override fun validateSubscriptionCode(request: SubscriptionCodeRequest): Boolean {
        Timber.tag(TAG()).i("validating subscription code on remote server")
        // Returns false only when fetch yields a SubscriptionCodeResponse whose errors list has at
        // least one entry. A null or empty errors list gives true.
        return fetch(userApiService.validateSubscriptionCode(request))?.errors.isNullOrEmpty()
    }

    override fun validatePairingCode(userId: Long, request: PairingCodeRequest): User? {
        Timber.tag(TAG()).i("validating pairing code on remote server")
        // Pairing goes through the same PUT users/{id} path as the other profile updates, carrying
        // a PairingCodeRequest body.
        return fromResponse(fetch(userApiService.validatePairingCode(userId, request)))
    }

    override fun unPairUser(): User? {
        Timber.tag(TAG()).i("un-pairing user on remote server")
        return fromResponse(fetch(userApiService.unPairUser()))
    }

    override fun updatePartnerDetails(userId: Long, request: UpdatePartnerDetailsRequest): User? {
        Timber.tag(TAG()).i("updating user partner details on remote server")
        return fromResponse(
            fetch(userApiService.updatePartnerDetails(userId, request))
        )
    }

    override fun updateDailyReflectionAt(
        userId: Long,
        request: UpdateDailyReflectionRequest
    ): User? {
        Timber.tag(TAG()).i("updating user daily reflection reminder on remote server")
        return fromResponse(
            fetch(userApiService.updateDailyReflectionAt(userId, request))
        )
    }

    override fun updateOrganisationCode(
        userId: Long,
        request: UpdateOrganisationCodeRequest
    ): User? {
        Timber.tag(TAG()).i("updating user organisation code on remote server")
        return fromResponse(
            fetch(userApiService.updateOrganisationCode(userId, request))
        )
    }

}
