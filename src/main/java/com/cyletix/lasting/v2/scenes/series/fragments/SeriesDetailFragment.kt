/*
 * Shows a series detail screen and lets the user begin it or pin it to home. `onInitialize`
 * resolves the series id, either from fragment arguments or from the first path segment of the
 * launching intent, and leaves via `router.back` when neither yields an id. It then binds a
 * placeholder header, wires the buttons and subscribes to three view model streams. Series data
 * fills the header, bullets and banner. User data wires the premium banner. A session result opens
 * that session. The begin button chooses between the premium screen, the journey screen, or
 * starting the series from the user's current state.
 */
package com.cyletix.lasting.v2.scenes.series.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.databinding.FragmentSeriesDetailNewBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.ui.series.SeriesBulletPointView
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.cells.HeaderTheme
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.RoutingRouter
import com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel

class SeriesDetailFragment : BaseViewModelFragment<RoutingRouter, FragmentSeriesDetailNewBinding, SeriesDetailViewModel>(SeriesDetailViewModel::class) {

    override fun onInitialize()
    {
        super.onInitialize()

        // With arguments present, a missing id key yields -1L and a missing recommendations flag
        // yields false; the intent is consulted only when there are no arguments at all.
        arguments?.let {
            mViewModel.seriesId = it.getLong("SESSION_ID_EXTRA", -1L)
            mViewModel.isPartOfRecommendationsFlow = it.getBoolean("FROM_RECOMMENDATIONS_EXTRA", false)
        } ?: run {
            // Opened from a link: the series id is the first path segment
            activity?.intent?.data?.let {
                // A path such as "/42" gives id 42; an empty path or a non-numeric segment throws
                // and is caught, so the screen closes instead of crashing.
                try {
                    val sessionId = it.pathSegments[0].toLong()
                    mViewModel.seriesId = sessionId
                } catch (e: Exception) {
                    router.back()
                }
            } ?: run {
                // There are no arguments and no intent data, so there is no series to show.
                router.back()
            }
        }

        // This first header has no titles; `onSeriesLoaded` rebinds it with the session count and
        // length.
        mBinding.headerLayout.bind(HeaderCell(
            theme = HeaderTheme.DARK,
            showClose = true
        ))

        mBinding.viewModel = mViewModel

        // In the recommendations flow the begin button is hidden and gets no listener, while the
        // add-to-home button is wired in both cases.
        if (!mViewModel.isPartOfRecommendationsFlow) {
            mBinding.beginButtonLayout.beginButton.setOnClickListener { onBeginClicked() }
        } else {
            mBinding.beginButtonLayout.beginButton.visibility = View.GONE
        }
        mBinding.beginButtonLayout.addToHomeButton.setOnClickListener { onAddToHomeClicked() }

        observeUserResult()
        observeSeriesResult()
        observeSessionResult()
    }

    private fun onBeginClicked()
    {
        // This is true only when the user's series data exists and lists at least one completed
        // session; a missing value, null data or an empty list all count as false.
        val completedSessions = mViewModel.userSeriesResult().value?.data?.completedSessionWithTimestamps.isNullOrEmpty().not()
        // If the user has not loaded yet the click does nothing. The premium check runs first, so
        // a non-premium user on a non-foundation series is sent to the premium screen even with
        // completed sessions.
        mViewModel.userResult().value?.data?.let { user ->
            val hasAccess = user.isPremium
            if (!hasAccess && !mViewModel.isFoundationSeries()) {
                router.showPremium("Series Detail")
            } else if (completedSessions) {
                router.showJourney()
            } else {
                // Existing user series data means the series is already added, so it is only
                // started; otherwise it is added and started in one call.
                if (mViewModel.userSeriesResult().value?.data != null) {
                    mViewModel.startSeries()
                } else {
                    mViewModel.addAndStartSeries()
                }
            }
        }
    }

    private fun onAddToHomeClicked()
    {
        // Whether user series data exists decides the toggle: present means remove from home,
        // absent means add.
        if (mViewModel.userSeriesResult().value?.data != null) {
            mViewModel.removeSeriesFromHome()
        } else {
            mViewModel.addSeriesToHome()
        }
    }

    private fun observeUserResult()
    {
        mViewModel.userResult().observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state.status) {
                    ViewState.Status.SUCCESS -> run {
                        if (context.isAvailable()) {
                            state.data?.let {
                                // The loaded user is not passed on; `onUserLoaded` only wires the
                                // premium banner.
                                onUserLoaded()
                            }
                        }
                    }
                    ViewState.Status.ERROR -> handleError(state.error)
                    else -> {
                    }
                }
            }
        }
    }

    private fun observeSeriesResult()
    {
        mViewModel.seriesResult().observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state.status) {
                    ViewState.Status.SUCCESS -> run {
                        if (context.isAvailable()) {
                            state.data?.let {
                                onSeriesLoaded(it)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> handleError(state.error)
                    else -> {
                    }
                }
            }
        }
    }

    private fun observeSessionResult()
    {
        mViewModel.sessionResult().observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state.status) {
                    ViewState.Status.SUCCESS -> run {
                        if (context.isAvailable()) {
                            state.data?.let {
                                onStartFirstSession(it.id)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> handleError(state.error)
                    else -> {
                    }
                }
            }
        }
    }

    private fun onSeriesLoaded(series: Series)
    {
        if (context.isAvailable()) {
            // The secondary title is set only when `averageSessionLength` is non-null, and it is
            // converted with `toInt` before formatting.
            mBinding.headerLayout.bind(HeaderCell(
                theme = HeaderTheme.DARK,
                showClose = true,
                title = getString(R.string.sessions_num, series.sessionCount),
                secondaryTitle = series?.averageSessionLength?.let { getString(R.string.num_minutes_per_session, it.toInt()) }
            ))
            // Clearing first keeps repeated series emissions from stacking duplicate bullets.
            mBinding.bulletsLayout.removeAllViews()
            series.cvpBullets.forEach {
                // Inflating with `attachToRoot` false applies the parent's layout params without
                // attaching; `addView` below attaches it once.
                val bulletView = LayoutInflater.from(context).inflate(R.layout.series_bullet_point_view, mBinding.bulletsLayout as ViewGroup, false) as SeriesBulletPointView
                bulletView.textView?.text = it
                mBinding.bulletsLayout.addView(bulletView)
            }

            // The grey background remains visible until Glide finishes loading the header image.
            mBinding.banner.headerImage.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.placeholder_grey))
            GlideApp.with(requireContext()).load(series.headerImageURLString).into(mBinding.banner.headerImage)
        }
    }

    private fun onUserLoaded()
    {
        if (context.isAvailable()) {
            // The listener is set only if none exists yet, so later user emissions do not replace
            // it.
            if (mBinding.beginButtonLayout.premiumBlockerBanner.root.hasOnClickListeners().not()) {
                mBinding.beginButtonLayout.premiumBlockerBanner.root.setOnClickListener {
                    router.showPremium("Series Detail")
                }
            }
        }
    }

    private fun onStartFirstSession(sessionId: Long)
    {
        if (context.isAvailable()) {
            router.showSession(sessionId, fromLocation = "Series Description Page")
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_series_detail_new
}
