/*
 * Sends a password-reset request for an e-mail address and reports its progress to the view as
 * LiveData of ViewState<Boolean>. The view observes forgotPasswordResult() and calls
 * resetPassword(). Each call posts a loading state, runs the use case on the IO dispatcher, and
 * then posts either a fixed not-found error for a server 422 or the base class's mapping of the
 * result. The work runs in viewModelScope, so it is tied to this view model's lifetime.
 */
package com.cyletix.lasting.v2.scenes.login.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.R
import com.cyletix.lasting.data.auth.requests.ResetPasswordRequest
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.failed
import com.cyletix.lasting.domain.auth.ForgotPasswordUseCase
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.common.data.ViewError
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ForgotPasswordViewModel(
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking

) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Kept private and mutable so only this class posts states; observers get it through the
     * read-only LiveData type.
     */
    private val forgotPasswordResult: MutableLiveData<ViewState<Boolean>> = MutableLiveData()

    fun forgotPasswordResult(): LiveData<ViewState<Boolean>> {
        return forgotPasswordResult
    }


    fun resetPassword(email: String) {
        Timber.tag(TAG()).i("reset password [${email}]")
        viewModelScope.launch {
            // The previous data, if any, travels with LOADING so observers keep showing it; on the
            // first call it is null.
            forgotPasswordResult.postValue(ViewState(ViewState.Status.LOADING, forgotPasswordResult.value?.data))
            // Later states are posted from an IO thread, where LiveData only accepts postValue.
            withContext(Dispatchers.IO) {
                val result = forgotPasswordUseCase.executeNow(
                    ResetPasswordRequest(
                        ResetPasswordRequest.PasswordRequest().apply {
                            this.email = email
                        })
                )
                if (result.failed) {
                    // 422 from the server means the e-mail is unknown
                    if (result is Result.Server && result.code == 422) {

                        // Any other server detail is dropped, and the user sees this localized
                        // message.
                        forgotPasswordResult.postValue(ViewState(ViewState.Status.ERROR, error = ViewError.General(ReduxLastingApplication.context.getString(R.string.email_not_found_message))))

                    } else {
                        // Every other failure goes through the base class mapping, just like a
                        // success does.
                        forgotPasswordResult.postValue(mapResultToViewResult(result))
                    }

                } else {
                    forgotPasswordResult.postValue(mapResultToViewResult(result))
                }
            }
        }
    }
}
