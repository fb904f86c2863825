package com.cyletix.lasting.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Asks the store for leave to show its review sheet ahead of time, so the sheet opens at once when a session ends.
 * The review is asked for once while this model lives.
 */
class ReviewViewModel(private val reviewManager: ReviewManager) : ViewModel() {

    private var reviewInfo: Deferred<ReviewInfo?>? = null

    var alreadyAskedForReview = false
        private set

    fun preWarmReview() {
        if (reviewInfo != null) return
        val result = CompletableDeferred<ReviewInfo?>()
        reviewInfo = result
        viewModelScope.launch {
            result.complete(
                try {
                    reviewManager.requestReview()
                } catch (e: Exception) {
                    Timber.tag(TAG).w(e, "No review info")
                    null
                }
            )
        }
    }

    /** Null when the store gave no leave; the caller shows the app's own rate dialog then. */
    suspend fun obtainReviewInfo(): ReviewInfo? {
        preWarmReview()
        return reviewInfo?.await()
    }

    fun notifyAskedForReview() {
        alreadyAskedForReview = true
    }
}
