/*
 * Connects an activity to Google Play Billing for the three subscription products listed in the
 * companion, loads their details and current purchases, and runs the purchase flow. onCreate
 * builds the client and, once the connection is set up, fetches SKU details into skuDetailsResult
 * and queries owned purchases. New or restored purchases go through handlePurchases, which marks
 * the subscription active, reports it to the backend and acknowledges it. The price and savings
 * getters read the cached SKU details and fall back to fixed strings until they arrive. Analytics
 * events carry screenLocation, variant and the elapsed duration.
 */
package com.cyletix.lasting.legacy.ui.base

import android.os.Bundle
import android.os.Handler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data_source.common.GsonHelper
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.settings.models.SubscriptionType
import com.cyletix.lasting.v2.extensions.TAG
import timber.log.Timber
import java.util.Calendar
import com.cyletix.lasting.legacy.ui.base.events.BillingInitializedEvent
import org.greenrobot.eventbus.EventBus
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Subclasses get purchase callbacks through this class registering itself as the billing client's
 * purchases listener; subscriptionStateChanged is the hook for reacting to a change found by
 * queryPurchases.
 */
abstract class BillingCapableActivity : BaseActivity(), PurchasesUpdatedListener, PurchaseHistoryResponseListener {

    companion object {
        /**
         * Lives in the companion, so every activity of this type reads and writes the same flag.
         */
        var subscriptionActive = false
        /**
         * Product ids sent to Play; getSkuDetails, onPurchased and checkReceipt match on these
         * exact strings.
         */
        const val lastingPlusMonthlySubKey = "com.connect.plus.subscription.monthly.11.99"
        const val lastingPlusYearlySubKey = "com.connect.plus.subscription.yearly.79.99"
        const val lastingMonthly29SubKey = "com.connect.subscription.monthly.29.99"

        /**
         * Intent extra read in onCreate to fill screenLocation for analytics.
         */
        const val LOCATION_EXTRA = "mixpanel_location"
    }

    /**
     * Set only by a successful setup and cleared on disconnect; startServiceConnection uses it to
     * skip reconnecting.
     */
    private var isBillingServiceConnected = false
    lateinit var billingClient: BillingClient

    /**
     * Elapsed milliseconds since startTime, refreshed once a second by timerRunnable and formatted
     * by getDurationString.
     */
    var startTime: Long = 0
    var duration: Long = 0

    var screenLocation = "Unknown"
    var variant = "2.0"

    var timerHandler: Handler = Handler()

    /**
     * Each run recomputes duration and posts itself again after 1000 ms, so it repeats until its
     * callbacks are removed from timerHandler.
     */
    var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            duration = System.currentTimeMillis() - startTime
            timerHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The client must exist before startServiceConnection and every other billing call;
        // setListener(this) routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(ReduxLastingApplication.getContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The block runs only after setup returns OK; SKU details load asynchronously, so the
        // getters use their fallback values and the purchase methods do nothing until
        // BillingInitializedEvent is posted.
        startServiceConnection {
            // we got connected to Play Store SDK - let's set up our goods/services
            querySubscriptionsSkuDetails(
                onSuccess = {
                    skuDetailsResult.addAll(it)
                    EventBus.getDefault().post(BillingInitializedEvent())
                },
                onError = { err, msg ->
                    AlertPopup.showAlert(this, null, msg)
                })

            queryPurchases()
        }

        // A missing or null extra leaves screenLocation as "Unknown".
        if(intent.hasExtra(LOCATION_EXTRA)) screenLocation = intent.getStringExtra(LOCATION_EXTRA) ?: "Unknown"
    }

    /**
     * Runs executeOnSuccess right away when already connected, otherwise after setup succeeds. A
     * setup result other than OK drops the callback with no retry and no error.
     */
    private fun startServiceConnection(executeOnSuccess: () -> Unit) {
        if (isBillingServiceConnected) {
            Timber.tag(TAG).d("startServiceConnection BillingServiceConnected")
            executeOnSuccess()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Timber.tag(TAG).d("onBillingSetupFinished(...), billingResult=$billingResult")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isBillingServiceConnected = true
                        executeOnSuccess()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Timber.tag(TAG).d("onBillingServiceDisconnected()")
                    // Clearing the flag makes the next startServiceConnection call connect again
                    // instead of using a dead connection.
                    isBillingServiceConnected = false
                }
            })
        }
    }

    open fun subscriptionStateChanged(subscriptionStatus: Boolean) {
    }

    /**
     * Recomputes the shared subscriptionActive flag from the subscriptions Play reports as owned,
     * and calls subscriptionStateChanged only when the value differs from before the query.
     */
    fun queryPurchases() {
        if (isSubscriptionPurchaseSupported()) {
            val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).d("Success querying purchases: ${purchasesResult.purchasesList}")
                val previous = subscriptionActive
                // The flag is cleared first; within this call only onPurchased, reached for an
                // unacknowledged PURCHASED entry, sets it back to true.
                subscriptionActive = false
                purchasesResult.purchasesList?.let { handlePurchases(it) }
                if (previous != subscriptionActive) {
                    Timber.tag(TAG).d("Subscription state has changed from $previous to $subscriptionActive")
                    subscriptionStateChanged(subscriptionActive)
                }
            } else {
                Timber.tag(TAG).d("Error trying to query purchases: $purchasesResult")
            }
        } else {
            Timber.tag(TAG).d("Subscription purchases are not supported")
        }
    }

    private fun isSubscriptionPurchaseSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag(TAG).d("isSubscriptionPurchaseSupported(), not supported, error response: $billingResult")
        }
        Timber.tag(TAG).d("isSubscriptionPurchaseSupported Success: ${billingResult.responseCode == BillingClient.BillingResponseCode.OK}")
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Wraps the query in startServiceConnection, so it also works when called before a connection
     * exists.
     */
    private fun querySubscriptionsSkuDetails(onSuccess: (List<SkuDetails>) -> Unit, onError: (Int, String) -> Unit) {
        Timber.tag(TAG).d("querySubscriptionsSkuDetails")

        startServiceConnection {
            querySubscriptionSkuDetails(listOf(lastingPlusMonthlySubKey, lastingPlusYearlySubKey, lastingMonthly29SubKey), onSuccess, onError)
        }
    }

    private fun querySubscriptionSkuDetails(skuList: List<String>, onSuccess: (List<SkuDetails>) -> Unit, onError: (Int, String) -> Unit) {
        Timber.tag(TAG).d("querySubscriptionSkuDetails")

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)

        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (!(billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList == null)) {
                onSuccess(skuDetailsList)
            } else {
                onError(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }

    /**
     * Result of a purchase flow started by launchBillingFlow; each response code maps to a
     * different analytics action.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag(TAG).d("onPurchasesUpdated")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.tag(TAG).d("onPurchasesUpdated BillingClient.BillingResponseCode.OK")
                // A null list with OK is logged and nothing else happens.
                purchases?.apply { handlePurchases(this) }
                Timber.tag(TAG).d("onPurchasesUpdated(), $purchases")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user canceling the purchase flow.
                trackSegmentEvent("Cancel Payment")
                Timber.tag(TAG).d("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                // Handle a "service unavailable" or "billing unavailable" error.
                trackSegmentEvent("Upgrade Failed (No Internet)")
                Timber.tag(TAG).d("onPurchasesUpdated() - service unavailable")
            }
            BillingClient.BillingResponseCode.ERROR -> {
                trackSegmentEvent("Upgrade Failed")
                AlertPopup.showGenericError(this)
            }
            // The user already holds the product, so purchases are queried again to refresh the
            // flag and a restored message is shown.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                trackSegmentEvent("Purchase Restored")
                Timber.tag(TAG).d("onPurchasesUpdated() - item already owned")
            queryPurchases()
            AlertPopup.showAlert(this, null, ReduxLastingApplication.getContext().getString(R.string.purchase_restored))
            }
            else -> {
                Timber.tag(TAG).d("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Only PURCHASED entries that Play has not yet acknowledged are processed. onPurchased runs
     * before the acknowledgement is sent, and the acknowledgement result is only logged.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            purchases.forEach {
                when (it.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        Timber.tag(TAG).d("onPurchasesUpdated Purchase.PurchaseState.PENDING")
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        Timber.tag(TAG).d("onPurchasesUpdated Purchase.PurchaseState.PURCHASED")
                        if (!it.isAcknowledged) {
                            onPurchased(it)

                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken)
                                .build()

                            billingClient.acknowledgePurchase(params) { billingResult ->
                                Timber.tag(TAG).d("acknowledgePurchase(), billingResult:$billingResult")
                            }
                        }
                    }
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        Timber.tag(TAG).d("onPurchasesUpdated Purchase.PurchaseState.UNSPECIFIED_STATE")
                    }
                }
            }
        } else {
            Timber.tag(TAG).d("queryPurchases empty list")
        }
    }

    /**
     * Only the first SKU of the purchase is used for analytics, the active flag and the receipt.
     * skus.first() throws on an empty list.
     */
    private fun onPurchased(it: Purchase) {
        Timber.tag(TAG).d("Purchased product %s", it.skus.first())

        analyticsTracker.trackEvent("Premium Screen Interaction", mapOf(
            "product_id" to it.skus.first(),
            "Location" to screenLocation,
            "action" to "Upgrade Succeeded",
            "Variant" to variant
        ).toList())

        // The "Order Completed" event is skipped when the details for this SKU were never loaded.
        getSkuDetails(it.skus.first())?.let { skuDetails ->

            analyticsTracker.trackEvent("Order Completed",
                    properties = mapOf(
                            "order_id" to it.skus.first(),
                            "affiliation" to it.orderId,
                            "total" to skuDetails.price,
                            "currency" to skuDetails.priceCurrencyCode,
                            "products" to GsonHelper.gsonBuilder.toJson(listOf<Any>(
                                mapOf(
                                    "product_id" to it.purchaseToken,
                                    "sku" to skuDetails.subscriptionPeriod,
                                    "sku" to skuDetails.subscriptionPeriod,
                                    "name" to skuDetails.title,
                                    "price" to skuDetails.price,
                                    "Variant" to skuDetails.subscriptionPeriod,
                                    "quantity" to 1,
                                    "category" to when (it.skus.first()) {
                                        lastingPlusMonthlySubKey -> "Monthly"
                                        lastingMonthly29SubKey -> "Monthly"
                                        lastingPlusYearlySubKey -> "Yearly"
                                        else -> "Unknown"
                                    }
                                )
                            ))
                        ).toList()
                    )

        }

        // Marks the subscription active for every instance and flags the cached user as premium
        // before the backend call in checkReceipt.
        subscriptionActive = true
        DataController.shared().currentUser?.apply { premium = true }

        // Any id other than the three known ones is labelled "Unknown".
        val label = when (it.skus.first()) {
            lastingPlusYearlySubKey -> "Lasting Plus Yearly (7-day trial)"
            lastingMonthly29SubKey -> "Lasting Monthly (7-day trial)"
            lastingPlusMonthlySubKey -> "Lasting Plus Monthly (7-day trial)"
            else -> "Unknown"
        }

        analyticsTracker.trackEvent("Upgrade Finished", mapOf("Label" to label).toList())

        checkReceipt(it)
    }

    /**
     * Sends the purchase token, product id, price, trial flag and an expiry date to the backend,
     * but only when a current user with an id exists.
     */
    private fun checkReceipt(purchase: Purchase) {
        val user = DataController.shared().currentUser

        if (user?.id != null) {
            val purchaseToken = purchase.purchaseToken
            val subscriptionId = purchase.skus.first()
            val productDetails = getSkuDetails(subscriptionId)

            var purchaseAmount = "0.0"
            var isFreeTrial = false

            // Without loaded SKU details the amount stays "0.0" and isFreeTrial stays false. With
            // details: a free trial period gives "0.0" and isTrial true; otherwise the
            // introductory price is used if an intro period is set, else the regular price.
            if (productDetails != null) {
                isFreeTrial = productDetails.freeTrialPeriod.isNotBlank()
                purchaseAmount = when {
                    !isFreeTrial && productDetails.introductoryPricePeriod.isNotBlank() -> productDetails.introductoryPrice
                    !isFreeTrial -> productDetails.price
                    else -> "0.0"
                }
            }
            var expirationString = ""
            // Expiry is the purchase time plus one year for the yearly SKU or one month for the
            // monthly ones; for example, a purchase on 31 January gets 28 or 29 February, because
            // Calendar clamps the day. An unknown SKU keeps the purchase time, and a non-PURCHASED
            // state sends an empty string.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(purchase.purchaseTime)
                when (subscriptionId) {
                    lastingPlusYearlySubKey -> calendar.add(Calendar.YEAR, 1)
                    lastingMonthly29SubKey -> calendar.add(Calendar.MONTH, 1)
                    lastingPlusMonthlySubKey -> calendar.add(Calendar.MONTH, 1)
                }
                // Date.toString uses the device's default time zone and format.
                expirationString = calendar.time.toString()
            }


            UserHandler.updatePremiumStatus(
                UpdateUserRequest.makeReceipt(
                    id = user.id!!,
                    receiptData = purchaseToken,
                    productID = subscriptionId,
                    expiryDate = expirationString,
                    price = purchaseAmount,
                    isTrial = isFreeTrial
                ),
                object : WebserviceResponseHandler {
                    // Called for success and error alike. Only a PremiumActivity with the flag
                    // still set moves to the activated screen, and the user is identified to
                    // analytics either way.
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        if(this@BillingCapableActivity is PremiumActivity) {
                            if(subscriptionActive) {
                                this@BillingCapableActivity.goToPremiumActivated()
                            }
                        }

                       analyticsTracker.identify(user)
                    }
                }
            )
        }
    }

    /**
     * Handles purchase history results when this activity is registered as the history listener.
     * An empty list, a null list or a result other than OK does nothing.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: List<PurchaseHistoryRecord>?
    ) {
        Timber.tag(TAG).d("onPurchaseHistoryResponse")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchaseHistoryList.isNullOrEmpty()) {
            // queryPurchases runs once for each history record, and a restored event is tracked
            // with that record's first SKU.
            purchaseHistoryList.forEach {
                queryPurchases()
                trackPurchaseRestoredEvent(it.skus.first())
            }
        }
    }

    // skuDetailsResult is populated once the subscription SKU details query succeeds
    private val skuDetailsResult: MutableList<SkuDetails> = mutableListOf()

    /**
     * Linear search by product id over the cached details; it returns null before the details
     * query succeeds or if Play did not return that SKU.
     */
    private fun getSkuDetails(skuType: String) = skuDetailsResult.find {
        skuType == it.sku
    }

    /**
     * Does nothing when the monthly SKU details are not loaded yet. "Upgrade Initiated" means the
     * flow opened; the outcome arrives later in onPurchasesUpdated.
     */
    fun purchaseSingleMonthlySubscription() {
        val skuSubscription: SkuDetails? = getSkuDetails(lastingMonthly29SubKey)

        skuSubscription?.let { skuDetailsParam ->
            startServiceConnection {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsParam)
                    .build()
                val billingResult = billingClient.launchBillingFlow(this, flowParams)
                Timber.tag(TAG).d("startPurchaseFlow(...), billingResult: $billingResult")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    analyticsTracker.trackEvent("Upgrade Initiated")
                }
            }
        }
    }

    /**
     * Same flow as the monthly purchase, using the yearly SKU's details.
     */
    fun purchaseYearlySubscription() {
        val skuSubscription: SkuDetails? = getSkuDetails(lastingPlusYearlySubKey)

        skuSubscription?.let { skuDetailsParam ->
            startServiceConnection {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsParam)
                    .build()
                val billingResult = billingClient.launchBillingFlow(this, flowParams)
                Timber.tag(TAG).d("startPurchaseFlow(...), billingResult: $billingResult")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    analyticsTracker.trackEvent("Upgrade Initiated")
                }
            }
        }
    }

    /**
     * Play's localized price string, or a fixed fallback until the details load.
     */
    fun getSingleMonthlySubscriptionCost() : String {
        return getSkuDetails(lastingMonthly29SubKey)?.price ?: "$29.99"
    }

    fun getYearlySubscriptionCost() : String {
        return getSkuDetails(lastingPlusYearlySubKey)?.price ?: "$79.99"
    }

    /**
     * Yearly price divided by 12, shown with two decimals and the currency's symbol for the
     * default locale. For example, 79,990,000 micros gives 79.99 / 12 = 6.6658, shown as "$6.67"
     * in a US locale.
     */
    fun getYearlySubscriptionSavings() : String {
        val yearlyDetails: SkuDetails? = getSkuDetails(lastingPlusYearlySubKey)
        return if (yearlyDetails != null) {
            val currency = Currency.getInstance(yearlyDetails.priceCurrencyCode)

            val rawMonthlyPrice = yearlyDetails.priceAmountMicros.getPriceAmount() / 12.0

            // Calculate and format price
            val formattedPrice = String.format(Locale.getDefault(), "%.2f", rawMonthlyPrice * 100 / 100.0)

            Currency.getInstance(currency.currencyCode).symbol + formattedPrice
        } else {
            "$6.67"
        }
    }

    /**
     * Compares twelve months of the monthly SKU with one year of the yearly SKU. For example,
     * 29.99 monthly and 79.99 yearly give 359.88 - 79.99 = 279.89, and 279.89 / 359.88 * 100 =
     * 77.77, which rounds to "78%". Returns "50%" if either SKU's details are missing.
     */
    fun getAnnualSubscriptionSavingsPercentage() : String {
        val monthlyDetails: SkuDetails? = getSkuDetails(lastingMonthly29SubKey)
        val yearlyDetails: SkuDetails? = getSkuDetails(lastingPlusYearlySubKey)

        if (yearlyDetails == null || monthlyDetails == null) {
            return "50%"
        }

        val monthly: Double = monthlyDetails.priceAmountMicros.getPriceAmount()
        val annual: Double = yearlyDetails.priceAmountMicros.getPriceAmount()

        val savings = monthly * 12 - annual
        val savingsPercentage = (savings / (monthly * 12)) * 100f

        return savingsPercentage.roundToInt().toString() + "%"
    }

    /**
     * Returns null while the shared flag is false. Otherwise it picks the first SKU whose details
     * are cached, checking MONTHLY_29, then MONTHLY_PLUS, then ANNUAL_PLUS.
     */
    fun getSubscriptionType(): SubscriptionType? {
        return if (subscriptionActive) {
            val monthlyDetails: SkuDetails? = getSkuDetails(lastingMonthly29SubKey)
            val monthlyPlusDetails: SkuDetails? = getSkuDetails(lastingPlusMonthlySubKey)
            val yearlyDetails: SkuDetails? = getSkuDetails(lastingPlusYearlySubKey)

            when {
                monthlyDetails != null -> {
                    SubscriptionType.MONTHLY_29
                }
                monthlyPlusDetails != null -> {
                    SubscriptionType.MONTHLY_PLUS
                }
                yearlyDetails != null -> {
                    SubscriptionType.ANNUAL_PLUS
                }
                else -> null
            }
        } else {
           null
        }
    }

    /**
     * Refreshes ownership when the app comes back to the foreground, so a change made outside the
     * app can reach subscriptionStateChanged.
     */
    override fun appOpenedFromBackground() {
        super.appOpenedFromBackground()
        queryPurchases()
    }

    override fun onDestroy() {
        // Release the billing connection.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }

        super.onDestroy()
    }

    /**
     * The restored event adds the product id to the same fields trackSegmentEvent sends.
     */
    private fun trackPurchaseRestoredEvent(productId: String) {
        analyticsTracker.trackEvent("Premium Screen Interaction", mapOf(
            "product_id" to productId,
            "Location" to screenLocation,
            "action" to "Purchase Restored",
            "Duration" to getDurationString(),
            "Variant" to variant
        ).toList())
    }

    private fun trackSegmentEvent(action: String) {
        analyticsTracker.trackEvent("Premium Screen Interaction", mapOf(
            "Location" to screenLocation,
            "action" to action,
            "Duration" to getDurationString(),
            "Variant" to variant
        ).toList())
    }

    /**
     * Formats minutes and zero-padded seconds. For example, 125,400 ms gives 125 s, which is
     * "2:05". A duration of zero or less gives "n/a".
     */
    fun getDurationString(): String {
        return if (duration > 0) {
            val seconds = (duration / 1000).toInt()
            val minutes = seconds / 60
            val remainSeconds = seconds % 60
            String.format(Locale.getDefault(), "%d:%02d", minutes, remainSeconds)
        } else {
            "n/a"
        }
    }
    /**
     * Play reports prices in micros; dividing by one million gives the currency amount, so
     * 29,990,000 becomes 29.99.
     */
    private fun Long.getPriceAmount(): Double {
        return this / 1_000_000.0
    }
}
