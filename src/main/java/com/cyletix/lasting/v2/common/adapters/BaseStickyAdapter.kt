package com.cyletix.lasting.v2.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.cyletix.lasting.databinding.StickyHeaderCellBinding
import com.cyletix.lasting.v2.common.cells.StickyHeaderCell
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.common.viewholders.StickyHeaderViewHolder

/**
 * A grid of sections, one list of items each, under a sticky header that shows the given header.
 * Subclasses create and bind the item rows, and hand taps to baseItemClickedListener.
 */
abstract class BaseStickyAdapter<T>(
    private val header: String?,
    private val sections: ArrayList<ArrayList<T>>
) : StickyHeaderGridAdapter() {

    var baseItemClickedListener: OnBaseItemClicked<T>? = null

    override fun getSectionCount(): Int = sections.size

    override fun getSectionItemCount(section: Int): Int = sections[section].size

    fun getSectionItem(section: Int, position: Int): T? = sections.getOrNull(section)?.getOrNull(position)

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder =
        StickyHeaderViewHolder(StickyHeaderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int) {
        (viewHolder as? StickyHeaderViewHolder)?.bind(StickyHeaderCell(header))
    }
}
