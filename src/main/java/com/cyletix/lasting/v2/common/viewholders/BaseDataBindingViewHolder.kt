package com.cyletix.lasting.v2.common.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseDataBindingViewHolder<T>(val mBinding: ViewDataBinding) :
	RecyclerView.ViewHolder(mBinding.root) {

	fun bind(item: T) {
		// 4 is the generated binding variable id that receives the item
		mBinding.setVariable(4, item)
		// Applies the binding now rather than on the next frame, so the row is filled before
		// RecyclerView measures it.
		mBinding.executePendingBindings()
	}
}
