/*
 * Holds the signed-in account as parsed by Gson, accepting both underscore and hyphen key
 * spellings through alternate names. Premium status is derived rather than stored: the premium
 * getter ORs a global billing flag from BillingCapableActivity, the two stored premium flags, and
 * the Stripe state from subscriptionInfo or stripeSubscriptionId. updateUser merges a freshly
 * fetched User into this one field by field. Setting currentSeriesID persists the whole user
 * through DataController.
 */
package com.cyletix.lasting.legacy.model

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.concurrent.TimeUnit

class User {

    @JvmField
    var id: Int? = null
    /**
     * Read only through premium and copyPremiumValue, and written only through premium.
     */
    @SerializedName("premium")
    private var premiumFlag: Boolean = false
    @SerializedName("is_connect", alternate = ["is-connect"])
    var isConnect: Boolean = false
    @SerializedName("is_connect_premium", alternate = ["is-connect-premium"])
    var isConnectPremium: Boolean = false
    @JvmField
    @SerializedName("has-free-subscription", alternate = ["has_free_subscription"])
    var hasFreeSubscription: Boolean = false
    @JvmField
    var email: String? = null
    @JvmField
    @SerializedName("first-name", alternate = ["first_name"])
    var firstName: String? = null
    @JvmField
    @SerializedName("last-name", alternate = ["last_name"])
    var lastName: String? = null
    @JvmField
    @SerializedName("wedding-date", alternate = ["wedding_date"])
    var weddingDate: Double? = 0.0
    /**
     * Defaults to true; updateUser copies it from the incoming user even when it is false.
     */
    @SerializedName("is-primary-user", alternate = ["is_primary_user"])
    var isPrimaryUser: Boolean = true
    @JvmField
    @SerializedName("image_id", alternate = ["image-id"])
    var profileImageID: Int? = null
    var gender: String? = null
    @JvmField
    @SerializedName("image_url", alternate = ["photo_url"])
    var profileImageURL: String? = null
    @JvmField
    var organization: String? = null
    @SerializedName("created-at", alternate = ["created_at"])
    var createdAt: Date? = null
    @SerializedName("stripe_token", alternate = ["stripe-token"])
    var stripeToken: String? = null
    @SerializedName("device_platform", alternate = ["device-platform"])
    var devicePlatform: String? = null
    @JvmField
    var userHasCompletedASession: Boolean = false
    var currentlyEngagedSelected: Boolean = false
    @JvmField
    var numberOfCoachSessionsComplete: Int = 0
    @SerializedName("stripe_subscription", alternate = ["stripe-subscription"])
    var stripeSubscription: String? = null
    // Defaults to the first series; every change is persisted right away.
    var currentSeriesID: Int? = null
        get() = field ?: 1
        set(currentSeriesID) {
            // The field is assigned before storeUser runs, so the stored user already holds the
            // new value.
            field = currentSeriesID
            DataController.shared().storeUser()
        }
    @SerializedName("start_over_requested_at", alternate = [""])
    var startOverRequestedAt: Date? = null

    @SerializedName("stripe_subscription_id", alternate = ["stripe-subscription-id"])
    var stripeSubscriptionId: String? = null

    @SerializedName("third_party_account", alternate = ["third-party-account"])
    var thirdPartyAccount: String? = null

    @SerializedName("sharing_code", alternate = ["sharing-code"])
    var sharingCode: String?  = null

    @SerializedName("unlimited_workshop_code", alternate = ["unlimited-workshop-code"])
    var unlimitedWorkshopsCode: String?  = null

    @SerializedName("subscription_info", alternate = ["subscription-info"])
    var subscriptionInfo: SubscriptionInfo?  = null

    @JvmField
    @SerializedName("allow-daily-reflection-notifications-at", alternate = ["allow_daily_reflection_notifications_at"])
    var allowDailyReflectionNotificationsAt: Date? = null
    @JvmField
    var token: String? = null

    fun shouldShowCoachIntro(): Boolean {
        return numberOfCoachSessionsComplete == 0
    }

    /**
     * Non-premium users pass only while fewer than five sessions are complete: 4 gives true, 5
     * gives false.
     */
    fun isAllowedToViewCoachSession(): Boolean {
        return premium || numberOfCoachSessionsComplete < 5
    }

    fun hasNames(): Boolean = firstName?.isNotBlank() ?: false

    /**
     * Never null: a null or blank firstName falls back to the localized you_label string.
     */
    val userName: String get() = when(firstName == null || firstName!!.isBlank()) {
        true  -> ReduxLastingApplication.context.getString(R.string.you_label)
        false -> firstName!!
    }

    /**
     * Nullable fields are copied only when the incoming value is non-null, so a sparse response
     * keeps existing values. Booleans and allowDailyReflectionNotificationsAt are copied as they
     * are, even when false or null. A null argument leaves this user unchanged.
     */
    fun updateUser(user: User?) {
        user ?: return

        // Read before any assignment; it takes only the incoming stored flags, without the billing
        // and Stripe parts of the premium getter.
        val copyPremiumValue = user.copyPremiumValue()

        this.apply {
            user.id?.run { this@User.id = this }
            // Setting premium writes the same value to both premiumFlag and isConnectPremium.
            // isConnectPremium is overwritten again at the end.
            this@User.premium = copyPremiumValue
            hasFreeSubscription = user.hasFreeSubscription
            user.email?.run { this@User.email = this }
            user.firstName?.run { this@User.firstName = this }
            user.lastName?.run { this@User.lastName = this }
            user.weddingDate?.run { this@User.weddingDate = this }
            this@User.isPrimaryUser = user.isPrimaryUser
            user.profileImageID?.run { this@User.profileImageID = this }
            user.gender?.run { this@User.gender = this }
            user.organization?.run { this@User.organization= this }
            user.createdAt?.run { this@User.createdAt = this }
            user.stripeToken?.run { this@User.stripeToken = this }
            user.devicePlatform?.run { this@User.devicePlatform = this }
            user.stripeSubscription?.run { this@User.stripeSubscription = this }
            user.startOverRequestedAt?.run { this@User.startOverRequestedAt = this }
            user.stripeSubscriptionId?.run { this@User.stripeSubscriptionId = this }
            user.thirdPartyAccount?.run { this@User.thirdPartyAccount = this }
            user.sharingCode?.run { this@User.sharingCode = this }
            user.unlimitedWorkshopsCode?.run { this@User.unlimitedWorkshopsCode = this }
            // Runs after stripeSubscriptionId is merged but before subscriptionInfo is, so this
            // check still sees the old subscriptionInfo. Clearing the ID also calls storeUser
            // through its setter, and the getter then reports series 1.
            if (!this@User.premium) {
                this@User.currentSeriesID = null
            }
            // Copied even when null, so an existing value can be cleared.
            this@User.allowDailyReflectionNotificationsAt = user.allowDailyReflectionNotificationsAt
            user.subscriptionInfo?.run { this@User.subscriptionInfo = this }
            this@User.isConnect = user.isConnect
            this@User.isConnectPremium = user.isConnectPremium
        }
    }

    override fun toString(): String {
        return """
            user.id: ${id}
            user.premium: ${premium}
            user.hasFreeSubscription: ${hasFreeSubscription}
            user.firstName: ${firstName}
            user.lastName: ${lastName}
            user.weddingDate: ${weddingDate}
            user.isPrimaryUser: ${isPrimaryUser}
            user.profileImageID: ${profileImageID}
            user.gender: ${gender}
            
            """.trimIndent()
    }

    /**
     * Example: with the billing flag off, both stored flags false and no subscriptionInfo, any
     * non-blank stripeSubscriptionId still makes this true. Setting false clears both stored
     * flags, but the getter can still return true while billing or Stripe state is active.
     */
    var premium: Boolean
        get() = BillingCapableActivity.subscriptionActive || premiumFlag || isConnectPremium || hasActiveStripeSubscriptions()
        set(premium) {
            premiumFlag = premium
            isConnectPremium = premium
        }

    /**
     * Unlike premium, this ignores the stored premium flags, so only billing or Stripe state
     * counts.
     */
    fun hasActiveSubscriptions() = BillingCapableActivity.subscriptionActive  || hasActiveStripeSubscriptions()

    fun copyPremiumValue() = isConnectPremium || premiumFlag

    /**
     * Returns -1 when createdAt is null; otherwise timeDifference's day count is converted to Int.
     */
    fun getAccountAgeByDays(): Int{
        createdAt?.let { return it.timeDifference(TimeUnit.DAYS).toInt() }
        return -1
    }

    /**
     * Null or empty means no; a code made only of spaces still counts as yes.
     */
    fun hasUnlimtedWorkshops() = unlimitedWorkshopsCode?.isNotEmpty() ?: false

    // Without subscription info, any non-blank Stripe subscription id counts as active.
    fun hasActiveStripeSubscriptions() : Boolean = subscriptionInfo?.run {
            (platform.equals("web",ignoreCase = true) && subscriptionStatus == SubscriptionStatus.IN_TRIAL)
                    || subscriptionStatus == SubscriptionStatus.PREMIUM

    } ?: !(stripeSubscriptionId.isNullOrBlank())

}
