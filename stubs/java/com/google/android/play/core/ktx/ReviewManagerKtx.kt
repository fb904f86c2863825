/*
 * Stand-in for Play Core's Kotlin review calls (com.google.android.play:core-ktx, not served here).
 */
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Fails when the store gives no leave to review (always, without an app store). */
suspend fun ReviewManager.requestReview(): ReviewInfo =
    requestReviewFlow() ?: throw IllegalStateException("no app store on this device")

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) =
    launchReviewFlow(activity, reviewInfo)
