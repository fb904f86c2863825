package com.cyletix.lasting.workshops.viewholders

import android.view.View
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellWorkshopCategoryBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell

/** View holder with the data binder to display [WorkshopCategoryCell]s; a tap on the row goes to the listener. */
class WorkshopCategoryViewHolder(
  mBinding: CellWorkshopCategoryBinding,
  private val mListener: OnBaseItemClicked<in WorkshopCategoryCell>? = null
) :
  BaseDataBindingViewHolder<WorkshopCategoryCell>(mBinding),
  View.OnClickListener {

  init {
    mBinding.root.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    (mBinding as CellWorkshopCategoryBinding).cell?.let { mListener?.onItemClicked(it) }
  }
}
