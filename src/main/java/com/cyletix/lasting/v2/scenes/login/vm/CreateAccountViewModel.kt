/*
 * Runs account sign-up by email or Facebook and then the follow-up loading of the user's series
 * and device details. Each sign-up call posts a loading state and then the mapped use-case result
 * into createAccountResult, which the screen observes. onUserAccountCreated takes the created
 * user, starts the series fetch and, when the user has a token, reports device details. The
 * mutable subscriptionCode is set from outside; it is sent with email sign-up and read by
 * shouldShowWelcomeScreen. Every request runs in viewModelScope, with the use case call itself
 * moved onto Dispatchers.IO.
 */
package com.cyletix.lasting.v2.scenes.login.vm

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.CreateAccountUseCase
import com.cyletix.lasting.domain.auth.FacebookLoginUseCase
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.device.UpdateDeviceUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Instant
import timber.log.Timber
import java.util.Locale
import java.util.TimeZone

class CreateAccountViewModel(
    private val createAccountUseCase: CreateAccountUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val updateDeviceUseCase: UpdateDeviceUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Shared by both sign-up paths, so the email and Facebook flows report into the same stream.
     */
    private val createAccountResult = MutableLiveData<ViewState<User>>()
    fun createAccountResult(): LiveData<ViewState<User>> = createAccountResult

    private val userSeriesResult = MutableLiveData<ViewState<List<UserSeries>>>()
    fun userSeriesResult(): LiveData<ViewState<List<UserSeries>>> = userSeriesResult

    /**
     * Set and read by callers; nothing in this class reads or changes it.
     */
    var isFacebookAuth: Boolean = false
    /**
     * Must be set before emailCreateAccount to be sent with the request. It also feeds
     * shouldShowWelcomeScreen. The Facebook path does not send it.
     */
    var subscriptionCode: String?= null

    fun emailCreateAccount(
        email: String,
        password: String
    ) {
        viewModelScope.launch {
            // Logs only the password length, never the password itself.
            Timber.tag(TAG()).i("attempting email create account email: [$email] password: [${password.length}]")
            // The loading state carries over any earlier data, so an observer can keep showing the
            // previous user while the new request runs.
            createAccountResult.postValue(ViewState(
                ViewState.Status.LOADING,
                createAccountResult.value?.data
            ))

            // executeNow is called synchronously here, so it is switched to the IO dispatcher to
            // keep the main thread free. postValue is used because this block runs off the main
            // thread.
            withContext(Dispatchers.IO) {
                val result = createAccountUseCase.executeNow(
                    CreateAccountEmailRequest(
                        CreateAccountEmailRequest.AuthUserRequest(
                            email = email,
                            password = password,
                            subscriptionCode = subscriptionCode
                        )
                    )
                )

                val mappingResult = mapResultToViewResult(result)
                createAccountResult.postValue(mappingResult)
            }
        }
    }

    fun facebookCreateAccount(
        accessToken: String
    ) {
        viewModelScope.launch {
            // Logs only the token length.
            Timber.tag(TAG()).i("attempting facebook login access token: [${accessToken.length}]")
            createAccountResult.postValue(ViewState(
                ViewState.Status.LOADING,
                createAccountResult.value?.data
            ))

            withContext(Dispatchers.IO) {
                // The email opt-in is always sent as false on this path.
                val result = facebookLoginUseCase.executeNow(
                    AuthenticateFacebookRequest(
                        AuthenticateFacebookRequest.AuthRequest(
                            accessToken = accessToken,
                            allowEmails = false
                        )
                    )
                )

                val mappingResult = mapResultToViewResult(result)
                createAccountResult.postValue(mappingResult)
            }
        }
    }

    fun shouldShowWelcomeScreen(): Boolean {
        // A null code gives false. Otherwise the code is lowercased and must equal one of two
        // fixed values, so "NVM" and "nvm" both match.
        return subscriptionCode?.lowercase(Locale.getDefault())?.let { it == "moneymatters" || it == "nvm" } ?: false
    }

    fun onUserAccountCreated(user: User) {
        fetchUserSeries()

        // The series fetch runs for every user, but device info is sent only when the token is
        // non-null and not blank.
        if (user.token.isNullOrBlank().not())
            requestDeviceInfo()
    }

    private fun requestDeviceInfo() {
        viewModelScope.launch {
            Timber.tag(TAG()).d("Updating device info user")
            withContext(Dispatchers.IO) {
                updateDeviceUseCase.executeNow(
                    UpdateDeviceInfoRequest(
                        deviceModel = Build.MODEL,
                        deviceOS = "Android",
                        timezoneOffset = (TimeZone.getDefault().getOffset(Instant.now().millis) / 1000).toLong(),
                        appVersion = UpdateDeviceInfoRequest.AppVersion(
                            name = ReduxLastingApplication.context.getString(R.string.app_name),
                            platform = "Android",
                            version = "1.0.3"
                        )
                    )
                )
            }
        }
    }

    private fun fetchUserSeries() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("fetching user series")
            // Like the sign-up calls, this keeps any earlier series list in the loading state.
            userSeriesResult.postValue(ViewState(
                ViewState.Status.LOADING,
                userSeriesResult.value?.data
            ))
            withContext(Dispatchers.IO) {
                val result = fetchUserSeriesUseCase.executeNow(false)
                val mappingResult = mapResultToViewResult(result)
                userSeriesResult.postValue(mappingResult)
            }
        }
    }
}
