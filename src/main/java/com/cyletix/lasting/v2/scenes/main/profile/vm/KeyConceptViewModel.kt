/*
 * Keeps one key concept's loading state in LiveData. The fetch runs the use case by id on the
 * calling thread and posts the result, mapped to a view state, for observers.
 */
package com.cyletix.lasting.v2.scenes.main.profile.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.key_concepts.FetchKeyConceptByIdUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

/**
 * The details of one key concept; fetchKeyConcept (KeyConceptViewModelFetchKeyConcept.kt) loads
 * them.
 */
class KeyConceptViewModel(
    private val fetchKeyConceptByIdUseCase: FetchKeyConceptByIdUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    internal val keyConceptResult = MutableLiveData<ViewState<KeyConcept>>()

    fun keyConceptResult(): LiveData<ViewState<KeyConcept>> = keyConceptResult

    /** Blocking: run it off the main thread. */
    internal fun fetchKeyConceptDetailsOnIo(id: Long) {
        // postValue lets this run on a background thread; if several posts land before the main
        // thread runs, observers see only the last one.
        keyConceptResult.postValue(mapResultToViewResult(fetchKeyConceptByIdUseCase.executeNow(id)))
    }
}
