/*
 * Connects to Google Play Billing when the lifecycle reaches ON_CREATE, then restores existing
 * subscription purchases and loads subscription product details into skuDetailsResult.
 * startServiceConnection gates all billing work: it runs a task at once if already connected, or
 * after setup succeeds. Purchases from queryPurchases and from onPurchasesUpdated both pass
 * through handlePurchases, which hands bought items to the subclass's onPurchased and acknowledges
 * them. A Handler timer measures time on screen from the first resume, and trackSegmentEvent sends
 * that duration with analytics events, so intentLocation must be set before any event is tracked.
 */
package com.cyletix.lasting.v2.common.base.vm

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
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
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.v2.common.data.ViewError
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import timber.log.Timber
import java.util.Locale

abstract class BaseBillingViewModel(logoutUseCase: LogoutUseCase, analyticsTracker: AnalyticsTracking) : BaseViewModelNew(logoutUseCase, analyticsTracker), PurchasesUpdatedListener, PurchaseHistoryResponseListener {

    /**
     * Both values are in milliseconds; duration stays 0 until the timer has ticked after startTime
     * was set, which is what onStartTimer checks to detect the first resume.
     */
    private var startTime: Long = 0
    private var duration: Long = 0


    val skuDetailsResult = MutableLiveData<ViewState<List<SkuDetails>>>()
    lateinit var intentLocation: String
    val variant = "2.0"

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the ViewModel, so
     * timer ticks run on that thread.
     */
    private val timerHandler = Handler()
    /**
     * Reposts itself every second, so duration is refreshed once a second until onStopTimer
     * removes the callback.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            duration = System.currentTimeMillis() - startTime
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Set only when setup returns OK and cleared on disconnect, so the next startServiceConnection
     * call reconnects instead of running against a dead connection.
     */
    private var isBillingServiceConnected = false

    /**
     * Built in onViewModelCreated; any billing call made before ON_CREATE throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var billingClient: BillingClient

    fun skuDetailsResult(): LiveData<ViewState<List<SkuDetails>>> = skuDetailsResult

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStartTimer() {
        // Only the first resume sets the start time; later resumes keep counting from it
        if (duration == 0L) {
            startTime = System.currentTimeMillis()
        }
        timerHandler.postDelayed(timerRunnable, 0)
    }

    /**
     * Only stops ticking; startTime is kept, so after the next resume duration also counts the
     * time spent paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onStopTimer() {
        timerHandler.removeCallbacks(timerRunnable)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewModelCreated() {
        // Registers this object as the PurchasesUpdatedListener, so results of launched purchase
        // flows arrive in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(ReduxLastingApplication.context)
            .enablePendingPurchases().setListener(this).build()

        // Both queries run only after setup returns OK; if setup fails, skuDetailsResult is never
        // posted. postValue is used because LiveData accepts it from any thread.
        startServiceConnection {
            queryPurchases()
            querySubscriptionsSkuDetails(
                onSuccess = {
                    skuDetailsResult.postValue(ViewState(ViewState.Status.SUCCESS, it))
                },
                onError = { i, s ->
                    skuDetailsResult.postValue(ViewState(ViewState.Status.ERROR, error = ViewError.General(s)))
                    onPurchaseError(s)
                }
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewModelDestroyed() {
        // Guarded with isReady so endConnection is skipped when the client never connected.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        log("onPurchasesUpdated")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                log("onPurchasesUpdated BillingClient.BillingResponseCode.OK")
                // A null purchases list with an OK code is ignored.
                purchases?.also { handlePurchases(it) }
                log("onPurchasesUpdated(), $purchases")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                trackSegmentEvent("Cancel Payment")
                log("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                trackSegmentEvent("Upgrade Failed (No Internet)")
                log("onPurchasesUpdated() - service unavailable")
            }
            // Re-queries owned subscriptions so the existing one reaches onPurchased. The restore
            // message is then delivered through the subclass's error callback.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                trackSegmentEvent("Purchase Restored")
                log("onPurchasesUpdated() - item already owned")
                queryPurchases()
                onPurchaseError(ReduxLastingApplication.context.getString(R.string.purchase_restored))
            }

            else -> {
                log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
            }
        }

    }

    /**
     * Only PURCHASED items call onPurchased, and onPurchased runs before the acknowledgement
     * whatever its outcome. Pending and unspecified purchases are only logged.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            purchases.forEach { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        log("onPurchasesUpdated Purchase.PurchaseState.PENDING")
                    }
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        log("onPurchasesUpdated Purchase.PurchaseState.UNSPECIFIED_STATE")
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        log("onPurchasesUpdated Purchase.PurchaseState.PURCHASED")
                        onPurchased(purchase)
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
                                log("acknowledgePurchase(), billingResult=$billingResult")
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>?) {
        log("onPurchaseHistoryResponse")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!purchaseHistoryList.isNullOrEmpty()) {
                    purchaseHistoryList.forEach { }
                }
            }
        }
    }

    /**
     * If setup returns a non-OK code, the task is dropped without any callback to the caller.
     */
    private fun startServiceConnection(task: () -> Unit) {
        if (isBillingServiceConnected) {
            log("startServiceConnection BillingServiceConnected")
            task()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    log("onBillingSetupFinished(...), billingResult=$billingResult")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isBillingServiceConnected = true
                        task()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    log("onBillingServiceDisconnected()")
                    isBillingServiceConnected = false
                }
            })
        }
    }

    abstract fun onPurchaseError(error: String)

    abstract fun onPurchased(purchase: Purchase)


    /**
     * The launch result is only logged; the outcome of the purchase itself arrives later in
     * onPurchasesUpdated.
     */
    fun startPurchaseFlow(activity: FragmentActivity, sku: SkuDetails) {
        startServiceConnection {
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(sku).build()
            val billingResult = billingClient.launchBillingFlow(activity, flowParams)
            log("startPurchaseFlow(...), billingResult=$billingResult")

        }
    }


    /**
     * Uses the synchronous queryPurchases for the SUBS type, and only when the device reports
     * subscription support; otherwise nothing is handled.
     */
    private fun queryPurchases() {
        if (isSubscriptionPurchaseSupported()) {
            val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                log("Success querying purchases: ${purchasesResult.purchasesList}")
                handlePurchases(purchasesResult.purchasesList)
            } else {
                log("Error trying to query purchases: $purchasesResult")
            }
        } else {
            log("queryPurchases empty list")
        }
    }


    /**
     * Wraps the detail query in startServiceConnection and always asks for the three product IDs
     * in Sku.
     */
    private fun querySubscriptionsSkuDetails(
        onSuccess: (List<SkuDetails>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        log("querySubscriptionsSkuDetails")
        startServiceConnection {
            querySubscriptionSkuDetails(
                listOf(Sku.MONTHLY, Sku.YEARLY, Sku.YEARLY_30_DAY_TRIAL),
                onSuccess = onSuccess, onError = onError
            )
        }
    }


    private fun querySubscriptionSkuDetails(
        skus: List<String>,
        onSuccess: (List<SkuDetails>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        log("querySubscriptionSkuDetails")
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                onError(billingResult.responseCode, billingResult.debugMessage)
            } else {
                onSuccess(skuDetailsList)
            }
        }
    }

    /**
     * Any code other than OK from isFeatureSupported counts as unsupported.
     */
    private fun isSubscriptionPurchaseSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            log("isSubscriptionPurchaseSupported(), not supported, error response: $billingResult")
        }
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        log("isSubscriptionPurchaseSupported Success: $ok")
        return ok
    }

    fun log(txt: String) {
        Timber.tag(TAG(this)).d(txt)
    }

    /**
     * intentLocation is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun trackSegmentEvent(action: String) {
        analyticsTracker.trackEvent(
            "Premium Screen Interaction", mapOf(
                "Location" to intentLocation,
                "action" to action,
                "Duration" to getDurationString(),
                "Variant" to variant
            ).toList()
        )
    }


    /**
     * Converts duration to minutes and zero-padded seconds, for example 125400 ms gives sec 125
     * and "2:05". It returns "n/a" while no tick has happened.
     */
    private fun getDurationString(): String {
        return if (duration > 0) {
            val sec = (duration / 1000).toInt()
            String.format(Locale.getDefault(), "%d:%02d", sec / 60, sec % 60)

        } else {
            "n/a"
        }
    }

    /**
     * Product IDs requested in querySubscriptionsSkuDetails and matched against SkuDetails.sku in
     * getSubscriptionCost and getSkuDetails.
     */
    object Sku {
        const val YEARLY = "com.lasting.lasting.subscription.annual.trial"
        const val YEARLY_30_DAY_TRIAL = "com.lasting.lasting.subscription.annual.30_trial"
        const val MONTHLY = "com.lasting.lasting.subscription.monthly"

    }

    /**
     * Returns the price string of the first matching product in the latest posted value. It
     * returns null when details are not loaded, the state carries no data, or no sku matches.
     */
    fun getSubscriptionCost(skuType: String): String? {
        (skuDetailsResult.value?.data?.forEach { skuInfo ->
            if (skuType == skuInfo.sku) {
                return skuInfo.price
            }
        })
        return null
    }

    /**
     * The same lookup as getSubscriptionCost, returning the whole SkuDetails.
     */
    fun getSkuDetails(skuType: String): SkuDetails? = skuDetailsResult.value?.data?.firstOrNull { skuType == it.sku }


    companion object {

        /**
         * Reads the character at index 1 as the count and at index 2 as the unit letter. For
         * example, "P1M" with false gives "month", "P1Y" with true gives "1 year", and "P3W" gives
         * "3 weeks". Any other unit letter gives an empty unit word, and strings shorter than 3
         * characters return "".
         */
        fun formatPeriod(period: String, isIncludeSingularNumber: Boolean): String {
            if (period.length < 3) return ""
            val isSingular = period[1] == '1'
            val factor = when {
                period[2] == 'W' -> if (isSingular) "week" else "weeks"
                period[2] == 'M' -> if (isSingular) "month" else "months"
                period[2] == 'Y' -> if (isSingular) "year" else "years"
                else -> ""
            }
            return if (isSingular && !isIncludeSingularNumber) {
                factor
            } else {
                "${period[1]} $factor"
            }
        }


    }
}
