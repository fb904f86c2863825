/*
 * Decides whether a user is signed in for the splash screen and loads that user's data on request.
 * On ON_START it waits 1.5 seconds and posts a LOADING state carrying the previous data. It then
 * runs the sign-in check on the IO dispatcher and posts the mapped result to authenticatedResult,
 * which the screen observes through authenticated().
 */
package com.cyletix.lasting.v2.scenes.splash.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.cyletix.lasting.domain.auth.IsUserLoggedInUseCase
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SplashViewModel(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val fetchUserSeriesUseCase: FetchUserSeriesUseCase,
    private val fetchUserUseCase: FetchUserUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Holds the latest sign-in state; written with postValue from background threads.
     */
    private val authenticatedResult = MutableLiveData<ViewState<Boolean>>()
    fun authenticated() : LiveData<ViewState<Boolean>> = authenticatedResult

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun validateUserExists(){
        // The java.util.Timer runs its task once on its own thread after 1500 ms; cancel() inside
        // run() ends that thread after the single run.
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                timer.cancel()
                viewModelScope.launch {
                    authenticatedResult.postValue(
                        authenticatedResult.run {
                            // LOADING keeps the previous data, so an earlier result stays in the
                            // state.
                            ViewState(ViewState.Status.LOADING, value?.data)
                        }
                    )
                    withContext(Dispatchers.IO){
                        // postValue is needed here because this runs on an IO thread, where
                        // setValue would throw.
                        authenticatedResult.postValue(
                            isUserLoggedInUseCase.executeNow(Unit).mapResultToViewResult()
                        )
                    }
                }
            }
        }, 1500)
    }

    fun loadUserData(){
        viewModelScope.launch {
            Timber.tag(TAG(this)).i("Fetching user info")
            withContext(Dispatchers.IO){
                // Series are fetched before the user, both with false, and their results aren't
                // kept here.
                fetchUserSeriesUseCase.executeNow(false)
                fetchUserUseCase.executeNow(false)
            }
        }
    }

}
