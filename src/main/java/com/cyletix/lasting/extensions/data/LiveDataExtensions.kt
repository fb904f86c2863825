/*
 * Both extensions unwrap a LiveData of ViewState, returning the held data, or null when no state
 * is set.
 */
package com.cyletix.lasting.extensions.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyletix.lasting.v2.presentation.ViewState

fun <D> LiveData<ViewState<D>>.value(): D? {
    return value?.data
}

fun <D> MutableLiveData<ViewState<D>>.value(): D? {
    return value?.data
}
