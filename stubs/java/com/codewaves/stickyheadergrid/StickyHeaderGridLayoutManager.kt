/*
 * Stand-in for StickyHeaderGrid's layout manager (com.codewaves.stickyheadergrid, which no registry here
 * serves): a grid of spanCount columns in which each section header takes a whole row. Headers scroll with
 * their section here rather than sticking to the top, and headerBottomOverlapMargin is kept but not drawn.
 */
package com.codewaves.stickyheadergrid

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderGridLayoutManager(spanCount: Int) : GridLayoutManager(null as Context?, spanCount) {

    var headerBottomOverlapMargin: Int = 0

    private var adapter: StickyHeaderGridAdapter? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter?.isHeader(position) == true) this@StickyHeaderGridLayoutManager.spanCount else 1
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter as? StickyHeaderGridAdapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter as? StickyHeaderGridAdapter
    }
}
