/*
 * Feeds a list of items into RecyclerView rows inflated through data binding, letting ListAdapter
 * diff updates with the given item callback; the click listener is only stored here.
 */
package com.cyletix.lasting.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked

abstract class BaseDataBindingAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>,
                                         var mBaseItemClickedListener: OnBaseItemClicked<T>? = null
) : ListAdapter<T, BaseDataBindingViewHolder<T>>(diffCallback) {

    /**
     * The view type is inflated as a layout resource, so getItemViewType has to return a layout
     * ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingViewHolder<T> {
        return DataBindingUtil
                .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                .let { BaseDataBindingViewHolder(it) }
    }

    override fun onBindViewHolder(holder: BaseDataBindingViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Copying into a new list matters because ListAdapter ignores a resubmitted identical list
     * instance.
     */
    fun setItems(data: List<T>) {
        submitList(data.toMutableList())
    }
}
