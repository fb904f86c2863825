package com.cyletix.lasting.common.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseDataBindingViewHolder<T>(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(item: T) {
        // Binds the item to the layout's data variable
        mBinding.setVariable(4, item)
        // Applies the binding now so the row holds the item before RecyclerView measures it.
        mBinding.executePendingBindings()
    }
}
