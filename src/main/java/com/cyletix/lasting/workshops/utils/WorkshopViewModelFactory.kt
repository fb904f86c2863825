package com.cyletix.lasting.workshops.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyletix.lasting.workshops.WorkshopsViewModel

/** Builds a [WorkshopsViewModel] that reports back to the given listener. */
class WorkshopViewModelFactory(
    private val listener: WorkshopsViewModel.ReactionListener
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkshopsViewModel(listener) as T
}
