/*
 * Stand-in for Google Play Billing 3.x/4.x (com.android.billingclient:billing, which no registry here serves):
 * only the members the app calls. There is no app store on this machine: the client connects, the user owns no
 * purchase (unpaid), the store lists no product, and a purchase flow cannot start.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}

class Purchase private constructor(
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val purchaseToken: String,
    val skus: List<String>,
    val orderId: String,
    val purchaseTime: Long
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchasesResult(val responseCode: Int, val purchasesList: List<Purchase>?)

class PurchaseHistoryRecord private constructor(val skus: List<String>)

class SkuDetails private constructor(
    val sku: String,
    val price: String,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val title: String,
    val freeTrialPeriod: String,
    val introductoryPricePeriod: String,
    val introductoryPrice: String,
    val priceAmountMicros: Long
)

class SkuDetailsParams private constructor(val skus: List<String>, val type: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        /**
         * Defaults to subs here; the library's build throws if no type was set.
         */
        private var type = BillingClient.SkuType.SUBS
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        /**
         * Does nothing here, and build() works without it or a listener; the library's build
         * throws if either is missing.
         */
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    /**
     * Reports OK at once, inside this call, with isReady already true; the library answers only
     * after connecting to the store's service.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /** Nothing was bought: the user owns no purchase. */
    fun queryPurchases(skuType: String) = PurchasesResult(BillingResponseCode.OK, emptyList())

    /** The store lists no product here; the answer comes later on the main thread, as the store's does. */
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        Handler(Looper.getMainLooper()).post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), emptyList()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "no app store on this device")

    /**
     * Answers ITEM_UNAVAILABLE at once, inside this call, for any token; the library sends the
     * request to the store and answers later.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "no such purchase"))

    /**
     * Reports OK for any feature here, without asking a store.
     */
    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
