/*
 * Builds view models that take a ReviewManager, and gives each one the same manager.
 */
package com.cyletix.lasting.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManager

class ReviewViewModelProviderFactory(
    private val manager: ReviewManager
) : ViewModelProvider.Factory {
    /**
     * Works only for classes with a public constructor taking exactly one ReviewManager. For any
     * other class the reflective lookup throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ReviewManager::class.java).newInstance(manager)
}
