/*
 * Feeds a sticky-header grid with series cells grouped into categories, one inner list per
 * category, on top of a base sticky adapter that holds the header text and the mapping. Item
 * holders inflate the series cell layout and get the base click listener. Each section header
 * shows the category title of that section's first cell. Headers bound to other holder types go to
 * the base binding.
 */
package com.cyletix.lasting.v2.scenes.main.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.CellSeriesBinding
import com.cyletix.lasting.v2.common.adapters.BaseStickyAdapter
import com.cyletix.lasting.v2.common.cells.StickyHeaderCell
import com.cyletix.lasting.v2.common.viewholders.StickyHeaderViewHolder
import com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell
import com.cyletix.lasting.v2.scenes.main.library.viewholders.SeriesCellViewHolder
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class SeriesStickyAdapter(header: String?, categoryMapping: ArrayList<ArrayList<SeriesCell>>) :
    BaseStickyAdapter<SeriesCell>(header, categoryMapping) {

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        itemType: Int,
    ): StickyHeaderGridAdapter.ItemViewHolder {

        // Inflated generically and then cast to the series binding. This works as long as
        // cell_series is the layout backing that binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.cell_series, parent, false
        ) as CellSeriesBinding
        return SeriesCellViewHolder(binding, baseItemClickedListener)
    }

    override fun onBindHeaderViewHolder(
        holder: StickyHeaderGridAdapter.HeaderViewHolder,
        category: Int,
    ) {

        if (holder is StickyHeaderViewHolder) {
            val sectionItem = getSectionItem(category, 0)
            // A missing cell, series, category or title each falls back to the fixed "N/A" label.
            var text = sectionItem?.series?.category?.title ?: kotlin.run { "N/A" }
            holder.bind(StickyHeaderCell(text))
        } else {
            super.onBindHeaderViewHolder(holder, category)
        }
    }

    override fun onBindItemViewHolder(
        viewHolder: StickyHeaderGridAdapter.ItemViewHolder, category: Int, position: Int,
    ) {
        val sectionItem = getSectionItem(category, position)
        // A null section item skips binding. The cast relies on every item holder coming from
        // onCreateItemViewHolder above.
        sectionItem?.let {
            (viewHolder as SeriesCellViewHolder).bind(sectionItem)
        }
    }
}
