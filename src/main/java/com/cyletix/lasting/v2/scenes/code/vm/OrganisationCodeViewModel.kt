/*
 * Exposes three LiveData streams that a screen observes to validate a subscription code, save an
 * organisation code for a user and reload the user. Each public action starts a coroutine in
 * viewModelScope and first posts a LOADING state that keeps the previous data. It then runs the
 * use case on Dispatchers.IO and posts the mapped result. Validation alone treats a 404 server
 * reply specially: it raises failureCount and posts a fixed error message.
 */
package com.cyletix.lasting.v2.scenes.code.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.failed
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.params.UpdateOrganisationCodeParams
import com.cyletix.lasting.data.user.requests.SubscriptionCodeRequest
import com.cyletix.lasting.data.user.requests.UpdateOrganisationCodeRequest
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.UpdateOrganisationCodeUseCase
import com.cyletix.lasting.domain.user.ValidateSubscriptionCodeUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.common.data.ViewError
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OrganisationCodeViewModel(
    private val validateSubscriptionCodeUseCase: ValidateSubscriptionCodeUseCase,
    private val updateOrganisationCodeUseCase: UpdateOrganisationCodeUseCase,
    private val fetchUserUseCase: FetchUserUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking,
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {
    fun validateSubscriptionCode(): LiveData<ViewState<Unit>> = validateSubscriptionCodeResult
    private val validateSubscriptionCodeResult = MutableLiveData<ViewState<Unit>>()

    fun updateOrganisationCode(): LiveData<ViewState<User>> = updateOrganisationCodeResult
    private val updateOrganisationCodeResult = MutableLiveData<ViewState<User>>()

    fun userState(): LiveData<ViewState<User>> = userResult
    private val userResult = MutableLiveData<ViewState<User>>()

    /**
     * Raised only by a 404 from code validation and never reset in this class, so it counts
     * unknown codes across the ViewModel's lifetime.
     */
    var failureCount = 0
    var validatingCode = false

    fun validateSubscriptionCode(code: String) {
        viewModelScope.launch {
            // Reusing the last data lets the screen keep showing earlier content during LOADING;
            // on the first call it is null.
            validateSubscriptionCodeResult.postValue(ViewState(ViewState.Status.LOADING, validateSubscriptionCodeResult.value?.data))
            // Results are sent with postValue because they are posted from an IO thread; if two
            // posts land before the main thread runs, LiveData delivers only the later one, so
            // LOADING can be skipped.
            withContext(Dispatchers.IO) {
                val result = validateSubscriptionCodeUseCase.executeNow(SubscriptionCodeRequest(code))

                // An unknown code counts as a failed attempt and gets a dedicated error message
                if (result.failed && result is Result.Server && result.code == 404) {
                    failureCount++
                    validateSubscriptionCodeResult.postValue(
                        ViewState(
                            ViewState.Status.ERROR,
                            error = ViewError.General(
                                ReduxLastingApplication.context.getString(R.string.subscription_code_error)
                            )
                        )
                    )
                } else {
                    // Successes and every failure that is not a 404 server response go through the
                    // shared mapper, for example a 500 or a network error.
                    validateSubscriptionCodeResult.postValue(result.mapResultToViewResult())
                }
            }
        }
    }

    fun updateOrganisationCode(user: User, code: String) {
        viewModelScope.launch {
            Timber.tag(TAG()).d("Updating organisation code")
            updateOrganisationCodeResult.postValue(ViewState(ViewState.Status.LOADING, updateOrganisationCodeResult.value?.data))
            withContext(Dispatchers.IO) {
                val result = updateOrganisationCodeUseCase.executeNow(
                    UpdateOrganisationCodeParams(
                        user.id!!, UpdateOrganisationCodeRequest(
                            UpdateOrganisationCodeRequest.UserUpdate(code)
                        )
                    )
                )

                updateOrganisationCodeResult.postValue(result.mapResultToViewResult())
            }
        }
    }

    fun fetchUser() {
        viewModelScope.launch {
            Timber.tag(TAG()).d("Fetching user")
            userResult.postValue(ViewState(ViewState.Status.LOADING, userResult.value?.data))
            withContext(Dispatchers.IO) {
                // Unlike the other two actions, the use case result is mapped and posted directly,
                // without a special failure case.
                userResult.postValue(fetchUserUseCase.executeNow(true).mapResultToViewResult())
            }
        }
    }
}
