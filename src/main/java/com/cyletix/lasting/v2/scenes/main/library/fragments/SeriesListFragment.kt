/*
 * Sets up a two-span sticky-header grid, then observes the view model's series state for the life
 * of the fragment's view. A success turns the series into cells and installs a new adapter that
 * reports taps back here, an error goes to handleError, and a tap routes to the series detail by
 * id.
 */
package com.cyletix.lasting.v2.scenes.main.library.fragments

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSeriesListBinding
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.extensions.models.convertSeriesIntoSeriesCells
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.scenes.main.library.adapter.SeriesStickyAdapter
import com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell
import com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel

/**
 * Library tab 0: every series in a two-column grid, one section per category. A tap opens the
 * series detail.
 */
class SeriesListFragment :
    BaseViewModelFragment<MainRouter, FragmentSeriesListBinding, SeriesListViewModel>(SeriesListViewModel::class),
    OnBaseItemClicked<SeriesCell> {

    override fun getLayoutResourceId(): Int = R.layout.fragment_series_list

    override fun onInitialize() {
        super.onInitialize()
        mBinding.seriesList.layoutManager = StickyHeaderGridLayoutManager(2)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        mViewModel.seriesResult().observe(viewLifecycleOwner) { state ->
            when (state?.status) {
                // Each success replaces the whole adapter rather than updating it; a null data
                // payload leaves the current one showing.
                ViewState.Status.SUCCESS -> state.data?.let { series ->
                    mBinding.seriesList.adapter =
                        SeriesStickyAdapter(null, ArrayList(series.convertSeriesIntoSeriesCells().values)).also {
                            it.baseItemClickedListener = this
                        }
                }
                ViewState.Status.ERROR -> handleError(state.error)
                else -> {}
            }
        }
    }

    override fun onItemClicked(data: SeriesCell) {
        router.showSeriesDetail(data.series.id)
    }
}
