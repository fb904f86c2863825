/*
 * Holds a user's account and profile fields as a serializable data class, with the partner nested
 * as another User, and derives status answers from those nullable fields. Login, pairing and
 * premium checks read the raw flags and treat null as not set. The wedding date is kept as epoch
 * seconds and turned into a Date or a day count on request. Coach session access and the guest
 * pass build on isPremium, and the guest pass also depends on account age in days.
 */
package com.cyletix.lasting.data.user

import com.cyletix.lasting.data.extensions.timeDifference
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.TimeUnit

data class User(
        var token: String? = null,
        var email: String? = null,
        var firstName: String? = null,
        var gender: String? = null,
        var id: Long? = null,
        var lastName: String? = null,
        var profileImageURL: String? = null,
        var profileImageID: Long? = null,
        var premium: Boolean? = null,
        var partnerCode: String? = null,
        var partnerCodeUsed: Boolean? = null,
        var isPrimaryUser: Boolean? = null,
        var partnerName: String? = null,
        var weddingDate: Double? = 0.toDouble(),
        var allowEmailFlags: Boolean? = false,
        var receiptData: String? = null,
        var hasFreeSubscription: Boolean? = null,
        var organization: String? = null,
        var cancelledAt: Date? = null,
        var createdAt: Date? = null,
        var allowPartnerNotifications: Boolean? = null,
        var allowDailyReflectionNotificationsAt: Date? = null,
        var allowSessionComparisonNotifications: Boolean? = null,
        var allowPartnerMessageNotifications: Boolean? = null,
        var startOverRequestedAt: Date? = null,
        var devicePlatform: String? = null,
        var sharingCode: String? = null,
        var stripeToken: String? = null,
        var stripeSubscription: String? = null,
        var stripeSubscriptionId: String? = null,
        var thirdPartyAccount: String? = null,
        var partner: User? = null,
        var shouldShowPartnerPairCell: Boolean = true,
        var userHasCompletedASession: Boolean = false,
        var numberOfCoachSessionsComplete: Int = 0,
        var currentSeriesID: Int? = null,
        var isCurrentlyEngagedSelected: Boolean = false

) : Serializable {

    // A token made only of whitespace, or an empty one, counts as logged out.
    val isLoggedIn: Boolean get() = !token.isNullOrBlank()

    fun isPaired(): Boolean {
        // Only an explicit false counts here, so a null isPrimaryUser with no used partner code
        // reads as unpaired.
        if (isPrimaryUser == false || partnerCodeUsed == true) {
            return true
        }
        return false
    }

    // A null flag counts as false, and either flag alone is enough for premium.
    val isPremium: Boolean
        get() {
            val premiumFlag = premium ?: false
            val freeSubFlag = hasFreeSubscription ?: false
            return premiumFlag || freeSubFlag
        }

    fun getDaysMarried(): String {
        var daysMarried = "many"
        val wedding_date = this.weddingDate

        // A null or 0.0 weddingDate means the date is unset, so the result stays "many".
        if (wedding_date != null && wedding_date != 0.0) {
            // weddingDate holds seconds since the epoch
            val weddingDate = Date(wedding_date.toLong() * 1000)
            val currentDate = Date()
            val diff = currentDate.time - weddingDate.time
            // The conversion truncates toward zero, so 1234.9 days become 1234 and give "1,234"; a
            // date two or more days ahead goes negative and leaves "many".
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            if (days > 0) {
                daysMarried = DecimalFormat("#,###,###").format(days)
            } else if (days == 0L) {
                daysMarried = "1"
            }
        }
        return daysMarried
    }

    val weddingDate_2: Date?
        get() {
            var weddingDate: Date?
            val wedding_date = this.weddingDate
            // Uses the same seconds-to-milliseconds rule as getDaysMarried, and returns null when
            // the date is unset.
            if (wedding_date != null && wedding_date != 0.0) {
                weddingDate = Date(wedding_date.toLong() * 1000)
            } else {
                weddingDate = null
            }
            return weddingDate
        }

    fun hasNames(): Boolean {
        return !firstName.isNullOrBlank() && !partnerName.isNullOrBlank()
    }

    fun isAllowedToViewCoachSession(): Boolean {
        // Non-premium users may open sessions until 5 are complete: with 4 done access is allowed,
        // with 5 it is refused.
        return isPremium || this.numberOfCoachSessionsComplete < 5
    }

    fun showGuestPass(): Boolean {
        // The age must be strictly over 7, so an account on day 7 gets no guest pass.
        var afterSeven = getAccountAgeByDays() > 7
        return isPremium && afterSeven
    }

    fun getAccountAgeByDays(): Int {
        val created = this.createdAt
        // A missing createdAt gives age 0, which keeps showGuestPass false.
        return (created?.timeDifference(TimeUnit.DAYS)?: 0L).toInt()
    }

}
