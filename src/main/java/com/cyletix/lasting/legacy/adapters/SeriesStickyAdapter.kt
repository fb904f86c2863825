/*
 * Grid adapter with sticky section headers. Each inner list of series becomes a section of
 * SeriesCell items, and each header shows the category title of its section's first series. Item
 * holders receive the click listener when they are created, so a listener set later reaches only
 * holders created after that.
 */
package com.cyletix.lasting.legacy.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.cyletix.lasting.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.databinding.SeriesCellBinding
import com.cyletix.lasting.databinding.StickyHeaderCellBinding
import com.cyletix.lasting.legacy.adapters.data.SeriesCell
import com.cyletix.lasting.legacy.adapters.data.StickyHeaderCell
import com.cyletix.lasting.legacy.adapters.viewholders.SeriesCellViewHolder
import com.cyletix.lasting.legacy.model.Series

/**
 * The series grid: one section per category, headed by the category's title (header when a
 * category has none).
 */
class SeriesStickyAdapter(
    private val header: String?,
    categories: List<List<Series>>
) : StickyHeaderGridAdapter() {

    /**
     * The series are wrapped once per data set, so binding reads the cells and not the raw series.
     */
    private var categories = cellsOf(categories)
    private var listener: OnBaseItemClicked<Series>? = null

    fun setBaseItemClickedListener(listener: OnBaseItemClicked<Series>?) {
        this.listener = listener
    }

    /**
     * Empties the sections without notifying the adapter, so the grid changes only when the
     * adapter is next notified.
     */
    fun clear() {
        categories = emptyList()
    }

    fun setDataCategories(categories: List<List<Series>>) {
        this.categories = cellsOf(categories)
    }

    /**
     * Keeps the order of sections and the order of series within each section. For example, [[a,
     * b], [c]] gives two sections, of two cells and one cell.
     */
    private fun cellsOf(groups: List<List<Series>>): List<List<SeriesCell>> = groups.map { group -> group.map(::SeriesCell) }

    override fun getSectionCount(): Int = categories.size

    /**
     * section comes from the grid and is below getSectionCount.
     */
    override fun getSectionItemCount(section: Int): Int = categories[section].size

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val binding = StickyHeaderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderHolder(binding)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder =
        SeriesCellViewHolder(SeriesCellBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int) {
        // The cast holds because onCreateHeaderViewHolder always creates a HeaderHolder.
        val binding = (viewHolder as HeaderHolder).binding
        // An empty section, or one whose first series has no category or title, falls back to the
        // header passed to the constructor, which may itself be null.
        binding.cell = StickyHeaderCell(categories[section].firstOrNull()?.series?.category?.title ?: header)
        binding.executePendingBindings()
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, offset: Int) {
        (viewHolder as SeriesCellViewHolder).bind(categories[section][offset])
    }

    /**
     * Keeps the binding so that onBindHeaderViewHolder can set the cell on it.
     */
    private class HeaderHolder(val binding: StickyHeaderCellBinding) : HeaderViewHolder(binding.root)
}
