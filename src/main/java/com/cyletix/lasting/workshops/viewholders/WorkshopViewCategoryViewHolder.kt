package com.cyletix.lasting.workshops.viewholders

import android.view.View
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellWorkshopViewCategoryBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.cells.WorkshopViewCategoryCell

/** View holder with the data binder to display [WorkshopViewCategoryCell]s; a tap on the row goes to the listener. */
class WorkshopViewCategoryViewHolder(
  mBinding: CellWorkshopViewCategoryBinding,
  private val mListener: OnBaseItemClicked<in WorkshopViewCategoryCell>? = null
) :
  BaseDataBindingViewHolder<WorkshopViewCategoryCell>(mBinding),
  View.OnClickListener {

  init {
    mBinding.root.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    (mBinding as CellWorkshopViewCategoryBinding).cell?.let { mListener?.onItemClicked(it) }
  }
}
