/*
 * Loads key concepts for a profile screen and exposes them as LiveData holding a ViewState. The
 * list is fetched again each time the observed lifecycle resumes, and a single concept is loaded
 * by id on request. Both paths first post a LOADING state that keeps the previous data, then fetch
 * on the IO dispatcher and post the mapped result.
 */
package com.cyletix.lasting.v2.scenes.main.profile.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptByIdUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptsUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyConceptListViewModel(
    private val fetchKeyConceptsUseCase: FetchKeyConceptsUseCase,
    private val fetchKeyConceptByIdUseCase: FetchKeyConceptByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {
    private val keyConceptsListResult = MutableLiveData<ViewState<List<KeyConcept>?>>()
    private val keyConceptResult = MutableLiveData<ViewState<KeyConcept>>()
    var loadingKeyConcept = false

    fun keyConceptsListResult(): LiveData<ViewState<List<KeyConcept>?>> =
        keyConceptsListResult

    fun keyConceptResult(): LiveData<ViewState<KeyConcept>> =
        keyConceptResult

    var position: Int? = null

    /**
     * The annotation makes a lifecycle this object is registered with call this method on each
     * ON_RESUME event, so the list is refreshed every time the screen comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshKeyConcepts() {
        viewModelScope.launch {
            // The last list is passed along as data, so the screen can keep showing it while the
            // new fetch is in progress.
            keyConceptsListResult.postValue(ViewState(ViewState.Status.LOADING, keyConceptsListResult.value?.data))

            withContext(Dispatchers.IO) {
                val result = fetchKeyConceptsUseCase.executeNow(true)
                // postValue is used because this runs on an IO thread, where setting the value
                // directly is not allowed for LiveData.
                keyConceptsListResult.postValue(result.mapResultToViewResult())
            }
        }
    }

    fun loadKeyConcept(keyConceptId: Long) {
        viewModelScope.launch {
            keyConceptResult.postValue(ViewState(ViewState.Status.LOADING, keyConceptResult.value?.data))

            withContext(Dispatchers.IO) {
                loadingKeyConcept = true
                // The loaded concept goes to a separate LiveData from the list, so the two results
                // never overwrite each other.
                keyConceptResult.postValue(fetchKeyConceptByIdUseCase.executeNow(keyConceptId).mapResultToViewResult())
            }
        }
    }
}
