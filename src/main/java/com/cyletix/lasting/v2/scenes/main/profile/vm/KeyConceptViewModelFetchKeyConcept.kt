/*
 * Extension for KeyConceptViewModel that posts a LOADING state keeping the previous key concept,
 * then runs the detail fetch for the id on the IO dispatcher.
 */
package com.cyletix.lasting.v2.scenes.main.profile.vm

import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun KeyConceptViewModel.fetchKeyConcept(id: Long, scope: CoroutineScope) {
    // The log tag is derived from the scope passed in.
    Timber.tag(TAG(scope)).i("Fetching key concept details: [$id]")

    keyConceptResult.postValue(ViewState(ViewState.Status.LOADING, keyConceptResult.value?.data))

    withContext(Dispatchers.IO) {
        fetchKeyConceptDetailsOnIo(id)
    }
}
