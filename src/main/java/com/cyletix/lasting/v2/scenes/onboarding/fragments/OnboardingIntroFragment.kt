/*
 * Drives the onboarding intro pager: the loaded user sets the page count, the Next button moves
 * through the pages, and on the last page the user's organization and premium flag choose the
 * route. A chain of view-model results then runs in order. fetchUserSeries returns the series
 * list, and the series at the foundation position gives its first session id to fetchSession. A
 * loaded session then triggers fetchSeries and the session intro route. Each observer ignores null
 * values, logs loading, sends errors to handleError and skips success when the context is not
 * available.
 */
package com.cyletix.lasting.v2.scenes.onboarding.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.data.session.Session
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.databinding.FragmentOnboardingIntroNewBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import com.cyletix.lasting.v2.scenes.onboarding.adapter.SwipePageAdapter
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingIntroViewModel
import timber.log.Timber

class OnboardingIntroFragment : BaseViewModelFragment<OnboardingRouter, FragmentOnboardingIntroNewBinding, OnboardingIntroViewModel>(OnboardingIntroViewModel::class) {

    override fun onInitialize() {
        super.onInitialize()

        mBinding.viewModel = mViewModel
        mBinding.indicator.setViewPager(mBinding.viewPager)

        mBinding.nextButtonLayout.nextButton.setOnClickListener {
            onHandleNext(mBinding.viewPager.currentItem)
        }

        observerUserResult()
        observerUserSeriesResult()
        observerSessionResult()
    }

    private fun observerUserResult() {

        mViewModel.userResult().observe(viewLifecycleOwner, {

            it?.let {

                when (it.status) {
                    ViewState.Status.LOADING -> Timber.tag(TAG()).d("Fetching logged in user")
                    ViewState.Status.ERROR -> handleError(it.error)
                    ViewState.Status.SUCCESS -> {

                        if (context.isAvailable()) {

                            val user = it.data as? User ?: return@observe
                            // Premium users get two pages and others get three, so onHandleNext
                            // treats index 1 or index 2 as the last page.
                            mViewModel.pageCount = if(user.isPremium) {
                                2
                            } else {
                                3
                            }

                            // The adapter is rebuilt from pageCount on each successful user
                            // result, and the indicator is bound again so it shows the new page
                            // count.
                            mBinding.viewPager.adapter = createSwipePageAdapter()
                            mBinding.indicator.setViewPager(mBinding.viewPager)
                        }
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun observerUserSeriesResult() {

        mViewModel.userSeriesResult().observe(viewLifecycleOwner, {

            it?.let {

                when (it.status) {
                    ViewState.Status.LOADING -> Timber.tag(TAG()).d("Fetching user series")
                    ViewState.Status.ERROR -> handleError(it.error)
                    ViewState.Status.SUCCESS -> {

                        if (context.isAvailable()) {

                            val userSeries = it.data as? List<UserSeries> ?: return@observe

                            // Only the first series whose position equals the foundation constant
                            // is used; if none matches, the chain stops here and no session is
                            // fetched.
                            val foundationSeries = userSeries.find { series ->
                                series.position == AppConstants.Index.FOUNDATION_SERIES_POSITION
                            }
                            foundationSeries?.let { series ->

                                val firstSessionId = series.sessionIds?.firstOrNull()
                                // firstSessionId is null when the series has no session ids or an
                                // empty list, and it is passed on unchanged.
                                mViewModel.fetchSession(firstSessionId)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun observerSessionResult() {

        mViewModel.sessionResult().observe(viewLifecycleOwner, {

            it?.let {

                when (it.status) {
                    ViewState.Status.LOADING -> Timber.tag(TAG()).d("Fetching session")
                    ViewState.Status.ERROR -> handleError(it.error)
                    ViewState.Status.SUCCESS -> {

                        if (context.isAvailable()) {

                            val session = it.data as? Session ?: return@observe
                            mViewModel.fetchSeries(session.seriesId)
                            router.showSessionIntro(session.id, true)
                        }
                    }

                    else -> Unit
                }
            }
        })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_onboarding_intro_new
    }

    private fun createSwipePageAdapter(): SwipePageAdapter = SwipePageAdapter(this, mViewModel.pageCount)

    private fun onHandleNext(position: Int) {
        analyticsTracker.trackEvent(
            eventName = "Onboarding Interaction",
            properties = mapOf("Position" to "${position+1}", "action" to "Tap Next" ).toList()
        )

        // With three pages, positions 0 and 1 advance the pager and position 2 goes on to routing;
        // the analytics Position is one-based, so index 2 is reported as 3.
        if (position < mViewModel.pageCount  - 1) {

            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1


        } else {

            // Routing uses the last cached user result; if no user has loaded yet, tapping Next on
            // the last page does nothing.
            val result = mViewModel.userResult().value

            result?.data?.let {

                // Users with a non-blank organization or the premium flag skip the premium offer;
                // all other users are sent to it.
                if (!it.organization.isNullOrBlank() || it.isPremium) {

                    // An organization containing b2b2c goes to the 30-day premium screen; any
                    // other organization or premium user starts the series fetch chain.
                    if (!it.organization.isNullOrBlank() && it.organization?.contains("b2b2c") == true) {
                        router.showOnboardingPremium30Day()
                    } else {

                        mViewModel.fetchUserSeries()
                    }

                } else {

                    router.showOnboardingPremium()
                }
            }

        }
    }
}
