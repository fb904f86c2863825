/*
 * Shows the onboarding web flow's series recommendations, lets the user tap one to open its
 * detail, and lets Next move the flow on. Three view-model results (the user, the user's own
 * series and the recommended series) are each observed on their own. A success on any of them
 * re-runs one populate step, which reads the current value of all three and binds the section only
 * once every one is present. Because of this, the results may arrive in any order. Errors from any
 * result go to handleError.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOnboardingWebRecommendationsBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationsSectionCell
import com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationSeriesLayout
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebRecommendationsViewModel
import kotlin.jvm.JvmStatic

class OnboardingWebRecommendationsFragment :
    BaseViewModelFragment<OnboardingWebRouter, FragmentOnboardingWebRecommendationsBinding, OnboardingWebRecommendationsViewModel>(
        OnboardingWebRecommendationsViewModel::class
    ), RecommendationSeriesLayout.OnRecommendationSeriesListener {

    override fun getLayoutResourceId(): Int = R.layout.fragment_onboarding_web_recommendations

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingWebRecommendationsFragment {
            return OnboardingWebRecommendationsFragment()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed. The Next handler logs the analytics event before calling router.next().
     */
    override fun onInitialize() {
        mBinding.viewModel = mViewModel
        mBinding.nextButtonLayout.nextButton.setOnClickListener {
            // The map is turned into a list of key/value pairs before it is passed to the tracker.
            analyticsTracker.trackEvent("Onboarding Interaction", mapOf(
                "action" to "Tap Next",
                "Location" to "Onboarding web flow",
                "screenName" to "Recommendations Screen"
            ).toList())
            router.next()
        }

        observerUserResult()
        observerUserSeriesResult()
        observerSeriesRecommendationsResult()
    }

    private fun observerUserResult() {
        mViewModel.userResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                // A success only populates when isAvailable approves the context and the result
                // holds data. Otherwise nothing happens until another result succeeds and retries.
                ViewState.Status.SUCCESS -> if (isAvailable(context) && result.data != null) {
                    populateSeriesRecommendations()
                }

                ViewState.Status.ERROR -> handleError(result.error)

                else -> {}
            }
        }
    }

    private fun observerUserSeriesResult() {
        mViewModel.userSeriesResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ViewState.Status.SUCCESS -> if (isAvailable(context) && result.data != null) {
                    populateSeriesRecommendations()
                }

                ViewState.Status.ERROR -> handleError(result.error)

                else -> {}
            }
        }
    }

    private fun observerSeriesRecommendationsResult() {
        mViewModel.seriesRecommendationsResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ViewState.Status.SUCCESS -> if (isAvailable(context) && result.data != null) {
                    populateSeriesRecommendations()
                }

                ViewState.Status.ERROR -> handleError(result.error)

                else -> {}
            }
        }
    }

    /**
     * This reads the LiveData values rather than the observer's payload, so the three observers
     * can share it. For example, if recommendations arrive first, user is still null and it
     * returns. When the user arrives, userSeries is still null and it returns again. Only when
     * userSeries lands does it bind.
     */
    private fun populateSeriesRecommendations() {
        val series = mViewModel.seriesRecommendationsResult().value?.data
        val user = mViewModel.userResult().value?.data
        val userSeries = mViewModel.userSeriesResult().value?.data
        // An empty recommendations list is treated like a missing one, and the section is left
        // unbound.
        if (series.isNullOrEmpty() || user == null) {
            return
        }
        // A missing user-series list also leaves the section unbound, even when
        // recommendations exist.
        if (userSeries == null) {
            return
        }

        mBinding.recommendationsContainer.bind(
            RecommendationsSectionCell(
                recommendations = series.map { recommendation ->
                    // Prefer the cover card stored on the user's own copy of the series
                    val matchingUserSeries = userSeries.firstOrNull { it.seriesID == recommendation.id }
                    RecommendationCell(
                        this,
                        seriesId = recommendation.id.toLong(),
                        imageUrl = matchingUserSeries?.seriesCoverCard
                            ?: recommendation.seriesCoverCardUrl,
                        title = recommendation.title,
                        totalSessionCount = recommendation.sessionCount
                    )
                }
            )
        )
    }

    /**
     * Each cell is built with this fragment as its listener, so taps on any cell arrive here. The
     * tap is ignored when isAvailable rejects the context.
     */
    override fun onRecommendationTapped(recommendationCell: RecommendationCell) {
        if (isAvailable(context)) {
            router.showSeriesDetail(recommendationCell.seriesId)
        }
    }
}
