/*
 * Stand-in for StickyHeaderGrid (com.codewaves.stickyheadergrid, which no registry here serves): a RecyclerView
 * adapter over sections, each a header followed by its items. Written from the app's adapters.
 */
package com.codewaves.stickyheadergrid

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class StickyHeaderGridAdapter : RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView)

    abstract fun getSectionCount(): Int

    abstract fun getSectionItemCount(section: Int): Int

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder

    abstract fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder

    open fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, section: Int) {}

    abstract fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, offset: Int)

    fun notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged()
    }

    /**
     * The section at an adapter position, and the item's offset in it (-1 for the header).
     */
    fun sectionAndOffset(position: Int): Pair<Int, Int> {
        var start = 0
        for (section in 0 until getSectionCount()) {
            val size = 1 + getSectionItemCount(section)
            if (position < start + size) return Pair(section, position - start - 1)
            start += size
        }
        throw IndexOutOfBoundsException("position $position")
    }

    fun isHeader(position: Int) = sectionAndOffset(position).second < 0

    override fun getItemCount(): Int = (0 until getSectionCount()).sumOf { 1 + getSectionItemCount(it) }

    override fun getItemViewType(position: Int): Int = if (isHeader(position)) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == TYPE_HEADER) onCreateHeaderViewHolder(parent, 0) else onCreateItemViewHolder(parent, 0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (section, offset) = sectionAndOffset(position)
        if (offset < 0) onBindHeaderViewHolder(holder as HeaderViewHolder, section)
        else onBindItemViewHolder(holder as ItemViewHolder, section, offset)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
