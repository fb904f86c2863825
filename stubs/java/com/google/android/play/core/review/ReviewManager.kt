/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core, not served here). There is no app store on
 * this machine, so a review can never be requested, and callers fall back to their own prompt.
 */
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context

/** What the store hands out to open its review sheet once. */
class ReviewInfo private constructor()

interface ReviewManager {
    /** The store's leave to open its review sheet; null without an app store. */
    fun requestReviewFlow(): ReviewInfo?

    /** Opens the store's review sheet for [reviewInfo]. */
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): ReviewInfo? = null

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) = Unit
    }
}
