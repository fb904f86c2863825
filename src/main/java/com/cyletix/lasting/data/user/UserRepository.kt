/*
 * Declares synchronous user operations that return their results directly instead of through
 * callbacks. Most calls return a nullable User; validateSubscriptionCode returns a Boolean and
 * initiateUserDataExport returns nothing. Each update scoped to an id takes the user's id plus a
 * typed request object.
 */
package com.cyletix.lasting.data.user

import com.cyletix.lasting.data.user.requests.PairingCodeRequest
import com.cyletix.lasting.data.user.requests.PremiumPurchaseRequest
import com.cyletix.lasting.data.user.requests.SubscriptionCodeRequest
import com.cyletix.lasting.data.user.requests.UpdateDailyReflectionRequest
import com.cyletix.lasting.data.user.requests.UpdateOrganisationCodeRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerDetailsRequest
import com.cyletix.lasting.data.user.requests.UpdatePartnerNotificationRequest

interface UserRepository {

    /**
     * Takes no arguments, so the implementation alone decides which user's profile is loaded.
     */
    fun fetchUserProfile(): User?

    fun validatePairingCode(userId: Long, request: PairingCodeRequest): User?

    fun validateSubscriptionCode(request: SubscriptionCodeRequest): Boolean

    fun updateDailyReflectionAt(userId: Long, request: UpdateDailyReflectionRequest): User?

    fun updateOrganisationCode(userId: Long, request: UpdateOrganisationCodeRequest): User?

    fun updatePartnerDetails(userId: Long, request: UpdatePartnerDetailsRequest): User?

    fun updatePartnerNotifications(userId: Long, request: UpdatePartnerNotificationRequest): User?

    fun validatePurchase(userId: Long, request: PremiumPurchaseRequest): User?

    fun initiateUserDataExport()

    /**
     * deleteUser and unPairUser take no user id, unlike the update calls above.
     */
    fun deleteUser(): User?

    fun unPairUser(): User?
}
