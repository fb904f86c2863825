package com.cyletix.lasting.workshops.viewholders

import android.view.View
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellWorkshopBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.cells.WorkshopCell

/** View holder with the data binder to display [WorkshopCell]s; a tap on the row goes to the listener. */
class WorkshopViewHolder(
  mBinding: CellWorkshopBinding,
  private val mListener: OnBaseItemClicked<in WorkshopCell>? = null
) :
  BaseDataBindingViewHolder<WorkshopCell>(mBinding),
  View.OnClickListener {

  init {
    mBinding.root.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    (mBinding as CellWorkshopBinding).cell?.let { mListener?.onItemClicked(it) }
  }
}
