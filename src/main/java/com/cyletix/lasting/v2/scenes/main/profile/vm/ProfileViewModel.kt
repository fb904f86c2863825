/*
 * Loads the user and the list of key concepts for the profile screen into two separate LiveData
 * streams. Both are fetched on resume with forceRefresh false, while refresh() runs both with
 * forceRefresh true. Each fetch runs in its own coroutine, so the two streams update independently
 * and in no fixed order. Each stream gets a LOADING state that keeps its previous data, then the
 * mapped use case result.
 */
package com.cyletix.lasting.v2.scenes.main.profile.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptsUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfileViewModel(
    private val fetchUserUseCase: FetchUserUseCase,
    private val fetchKeyConceptsUseCase: FetchKeyConceptsUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    private val userResult = MutableLiveData<ViewState<User>>()
    private val keyConceptsResult = MutableLiveData<ViewState<List<KeyConcept>>>()

    fun userResult(): LiveData<ViewState<User>> = userResult
    fun keyConceptsResult(): LiveData<ViewState<List<KeyConcept>>> = keyConceptsResult

    /**
     * When the screen resumes, get the user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshUser() = fetchUser(false)

    /**
     * When the screen resumes, get key concepts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshKeyConcepts() = fetchKeyConcepts(false)

    /**
     * Starts both fetches together with forceRefresh true, so each use case receives false.
     */
    fun refresh() {
        fetchUser(true)
        fetchKeyConcepts(true)
    }

    /**
     * Fetch the user.
     */
    private fun fetchUser(forceRefresh: Boolean) {
        // Launched in viewModelScope, the fetch is cancelled if the view model is cleared.
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching user")
            // Carrying the current data into LOADING lets observers keep showing the last user
            // while waiting.
            userResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = userResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                // forceRefresh is negated, so a resume passes true to executeNow, the same
                // argument ProfileNamesViewModel uses on resume.
                userResult.postValue(
                    mapResultToViewResult(fetchUserUseCase.executeNow(!forceRefresh))
                )
            }
        }
    }

    /**
     * Fetch key concepts.
     */
    private fun fetchKeyConcepts(forceRefresh: Boolean) {
        viewModelScope.launch {
            Timber.tag(TAG).i("Fetching key concepts")
            keyConceptsResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = keyConceptsResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                // This uses the same negation as fetchUser, and the posted value replaces the
                // LOADING state.
                keyConceptsResult.postValue(
                    mapResultToViewResult(fetchKeyConceptsUseCase.executeNow(!forceRefresh))
                )
            }
        }
    }
}
