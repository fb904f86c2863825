package com.cyletix.lasting.v2.scenes.main.library.viewholders

import com.bumptech.glide.Glide
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.CellSeriesBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell

/** A series in the library grid: its cover, title and session count; a tap hands the cell to the listener. */
class SeriesCellViewHolder(
    private val mBinding: CellSeriesBinding,
    private val mListener: OnBaseItemClicked<SeriesCell>?
) : StickyHeaderGridAdapter.ItemViewHolder(mBinding.root) {

    init {
        mBinding.seriesCell.setOnClickListener { mBinding.cell?.let { mListener?.onItemClicked(it) } }
    }

    fun bind(cell: SeriesCell) {
        mBinding.cell = cell
        mBinding.executePendingBindings()
        Glide.with(mBinding.image).load(cell.series.thumbnailImageURL).placeholder(R.color.placeholder_grey).into(mBinding.image)
    }
}
