package com.cyletix.lasting.v2.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.common.viewholders.BaseDataBindingViewHolder

/**
 * A list of data-bound rows: the view type is the row's layout, and each row binds its item as the layout's
 * "cell" variable. Subclasses build their own holders for rows that take a click listener.
 */
abstract class BaseDataBindingAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    var mBaseItemClickedListener: OnBaseItemClicked<T>? = null
) : ListAdapter<T, BaseDataBindingViewHolder<T>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingViewHolder<T> =
        BaseDataBindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BaseDataBindingViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    fun setItems(data: List<T>) {
        // A new list, because ListAdapter ignores a submit of the same list instance.
        submitList(data.toMutableList())
    }
}
