package com.cyletix.lasting.v2.common.viewholders

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.cyletix.lasting.databinding.StickyHeaderCellBinding
import com.cyletix.lasting.v2.common.cells.StickyHeaderCell

/** The header row of a sticky-header grid section, showing the section's title. */
class StickyHeaderViewHolder(private val mBinding: StickyHeaderCellBinding) :
    StickyHeaderGridAdapter.HeaderViewHolder(mBinding.root) {

    fun bind(cell: StickyHeaderCell) {
        mBinding.cell = cell
        mBinding.executePendingBindings()
    }
}
