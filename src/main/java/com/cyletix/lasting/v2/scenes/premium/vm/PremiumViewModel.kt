/*
 * Backs a premium screen by exposing the user, the user's series and a session as LiveData view
 * states, and by sending completed billing purchases for validation. Each loader posts a LOADING
 * state that keeps the previous data, switches to the IO dispatcher, runs a use case and posts the
 * mapped result. The no-argument startIntroSession chains these steps: it fetches the user series,
 * picks the foundation series, then starts fetches for that series and its first session.
 * onPurchased depends on userResult already holding a loaded user, which refreshUser supplies on
 * resume. Purchase errors go to the optional ReactionListener.
 */
package com.cyletix.lasting.v2.scenes.premium.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.params.ValidatePurchaseParams
import com.cyletix.lasting.data.user.requests.PremiumPurchaseRequest
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.session.FetchSessionByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.ValidatePurchaseUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseBillingViewModel
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PremiumViewModel(
    private val fetchUserUseCase: FetchUserUseCase,
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchSeriesByIdUseCase: FetchSeriesByIdUseCase,
    private val fetchSessionByIdUseCase: FetchSessionByIdUseCase,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseBillingViewModel(logoutUseCase, analyticsTracking) {

    /**
     * Private mutable holders; callers see them only as read-only LiveData through the accessor
     * functions below.
     */
    private val userResult = MutableLiveData<ViewState<User>>()
    private val userSeriesResult = MutableLiveData<ViewState<List<UserSeries>>>()
    private val sessionResult = MutableLiveData<ViewState<Session>>()
    
    var userPairState: Boolean = false
    var attemptingPairing: Boolean = false
    /**
     * Optional screen callback; when it is null, purchase errors are dropped.
     */
    var mReactionListener: ReactionListener? = null

    fun userResult(): LiveData<ViewState<User>> = userResult

    fun userSeriesResult(): LiveData<ViewState<List<UserSeries>>> = userSeriesResult

    fun sessionResult(): LiveData<ViewState<Session>> = sessionResult

    /**
     * Runs only when this view model observes a lifecycle that reaches ON_RESUME, so the user is
     * reloaded each time the screen resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshUser() {
        viewModelScope.launch {
            // Keeping the old data in the LOADING state lets observers go on showing the last
            // known user while the refresh runs.
            userResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = userResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                val result = fetchUserUseCase.executeNow(true)
                userResult.postValue(mapResultToViewResult(result))
            }
        }
    }

    /**
     * Called by the no-argument overload once it has found a session id, and can be called
     * directly with a known id.
     */
    internal fun startIntroSession(sessionId: Long) {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Starting intro session - fetching session [$sessionId]")
            sessionResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = sessionResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                sessionResult.postValue(
                    mapResultToViewResult(
                        fetchSessionByIdUseCase.executeNow(sessionId)
                    )
                )
            }
        }
    }

    fun startIntroSession() {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Starting intro session - fetching user series")
            userSeriesResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = userSeriesResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                val userSeriesResult = fetchUserSeriesUseCase.executeNow(true)
                this@PremiumViewModel.userSeriesResult.postValue(
                    mapResultToViewResult(userSeriesResult)
                )
                // The success check guards the cast to Result.Success below; on failure only the
                // mapped error state is posted.
                if (userSeriesResult.succeeded) {
                    // The intro session is the first session of the foundation series
                    val userSeries = (userSeriesResult as Result.Success).data.find {
                        // If no series has the foundation position, find returns null and no
                        // series or session fetch starts.
                        it.position == AppConstants.Index.FOUNDATION_SERIES_POSITION
                    }
                    userSeries?.let {
                        // A null or empty sessionIds list also yields null here, so both fetches
                        // are skipped.
                        val sessionId = it.sessionIds?.firstOrNull()
                        sessionId?.let { sessionId ->
                            fetchSeriesById(seriesId = it.seriesId)
                            // Each of these calls launches its own coroutine in viewModelScope, so
                            // the series and session fetches run concurrently and neither waits
                            // for the other.
                            startIntroSession(sessionId)
                        }
                    }
                }
            }
        }
    }

    internal fun fetchSeriesById(seriesId: Long) {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("fetching series: [$seriesId]")
            withContext(Dispatchers.IO) {
                fetchSeriesByIdUseCase.executeNow(seriesId)
            }
        }
    }

    override fun onPurchased(purchase: Purchase) {
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Validating purchase")
            userResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = userResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                // The user comes from the last loaded state; the LOADING post above keeps that
                // data. If no user was loaded, validation is skipped and the LOADING state is left
                // in place.
                userResult.value?.data?.let { user ->
                    val userId = user.id!!
                    // Uses the first SKU on the purchase; first() throws if the list is empty, and
                    // the !! on user.id throws if the id is null.
                    val productId = purchase.skus.first()
                    val purchaseToken = purchase.purchaseToken
                    val userUpdate =
                        PremiumPurchaseRequest.UserUpdate(true, purchaseToken, productId)
                    val purchaseRequest = PremiumPurchaseRequest(user.id!!, userUpdate)
                    userResult.postValue(
                        mapResultToViewResult(
                            validatePurchaseUseCase.executeNow(
                                ValidatePurchaseParams(
                                    userId,
                                    purchaseRequest
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Billing failures reach the UI only through the listener.
     */
    override fun onPurchaseError(error: String) {
        mReactionListener?.showError(error)
    }

    /**
     * Callbacks the screen implements for subscription choices, SKU loading and errors; in this
     * class only showError is called.
     */
    interface ReactionListener {
        fun onMonthlySubscription(sku: SkuDetails?)
        fun onYearlySubscription(sku: SkuDetails?)
        fun onYearly30DayTrialSubscription(sku: SkuDetails?)
        fun onSkuDetailsLoaded()
        fun showError(message: String)
    }
}
