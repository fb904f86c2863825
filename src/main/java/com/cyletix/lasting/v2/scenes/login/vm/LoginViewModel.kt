/*
 * Drives the login screen: emailLogin and facebookLogin run their use case on the IO dispatcher
 * and publish a loading state, then the mapped outcome, to loginResult. After the screen reports a
 * logged-in user through onUserLoggedIn, the view model loads the user's series into
 * userSeriesResult. When that user has a non-blank token, it also sends device info. Subscription
 * code and the Facebook flag are plain fields that are only read back through their getters. Every
 * coroutine runs in viewModelScope, so work still running is cancelled when the view model is
 * cleared.
 */
package com.cyletix.lasting.v2.scenes.login.vm

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.auth.requests.AuthenticateFacebookRequest
import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.domain.auth.EmailLoginUseCase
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
import java.util.TimeZone

class LoginViewModel constructor(
  private val emailLoginUseCase: EmailLoginUseCase,
  private val facebookLoginUseCase: FacebookLoginUseCase,
  private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
  private val updateDeviceUseCase: UpdateDeviceUseCase,
  logoutUseCase: LogoutUseCase,
  analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

  /**
   * Held in memory only, so both values reset whenever a new view model instance is created.
   */
  private var subscriptionCode: String? = null
  private var isFacebookAuth: Boolean = false

  private val loginResult = MutableLiveData<ViewState<User>>()
  /**
   * The cast hands observers a read-only view, so only this class can post login states.
   */
  fun loginResult() = loginResult as LiveData<ViewState<User>>

  private val userSeriesResult = MutableLiveData<ViewState<List<UserSeries>>>()
  fun userSeriesResult() = userSeriesResult as LiveData<ViewState<List<UserSeries>>>

  fun emailLogin(email: String, password: String) {
    viewModelScope.launch {
      // Only the password's length goes to the log, never its characters.
      Timber.tag(TAG()).i("attempting email login: email: [$email] password: [${password.length}]")
      // The loading state carries over the previous data, so an observer still has the last user
      // while a retry runs.
      loginResult.postValue(ViewState(ViewState.Status.LOADING, loginResult.value?.data))
      withContext(Dispatchers.IO) {
        val result = emailLoginUseCase.executeNow(
          AuthenticateEmailRequest(AuthenticateEmailRequest.AuthRequest(email, password))
        )
        // postValue is needed here because this block runs on an IO thread, where setValue would
        // throw.
        loginResult.postValue(mapResultToViewResult(result))
      }
    }
  }

  fun getSubscriptionCode(): String? {
    return subscriptionCode
  }

  fun setSubscriptionCode(subscriptionCode: String?) {
    this.subscriptionCode = subscriptionCode
  }

  fun facebookLogin(accessToken: String) {
    viewModelScope.launch {
      Timber.tag(TAG()).i("attempting facebook login access token length: [${accessToken.length}]")
      loginResult.postValue(ViewState(status = ViewState.Status.LOADING, data = loginResult.value?.data))
      withContext(Dispatchers.IO) {
        val result = facebookLoginUseCase.executeNow(
          AuthenticateFacebookRequest(AuthenticateFacebookRequest.AuthRequest(accessToken = accessToken, allowEmails = false))
        )
        loginResult.postValue(mapResultToViewResult(result))
      }
    }
  }

  /**
   * Fetches the user's series and, when the user has a token, updates the device info.
   */
  fun onUserLoggedIn(user: User) {
    // Series are fetched whatever the token. Both calls launch separate coroutines, so neither
    // waits for the other.
    fetchUserSeries()
    // A null, empty or whitespace-only token skips the device update.
    if (!user.token.isNullOrBlank()) {
      requestDeviceInfo()
    }
  }

  // run on bg thread
  private fun requestDeviceInfo() {
    viewModelScope.launch {
      Timber.tag(TAG()).d("Updating device info user")
      withContext(Dispatchers.IO) {
        updateDeviceUseCase.executeNow(UpdateDeviceInfoRequest(
          deviceModel = Build.MODEL,
          deviceOS = "Android",
          timezoneOffset = (TimeZone.getDefault()
            .getOffset(Instant.now().getMillis()) / 1000).toLong(),
          appVersion = UpdateDeviceInfoRequest.AppVersion(
            name = ReduxLastingApplication.context.getString(R.string.app_name),
            platform = "Android",
            version = "1.0.3"
          )
        ))
      }
    }
  }

  // run on bg thread
  private fun fetchUserSeries() {
    viewModelScope.launch {
      Timber.tag(TAG()).i("fetching user series")
      // Same loading-then-result pattern as login, keeping the previously loaded series visible
      // during a reload.
      userSeriesResult.postValue(ViewState(ViewState.Status.LOADING, userSeriesResult.value?.data))
      withContext(Dispatchers.IO) {
        val result = fetchUserSeriesUseCase.executeNow(false)
        userSeriesResult.postValue(mapResultToViewResult(result))
      }
    }
  }

  fun isFacebookAuth(): Boolean {
    return isFacebookAuth
  }

  fun setFacebookAuth(facebookAuth: Boolean) {
    this.isFacebookAuth = facebookAuth
  }

}
